// Stand-in for CameraX's Preconditions.checkArgument.
package unnamed;

public final class Preconditions {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
