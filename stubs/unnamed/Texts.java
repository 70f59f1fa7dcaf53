// Stand-in for Kotlin's StringsKt.replace under another name.
package unnamed;

public final class Texts {
    public static String replace(String text, String oldValue, String newValue) {
        return StringUtils.replace(text, oldValue, newValue);
    }
}
