// Stand-in for camera2-pipe's result of creating a capture session.
package unnamed;

public abstract class SessionResult {
}
