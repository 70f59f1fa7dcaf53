// Stand-in for Kotlin's Result.Failure under another name; its static wrap is the VLC player API's Pigeon error reply.
package unnamed;

public class ErrorWrapper extends FailureResult {
    public ErrorWrapper(Throwable exception) {
        super(exception);
    }

    /** An error reply: [the exception's text, its class's simple name, its cause and stack trace]. */
    public static java.util.ArrayList<Object> wrap(Throwable exception) {
        // Pigeon keeps a FlutterError's own code, message and details.
        java.util.ArrayList<Object> error = new java.util.ArrayList<>(3);
        error.add(exception.toString());
        error.add(exception.getClass().getSimpleName());
        error.add("Cause: " + exception.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(exception));
        return error;
    }
}
