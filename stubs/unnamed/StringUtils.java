// Stand-in for Kotlin's StringsKt (trim, take, lines, substringBefore/After, ...).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        // Java's isWhitespace passes over no-break space, which Kotlin's trim also removes.
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static boolean isBlank(CharSequence text) {
        return trim(text).length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        String haystack = text.toString();
        String needle = other.toString();
        if (ignoreCase) {
            // Lowercases with the default locale; Kotlin compares each char ignoring case instead.
            haystack = haystack.toLowerCase();
            needle = needle.toLowerCase();
        }
        return haystack.contains(needle);
    }

    public static String take(int n, String text) {
        return text.length() <= n ? text : text.substring(0, n);
    }

    /** Splits on \r\n, \n and \r; an empty text gives one empty line. */
    public static List<String> lines(CharSequence text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.toString().split("\r\n|\n|\r", -1)) {
            lines.add(line);
        }
        return lines;
    }

    public static String substringBeforeChar(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    public static String substringAfterChar(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + 1);
    }

    public static String substringBefore(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** The mask's bit 2 searches from the end of the text. */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = text.length() - 1;
        }
        for (int i = Math.min(startIndex, text.length() - 1); i >= 0; i--) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    public static String truncate(int n, String text) {
        return take(n, text);
    }

    /** Splits at any of the delimiters; with none, the whole text is the one part. */
    public static List<String> split(String text, char[] delimiters) {
        List<String> parts = new ArrayList<>();
        String delims = new String(delimiters);
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (delims.indexOf(text.charAt(i)) >= 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /** indexOf(other) from the start; the mask marks the defaulted start index and ignoreCase. */
    public static int indexOf(int mask, CharSequence text, String other, boolean ignoreCase) {
        String s = text.toString();
        for (int i = 0; i + other.length() <= s.length(); i++) {
            if (s.regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static CharSequence trimmed(CharSequence text) {
        return trim(text);
    }
}
