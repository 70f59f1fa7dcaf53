// Stand-in for Play services' Task implementation: completes once, then runs each listener on its executor.
package unnamed;

import java.util.ArrayList;

public final class PendingTaskImpl extends PendingTask {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(Object result, Exception exception) {
        ArrayList<Runnable> ready;
        synchronized (waiting) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }

    private PendingTaskImpl add(TaskExecutor executor, Runnable listener) {
        Runnable task = () -> executor.execute(listener);
        synchronized (waiting) {
            if (!complete) {
                waiting.add(task);
                return this;
            }
        }
        task.run();
        return this;
    }

    public PendingTaskImpl addSuccessListener(TaskExecutor executor, SuccessListener listener) {
        return add(executor, () -> {
            if (exception == null) {
                listener.onData(result);
            }
        });
    }

    public PendingTaskImpl addFailureListener(TaskExecutor executor, FailureListener listener) {
        return add(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public PendingTaskImpl addCompleteListener(TaskExecutor executor, CompleteListener listener) {
        return add(executor, () -> listener.onComplete(this));
    }
}
