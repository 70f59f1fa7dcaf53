// Stand-in for camera2-pipe's result of a created capture session.
package unnamed;

public final class SessionCreated extends SessionResult {
    public final Defaults defaults;
    public final CaptureConfig captureConfig;

    public SessionCreated(Defaults defaults, CaptureConfig captureConfig) {
        this.defaults = defaults;
        this.captureConfig = captureConfig;
    }
}
