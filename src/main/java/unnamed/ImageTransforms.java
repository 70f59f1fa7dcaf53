package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

/** Utility functions for getting and applying transformations. */
public abstract class ImageTransforms {

  public static final RectF UNIT_RECT = new RectF(-1, -1, 1, 1);

  /**
   * Builds one matrix that takes inputRect to outputRect. On the way it rotates by rotationDegrees
   * and, if asked, mirrors horizontally.
   */
  public static Matrix createTransformMatrix(
      RectF inputRect, RectF outputRect, int rotationDegrees, boolean mirroring) {
    Matrix matrix = new Matrix();
    // Mapping to UNIT_RECT centres the content on the origin, so the rotation and mirroring below
    // pivot on the rectangle's centre.
    matrix.setRectToRect(inputRect, UNIT_RECT, Matrix.ScaleToFit.FILL);
    matrix.postRotate(rotationDegrees);
    if (mirroring) {
      matrix.postScale(-1, 1);
    }

    Matrix matrixOut = new Matrix();
    matrixOut.setRectToRect(UNIT_RECT, outputRect, Matrix.ScaleToFit.FILL);
    matrix.postConcat(matrixOut);
    return matrix;
  }

  /**
   * Retrieves the rotation degrees from the transform matrix.
   *
   * <p>The result is normalized to [0, 360). This assumes the matrix doesn't contain scaling or
   * skewing.
   */
  public static int getRotationDegrees(Matrix matrix) {
    float[] result = new float[9];
    matrix.getValues(result);
    // For a pure rotation, MSCALE_X is cos and MSKEW_Y is sin. For 90° that gives atan2(1, 0) =
    // π/2, which rounds to 90.
    double rotationRadians = Math.atan2(result[Matrix.MSKEW_Y], result[Matrix.MSCALE_X]);
    int degrees = (int) Math.round(Math.toDegrees(rotationRadians));
    return normalizeDegrees(degrees);
  }

  /**
   * Checks if the degrees are a quarter turn, i.e. 90° or 270°.
   *
   * <p>Logs an error for values other than 0, 90, 180 and 270.
   */
  public static boolean isQuarterTurn(int degrees) {
    switch (degrees) {
      case 90:
      case 270:
        return true;
      case 0:
      case 180:
        return false;
      default:
        // Input must already be normalized. For example, -90 lands here and returns false.
        Checks.logError("Invalid rotation degrees: " + degrees);
        return false;
    }
  }

  /** Checks if two aspect ratios are compatible with each other. */
  public static boolean isAspectRatioCompatible(
      Size ratioInSurfaceCoordinates, Size ratioInSensorCoordinates) {
    float maxRatioInSurface = calculateMaxAspectRatio(ratioInSurfaceCoordinates);
    float minRatioInSurface = calculateMinAspectRatio(ratioInSurfaceCoordinates);
    float maxRatioInSensor = calculateMaxAspectRatio(ratioInSensorCoordinates);
    float minRatioInSensor = calculateMinAspectRatio(ratioInSensorCoordinates);
    // Two sizes are compatible when their ratio ranges overlap. Surface 4x3 gives [0.75, 2.5] and
    // sensor 16x9 gives [1.5, 2.125], so they match.
    return maxRatioInSurface >= minRatioInSensor && maxRatioInSensor >= minRatioInSurface;
  }

  private static float calculateMinAspectRatio(Size ratio) {
    // The smallest ratio allowing ±1 pixel of rounding per side. For 16x9 this is 15/10 = 1.5.
    return (ratio.getWidth() - 1f) / (ratio.getHeight() + 1f);
  }

  private static float calculateMaxAspectRatio(Size ratio) {
    // The largest ratio allowing ±1 pixel of rounding per side. For 16x9 this is 17/8 = 2.125.
    return (ratio.getWidth() + 1f) / (ratio.getHeight() - 1f);
  }

  /** Returns whether the matrix flips the orientation of the vectors (0,1) and (1,0). */
  public static boolean isMirrored(Matrix matrix) {
    float vx[] = {0, 1};
    float vy[] = {1, 0};
    matrix.mapVectors(vx);
    matrix.mapVectors(vy);
    // Only the sign of the cross product matters here. Unmapped vectors give atan2(-1, 0) = -90°,
    // which is false. After postScale(-1, 1), vy becomes (-1, 0), so the angle is +90° and the
    // result is true.
    return (float) Math.toDegrees(Math.atan2(newCross(vx, vy), newDot(vx, vy))) > 0;
  }

  private static float newCross(float[] v1, float[] v2) {
    return v1[0] * v2[1] - v1[1] * v2[0];
  }

  private static float newDot(float[] v1, float[] v2) {
    return v1[0] * v2[0] + v1[1] * v2[1];
  }

  /** Converts {@link Rect} to {@link Size}. */
  public static Size rectToSize(Rect rect) {
    return new Size(rect.width(), rect.height());
  }

  public static Size rotateSize(int degrees, Size input) {
    // Negative multiples of 90 are accepted: -90 normalizes to 270 and swaps width and height.
    Preconditions.checkArgument(
        "Invalid rotation degrees: " + degrees, degrees % 90 == 0);
    return isQuarterTurn(normalizeDegrees(degrees))
        ? new Size(input.getHeight(), input.getWidth())
        : input;
  }

  /** Converts {@link Size} to {@link RectF}. */
  public static RectF sizeToRectF(Size size) {
    return new RectF(0, 0, size.getWidth(), size.getHeight());
  }

  public static int normalizeDegrees(int degrees) {
    // Java's % keeps the dividend's sign. So -90 gives (-90 + 360) % 360 = 270, and 450 gives 90.
    return (degrees % 360 + 360) % 360;
  }
}
