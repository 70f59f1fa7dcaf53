// Stand-in for the resolvable future inside AndroidX's CallbackToFutureAdapter.SafeFuture.
package unnamed;

public final class InnerFuture extends FutureMarkers {
}
