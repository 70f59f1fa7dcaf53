// Stand-in for AutoValue's null check on a required property.
package unnamed;

public final class ErrorHelper {
    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }
}
