// Stand-in for the event that moves a session to idle.
package unnamed;

public final class IdleEvent implements SessionEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
