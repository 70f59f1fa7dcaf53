// Stands in for media3 ListenerSet.Event: an event handed to each listener. Its one method goes by two names
// (accept, invoke); an event overrides either and the other calls it.
package unnamed;

public interface ListenerEvent {
    default void accept(Object listener) {
        invoke(listener);
    }

    default void invoke(Object listener) {
        accept(listener);
    }
}
