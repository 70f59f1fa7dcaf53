// Stand-in for AndroidX concurrent-futures' AbstractResolvableFuture: set once, then wakes waiters and runs listeners.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class FutureMarkers implements ListenableFuture {
    /** Stored for a null result, so that a null value still means "not done". */
    public static final Object NULL_VALUE = new Object();
    public static final AtomicReferenceFieldUpdater<FutureMarkers, Object> VALUE_HANDLE =
            AtomicReferenceFieldUpdater.newUpdater(FutureMarkers.class, Object.class, "value");

    public volatile Object value;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /** Called once a value was stored: wakes the threads in get and runs the listeners. */
    public static void wakeWaiters(FutureMarkers future) {
        ArrayList<Runnable> ready;
        synchronized (future) {
            ready = new ArrayList<>(future.listeners);
            future.listeners.clear();
            future.notifyAll();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    final boolean complete(Object result) {
        if (VALUE_HANDLE.compareAndSet(this, null, result)) {
            wakeWaiters(this);
            return true;
        }
        return false;
    }

    public boolean completeExceptionally(Throwable failure) {
        return complete(new Failure(failure));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; AndroidX's future interrupts the task when it is true.
        return complete(new Failure(new CancellationException("Future was cancelled.")));
    }

    @Override
    public boolean isCancelled() {
        Object v = value;
        return v instanceof Failure && ((Failure) v).cause instanceof CancellationException;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof Failure) {
            Throwable cause = ((Failure) v).cause;
            if (cause instanceof CancellationException) {
                throw (CancellationException) cause;
            }
            throw new ExecutionException(cause);
        }
        return v == NULL_VALUE ? null : v;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
