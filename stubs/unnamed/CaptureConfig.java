// Stand-in for camera2-pipe's capture configuration: the session's outputs and its config.
package unnamed;

import java.util.Map;

public final class CaptureConfig {
    public final Map surfaces;
    public final SessionConfig sessionConfig;

    public CaptureConfig(Map surfaces, SessionConfig sessionConfig) {
        this.surfaces = surfaces;
        this.sessionConfig = sessionConfig;
    }
}
