// Stand-in for R8's outlined string concatenation (and an outlined hashCode step).
package unnamed;

public final class EncodingUtil {
    /** The prefix comes second in the call but first in the text. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The (String, String) outline keeps the call's order: concat("?", query) is "?" + query. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** One step of a hashCode: (hash + text's hash) times the multiplier. */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
