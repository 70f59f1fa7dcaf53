// Stand-in for kotlinx.coroutines' AbstractCoroutine: a job (JobHandle) in a context that starts once, completes once, and can be cancelled; AbstractTask and CancellableDelegate extend it.
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class Task extends JobHandle implements Ref {
    public final Executor operation;
    private boolean started;
    private boolean completed;
    private boolean cancelled;

    /** An active task counts as started; a lazy one (active false) starts on its first start(). */
    public Task(Executor operation, boolean active) {
        this.operation = operation;
        this.started = active;
    }

    public final boolean start() {
        synchronized (this) {
            if (started) {
                return false;
            }
            started = true;
        }
        run();
        return true;
    }

    /** Starts the body of a lazy task. */
    public void run() {
    }

    /** Completes the task with the body's result; only the first result counts. */
    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
        }
        if (result instanceof FailureResult) {
            Throwable cause = ((FailureResult) result).exception;
            // A cancellation is a normal end; any other failure is offered to onException.
            boolean handled = cause instanceof CancellationException || onException(cause);
            handleException(handled, cause);
            complete(cause);
        } else {
            completeWithValue(result);
            complete(null);
        }
    }

    /** Takes an unhandled failure; true if it was dealt with. */
    public boolean onException(Throwable cause) {
        return false;
    }

    /** Called once when the task ends by a failure or a cancellation. */
    public void handleException(boolean handled, Throwable cause) {
    }

    /** Called once when the task ends with a value. */
    public void completeWithValue(Object value) {
    }

    public void closeWith(Throwable cause) {
        finishWith(cause instanceof CancellationException ? (CancellationException) cause
                : new CancellationCause(cancellationMessage(), cause, this));
    }

    public void cancel(CancellationException cause) {
        closeWith(cause != null ? cause : new CancellationCause(cancellationMessage(), null, this));
    }

    /** Ends a task that has not completed yet as cancelled. */
    public final void finishWith(CancellationException cause) {
        synchronized (this) {
            if (completed) {
                return;
            }
            cancelled = true;
        }
        // Completes at once; a kotlinx.coroutines job stays cancelling until its body finishes.
        resumeWith(Results.failure(cause));
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }
}
