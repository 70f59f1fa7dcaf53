// Stand-in for kotlinx.coroutines' Job: completes once and then runs its completion handlers with the cause.
package unnamed;

import java.util.ArrayList;

public class JobHandle {
    private final ArrayList<CallbackAdapter> handlers = new ArrayList<>();
    private boolean completed;
    private Throwable cause;

    /**
     * Returns nothing, where kotlinx.coroutines gives a handle to remove the handler.
     */
    public void onCompletion(CallbackAdapter handler) {
        synchronized (this) {
            if (!completed) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }

    /** Completes the job; a null cause means success. A second call does nothing. */
    public void complete(Throwable cause) {
        ArrayList<CallbackAdapter> ready;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            this.cause = cause;
            ready = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (CallbackAdapter handler : ready) {
            handler.invoke(cause);
        }
    }
}
