// Stands in for media3 Util.constrainValue under a second name: never throws, min wins over max.
package unnamed;

public final class NumberUtil {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
