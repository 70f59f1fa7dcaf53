package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

/**
 * Compares {@link Rational} objects, prioritizing items that cover the target rectangle (smaller
 * area first), and otherwise those with the larger overlap with the target rectangle.
 */
public final class AspectRatioComparator implements Comparator<Rational> {

  public final RectF targetRect;
  public final Rational targetAspectRatio;

  /**
   * @param targetSize the aspect ratio of the target rectangle.
   * @param targetAspectRatio the target aspect ratio desired, 4:3 if {@code null}.
   */
  public AspectRatioComparator(
      Rational targetSize, Rational targetAspectRatio) {
    // A null target ratio defaults to 4:3.
    if (targetAspectRatio == null) {
      targetAspectRatio = new Rational(4, 3);
    }
    this.targetAspectRatio = targetAspectRatio;
    // Must come after targetAspectRatio is set, because toRectF reads it.
    targetRect = toRectF(targetSize);
  }

  @Override
  public int compare(Rational rational1, Rational rational2) {
    if (rational1.equals(rational2)) {
      return 0;
    }
    RectF rectF1 = toRectF(rational1);
    RectF rectF2 = toRectF(rational2);

    boolean size1CoversTarget =
        rectF1.width() >= targetRect.width() && rectF1.height() >= targetRect.height();
    boolean size2CoversTarget =
        rectF2.width() >= targetRect.width() && rectF2.height() >= targetRect.height();
    if (size1CoversTarget && size2CoversTarget) {
      // Both cover the target, so the smaller area sorts first. The signum cast limits the result
      // to -1, 0 or 1.
      return (int)
          Math.signum(
              (rectF1.width() * rectF1.height()) - (rectF2.width() * rectF2.height()));
    } else if (size1CoversTarget) {
      return -1;
    } else if (size2CoversTarget) {
      return 1;
    } else {
      // Negated so that the larger overlap with the target sorts first.
      return -(int)
          Math.signum(
              intersectionArea(rectF1, targetRect) - intersectionArea(rectF2, targetRect));
    }
  }

  /**
   * Both rectangles sit at the origin, so the overlap is min width × min height. For 4x3 and
   * 4x2.25 that is 9.
   */
  public static float intersectionArea(RectF rect1, RectF rect2) {
    float width;
    float height;
    if (rect1.width() < rect2.width()) {
      width = rect1.width();
    } else {
      width = rect2.width();
    }

    if (rect1.height() < rect2.height()) {
      height = rect1.height();
    } else {
      height = rect2.height();
    }

    return width * height;
  }

  /**
   * Fits the ratio into the target frame with one side kept equal. With target 4:3, 16:9 gives
   * 4x2.25 and 1:1 gives 3x3.
   */
  public RectF toRectF(Rational rational) {
    if (rational.floatValue() == targetAspectRatio.floatValue()) {
      return new RectF(0, 0, targetAspectRatio.getNumerator(), targetAspectRatio.getDenominator());
    } else if (rational.floatValue() > targetAspectRatio.floatValue()) {
      // The height is scaled from the width.
      return new RectF(
          0,
          0,
          targetAspectRatio.getNumerator(),
          targetAspectRatio.getNumerator() * (float) rational.getDenominator() / rational.getNumerator());
    } else { // rational.floatValue() < targetAspectRatio.floatValue()
      // The width is scaled from the height.
      return new RectF(
          0,
          0,
          targetAspectRatio.getDenominator() * (float) rational.getNumerator() / rational.getDenominator(),
          targetAspectRatio.getDenominator());
    }
  }
}
