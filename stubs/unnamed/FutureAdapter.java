// Stand-in for AndroidX's CallbackToFutureAdapter.getFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    /** Hands the resolver a completer and returns the future that the completer completes. */
    public static ListenableFuture getFuture(FutureResolver resolver) {
        CompleterFuture completer = new CompleterFuture();
        CompleterRef future = new CompleterRef(completer);
        completer.completer = future;
        completer.taskHandle = new CancellationHandle();
        completer.value = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.value = tag;
            }
        } catch (Exception e) {
            future.fail(e);
        }
        return future;
    }
}
