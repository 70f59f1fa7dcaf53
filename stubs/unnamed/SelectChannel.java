// Stand-in for kotlinx.coroutines' BufferedChannel: an unbounded channel that is closed or cancelled once and then runs its close handler once.
package unnamed;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public class SelectChannel {
    /** The close-handler slot: null, a CompletionHandler, or ClosedMarker.pending / .closed. */
    public static final AtomicReferenceFieldUpdater<SelectChannel, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SelectChannel.class, Object.class, "closeHandler");
    /** The close status: 0 open, 1 closed, 2 cancelled. */
    public static final AtomicLongFieldUpdater<SelectChannel> UPDATER =
            AtomicLongFieldUpdater.newUpdater(SelectChannel.class, "closeStatus");

    public volatile Object closeHandler;
    public volatile long closeStatus;
    public final ArrayDeque<Object> buffer = new ArrayDeque<>();
    private volatile Throwable closeCause;

    /** Sends an element; the buffer is unbounded, so this never suspends. */
    public Object dispatch(Body body, Object element) {
        if (transformValue(element) == ClosedMarker.INSTANCE) {
            Throwable cause = closeCause;
            // Wraps a cause that is not a RuntimeException, and a plain close throws
            // IllegalStateException; kotlinx.coroutines throws the cause itself or
            // ClosedSendChannelException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause
                    : new IllegalStateException("Channel was closed", cause);
        }
        return Unit.INSTANCE;
    }

    /** Tries to send an element: Unit when buffered, ClosedMarker.INSTANCE when the channel is closed. */
    public Object transformValue(Object element) {
        synchronized (buffer) {
            if (closeStatus != 0) {
                return ClosedMarker.INSTANCE;
            }
            buffer.add(element);
        }
        return Unit.INSTANCE;
    }

    /** Closes (or cancels, which also drops the buffered elements); true only for the call that closed it. */
    public boolean completeInternal(boolean cancel, Throwable cause) {
        synchronized (buffer) {
            if (cancel) {
                buffer.clear();
            }
            if (!UPDATER.compareAndSet(this, 0, cancel ? 2 : 1)) {
                if (cancel) {
                    UPDATER.compareAndSet(this, 1, 2);
                }
                return false;
            }
            closeCause = cause;
        }
        Object handler;
        do {
            handler = stateUpdater.get(this);
        } while (!stateUpdater.compareAndSet(this, handler, handler == null ? ClosedMarker.pending : ClosedMarker.closed));
        if (handler instanceof CompletionHandler) {
            ((CompletionHandler) handler).invoke(getResult());
        }
        return true;
    }

    /** The close cause; null while open or after a plain close. */
    public Throwable getResult() {
        return closeCause;
    }

    public Throwable getCloseException() {
        Throwable cause = closeCause;
        return cause != null ? cause : new NoSuchElementException("Channel was closed");
    }
}
