// Stand-in for Kotlin's StringsKt.toLongOrNull.
package unnamed;

public final class LongParser {
    public static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
