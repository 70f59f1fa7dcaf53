// Stand-in for camera2-pipe's capture-session state: the session's config and whether it failed.
package unnamed;

public class SessionState {
    public final SessionConfig config;
    public boolean failed;

    public SessionState(SessionConfig config) {
        this.config = config;
    }

    public void onSessionFailed() {
        failed = true;
    }

    /** The last event applied to the session (a SessionEvent), null before the first. */
    public Object current;

    public static void transition(SessionState state, Object event) {
        synchronized (state) {
            state.current = event;
        }
    }
}
