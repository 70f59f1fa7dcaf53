// Stands in for media3 ListenerSet.IterationFinishedEvent: called with a listener and the event flags.
package unnamed;

public interface ErrorListener {
    void onError(Object player, EventFlags error);
}
