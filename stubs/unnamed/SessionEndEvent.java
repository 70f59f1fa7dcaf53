// Stand-in for the event that a session with the given key ended.
package unnamed;

public final class SessionEndEvent implements SessionEvent {
    public final Object key;

    public SessionEndEvent(Object key) {
        this.key = key;
    }
}
