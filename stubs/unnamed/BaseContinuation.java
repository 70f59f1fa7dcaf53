// Stand-in for Kotlin's ContinuationImpl: one step of a coroutine; its outcome, or its failure, goes on to the completion it wraps.
package unnamed;

public abstract class BaseContinuation implements Ref {
    public final Body completion;

    public BaseContinuation(Body completion) {
        this.completion = completion;
    }

    /** The step's body; a step that overrides neither this nor resume passes its input on. */
    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return result;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = Results.failure(t);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
