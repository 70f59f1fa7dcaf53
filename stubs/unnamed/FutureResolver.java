// Stand-in for AndroidX's CallbackToFutureAdapter.Resolver: starts the work and keeps the completer.
package unnamed;

public interface FutureResolver {
    /** Returns a tag that names the work, for debugging. */
    Object attachCompleter(CompleterFuture completer);
}
