// Stand-in for the event that a session with the given key started.
package unnamed;

public final class SessionStartEvent implements SessionEvent {
    public final Object key;

    public SessionStartEvent(Object key) {
        this.key = key;
    }
}
