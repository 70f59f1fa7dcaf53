// Stand-in for the string-builder tail that generated toString methods end with.
package unnamed;

public final class BuilderUtils {
    public static String appendTail(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** One hashCode step under a second name; see EncodingUtil.combineHash. */
    public static int hashString(int hash, int multiplier, String text) {
        return EncodingUtil.combineHash(hash, multiplier, text);
    }
}
