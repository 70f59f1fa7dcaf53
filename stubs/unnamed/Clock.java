// Stands in for Firebase datatransport's Clock.
package unnamed;

public interface Clock {
    long getTime();

    /** As media3's Clock: a handler on the looper, as the player's clock hands them out. */
    default HandlerWrapper createHandler(android.os.Looper looper, android.os.Handler.Callback callback) {
        return new HandlerWrapper(new android.os.Handler(looper, callback));
    }
}
