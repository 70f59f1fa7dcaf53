// Stand-in for Kotlin's StringsKt.startsWith and equals(ignoreCase) (not android.text.TextUtils).
package unnamed;

public final class TextUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean textEquals(String text, String other) {
        return text == null ? other == null : text.equalsIgnoreCase(other);
    }
}
