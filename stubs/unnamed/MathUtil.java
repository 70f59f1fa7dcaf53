// Stand-in for Kotlin's RangesKt.coerceIn under another name.
package unnamed;

public final class MathUtil {
    public static long clamp(long value, long min, long max) {
        return Ranges.clampLong(value, min, max);
    }
}
