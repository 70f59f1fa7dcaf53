// Stand-in for Guava's Futures.immediateFuture(null): a future already done with no value.
package unnamed;

public final class CompletedFuture {
    public static final PendingFuture VOID = done();

    private static PendingFuture done() {
        FutureMarkers future = new FutureMarkers();
        future.complete(FutureMarkers.NULL_VALUE);
        return future;
    }
}
