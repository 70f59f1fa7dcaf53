package unnamed;

/** String concatenations outlined from their callers. */
public final class StringUtil {
    private StringUtil() {
    }

    /** prefix + id, e.g. a player's event channel name. */
    public static String concat(int id, String prefix) {
        // The id is appended in decimal. For example, concat(3, "p") gives "p3".
        return prefix + id;
    }
}
