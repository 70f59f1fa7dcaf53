// Stand-in for Kotlin's Result.Failure under another name.
package unnamed;

public class ErrorWrapper extends FailureResult {
    public ErrorWrapper(Throwable exception) {
        super(exception);
    }
}
