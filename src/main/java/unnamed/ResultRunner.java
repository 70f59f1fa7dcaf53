/*
 * Runs a body, built by the TaskFactory at construction, as a suspending call; on any throwable it
 * reports the unwrapped cause as a failed result, then rethrows that cause.
 */
package unnamed;

import kotlin.Unit;

public final class ResultRunner extends AbstractTask {
    public final Ref body;

    @Override
    public final void run() {
        Ref body = this.body;
        try {
            BlockingRunner.runSuspend(Coroutines.createCoroutine(body), Unit.INSTANCE);
        } catch (Throwable throwable) {
            Throwable cause = throwable;
            // A WrappedException is peeled one level, so both the failure result and the rethrow
            // carry its cause rather than the wrapper.
            if (cause instanceof WrappedException) {
                cause = ((WrappedException) cause).cause;
            }
            resumeWith(Results.failure(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ResultRunner(Executor executor, TaskHost taskHost) {
        super(executor, false);
        this.body = ((TaskFactory) taskHost).create(this, this);
    }
}
