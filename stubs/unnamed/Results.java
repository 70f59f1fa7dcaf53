// Stand-in for Kotlin's Result factory.
package unnamed;

public final class Results {
    public static Object failure(Throwable exception) {
        return new FailureResult(exception);
    }
}
