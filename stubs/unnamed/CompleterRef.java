// Stand-in for AndroidX's CallbackToFutureAdapter.SafeFuture: the future handed out, completed through its Completer.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterRef implements ListenableFuture {
    public final InnerFuture future = new InnerFuture();
    private final WeakReference<CompleterFuture> completerRef;

    public CompleterRef(CompleterFuture completer) {
        completerRef = new WeakReference<>(completer);
    }

    public boolean fail(Throwable failure) {
        return future.completeExceptionally(failure);
    }

    /** Cancelling from outside also resolves the completer's cancellation handle. */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        CompleterFuture completer = completerRef.get();
        boolean cancelled = future.cancel(mayInterruptIfRunning);
        if (cancelled && completer != null && completer.taskHandle != null) {
            completer.taskHandle.cancel(null);
        }
        return cancelled;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
