// Stand-in for AndroidX's ResolvableFuture that a Completer sets when its future is cancelled or dropped.
package unnamed;

public final class CancellationHandle extends FutureMarkers {
    /** Resolves this future with the value (null allowed); its listeners are the cancellation listeners. */
    public boolean cancel(Object result) {
        return complete(result == null ? NULL_VALUE : result);
    }
}
