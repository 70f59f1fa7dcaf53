// Stands in for media3 Util.constrainValue under a second name.
package unnamed;

public final class NumberUtil {
    public static long clamp(long value, long min, long max) {
        return Ranges.clampLong(value, min, max);
    }
}
