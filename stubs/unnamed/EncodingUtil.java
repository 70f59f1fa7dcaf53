// Stand-in for R8's outlined string concatenation (and, merged in, encoder helpers).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EncodingUtil {
    /** The prefix comes second in the call but first in the text. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** The (String, String) outline keeps the call's order: concat("?", query) is "?" + query. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** Starts a field descriptor: its properties, the annotation value filed under its key. */
    public static Map configure(Class key, AtProtobuf value) {
        Map properties = new HashMap();
        properties.put(key, value);
        return properties;
    }

    public static Map describe(Class key, AtProtobuf value) {
        return configure(key, value);
    }

    public static Map register(Class key, AtProtobuf value) {
        return configure(key, value);
    }

    /** The failure of an encoder that cannot encode the value; the caller throws it. */
    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("No encoder for " + value.getClass().getName());
    }

    /** One step of a hashCode: (hash + text's hash) times the multiplier. */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
