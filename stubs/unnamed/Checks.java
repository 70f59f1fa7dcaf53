// Stand-in for the libraries' check and log helpers (CameraX Logger, Preconditions, media3 Assertions.checkState).
package unnamed;

import android.util.Log;

public final class Checks {
    /** As an R8-merged lambda: kind 6 is ExecutorService::shutdown (a media3 loader's release action). */
    public final int kind;

    public Checks(int kind) {
        this.kind = kind;
    }

    public void accept(Object target) {
        ((java.util.concurrent.ExecutorService) target).shutdown();
    }

    /** Logs the message as an error; the caller goes on. */
    public static void logError(String message) {
        Log.e("Checks", message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithValue(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Guava's checkArgument: the template's %s takes the value. */
    public static void checkArgument(long value, String template, boolean condition) {
        if (!condition) {
            // Every %s takes the value here; Guava fills only the first and leaves any later one
            // as written.
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
