// Stands in for media3 ListenerSet.Event: one event handed to each listener.
package unnamed;

public interface Releasable {
    void release(Object obj);
}
