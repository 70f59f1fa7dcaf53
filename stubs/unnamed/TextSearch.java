// Stand-in for Kotlin's StringsKt.lastIndexOf(char) under another name.
package unnamed;

public final class TextSearch {
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringUtils.lastIndexOf(text, c, startIndex, mask);
    }
}
