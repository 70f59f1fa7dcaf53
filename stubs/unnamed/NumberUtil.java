// Stands in for media3 Util.constrainValue under a second name; see MathUtil.
package unnamed;

public final class NumberUtil {
    public static long clamp(long value, long min, long max) {
        return MathUtil.clamp(value, min, max);
    }
}
