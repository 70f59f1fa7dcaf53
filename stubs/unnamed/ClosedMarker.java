// Stand-in for kotlinx.coroutines' channel markers: closed before a close handler came, close handler invoked, and channel closed.
package unnamed;

public final class ClosedMarker {
    public static final Sentinel pending = new Sentinel("CLOSED_BEFORE_HANDLER", 2);
    public static final Sentinel closed = new Sentinel("HANDLER_INVOKED", 2);
    public static final Sentinel INSTANCE = new Sentinel("CHANNEL_CLOSED", 2);
}
