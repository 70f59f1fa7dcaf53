// Stand-in for CameraX's HandlerScheduledFuture task: runs its callable on a handler and completes the completer once.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledTask implements Runnable {
    public final AtomicReference<CompleterFuture> completerRef = new AtomicReference<>();
    public final Handler handler;
    public final Callable callable;

    public HandlerScheduledTask(Handler handler, Callable callable) {
        this.handler = handler;
        this.callable = callable;
    }

    @Override
    public void run() {
        CompleterFuture completer = completerRef.getAndSet(null);
        if (completer != null) {
            try {
                completer.trySetValue(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }
}
