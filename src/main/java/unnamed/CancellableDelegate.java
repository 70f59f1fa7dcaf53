/*
 * Adapts a SelectChannel to the Task, Cancellable and Completion contracts by passing dispatch,
 * value transformation and completion through to it. registerHandler stores one completion handler
 * in the channel's atomic state slot. If the slot already holds the pending sentinel, it runs the
 * handler at once instead. Cancellation completes the delegate with a CancellationException, then
 * finishes this task with the same exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellableDelegate extends Task implements Cancellable, Completion {

    public final SelectChannel delegate;

    @Override
    public final Object dispatch(Body body, Object obj) {
        return this.delegate.dispatch(body, obj);
    }

    @Override
    public final void handleException(boolean z, Throwable th) {
        // The throwable is logged only when completeInternal returns false and z is false.
        if (this.delegate.completeInternal(false, th) || z) {
            return;
        }
        Logger.log(this.operation, th);
    }

    @Override
    public final void completeWithValue(Object obj) {
        // The value is ignored; the delegate is completed with no throwable.
        this.delegate.completeInternal(false, null);
    }

    @Override
    public final Object transform(Object obj) {
        return this.delegate.transformValue(obj);
    }

    public final void registerHandler(CompletionHandler completionHandler) {
        SelectChannel selectChannel = this.delegate;
        AtomicReferenceFieldUpdater stateUpdater = SelectChannel.stateUpdater;
        // Install the handler while no state has been set yet
        do {
            if (stateUpdater.compareAndSet(selectChannel, null, completionHandler)) {
                return;
            }
        } while (stateUpdater.get(selectChannel) == null);
        Object obj;
        while (true) {
            obj = stateUpdater.get(selectChannel);
            Sentinel nullSentinel = ClosedMarker.pending;
            if (obj != nullSentinel) {
                break;
            }
            Sentinel closedMarker = ClosedMarker.closed;
            do {
                // Only the caller whose swap from pending to closed succeeds invokes the handler,
                // with the channel's result.
                if (stateUpdater.compareAndSet(selectChannel, nullSentinel, closedMarker)) {
                    completionHandler.invoke(selectChannel.getResult());
                    return;
                }
            } while (stateUpdater.get(selectChannel) == nullSentinel);
        }
        // Any other state means a handler is already in the slot; closed means one has already
        // been invoked.
        if (obj == ClosedMarker.closed) {
            Checks.fail("Another handler was already registered and successfully invoked");
            return;
        }
        Checks.failWithValue("Another handler is already registered: ", obj);
    }

    @Override
    public final void closeWith(Throwable th) {
        // The cast throws ClassCastException for any other Throwable.
        CancellationException cancellationException = (CancellationException) th;
        this.delegate.completeInternal(true, cancellationException);
        finishWith(cancellationException);
    }

    public CancellableDelegate(Executor executor, SelectChannel selectChannel) {
        super(executor, true);
        this.delegate = selectChannel;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // A second cancel is a no-op.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new CancellationCause(cancellationMessage(), null, this);
        }
        closeWith(cancellationException);
    }
}
