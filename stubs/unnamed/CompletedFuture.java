// Stand-in for Guava's Futures.immediateFuture(null): a future already done with no value.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletedFuture {
    public static final ListenableFuture VOID = done();

    private static ListenableFuture done() {
        FutureMarkers future = new FutureMarkers();
        future.complete(FutureMarkers.NULL_VALUE);
        return future;
    }
}
