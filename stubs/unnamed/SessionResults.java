// Stand-in for camera2-pipe's shared session results.
package unnamed;

public final class SessionResults {
    /** The result of a session the camera could not create. */
    public static final SessionResult failed = new SessionResult() {
        @Override
        public String toString() {
            return "SessionFailed";
        }
    };
}
