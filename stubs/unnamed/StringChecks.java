// Stand-in for Kotlin's StringsKt.startsWith under another name.
package unnamed;

public final class StringChecks {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return TextUtils.startsWith(text, prefix, ignoreCase);
    }
}
