// Stand-in for kotlinx.coroutines' JobCancellationException: the cancellation of a task, with the task and an optional cause.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationCause extends CancellationException {
    public final Object job;

    public CancellationCause(String message, Throwable cause, Object job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
