// Stand-in for Kotlin's Result: the boxed value, or a FailureResult holding the exception.
package unnamed;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
