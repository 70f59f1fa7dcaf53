// Stand-in for Kotlin's Continuation: receives the result of a suspended step (a FailureResult for a failure).
package unnamed;

public interface Body {
    void resumeWith(Object result);
}
