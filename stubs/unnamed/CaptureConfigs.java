// Stand-in for camera2-pipe's builder of capture configurations.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptureConfigs {
    /** Keeps the stream-config-to-surface map, in order, with the session config. */
    public static CaptureConfig build(Map surfaceConfigToSurfaceMap, SessionConfig config) {
        return new CaptureConfig(Collections.unmodifiableMap(new LinkedHashMap(surfaceConfigToSurfaceMap)), config);
    }
}
