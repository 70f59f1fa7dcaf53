// Stand-in for camera2-pipe's CaptureSessionFactory: opens a capture session on a camera device.
package unnamed;

import java.util.Map;

public interface SessionFactory {
    SessionResult createSession(CameraDeviceHandle camera, Map surfaceConfigToSurfaceMap, SessionState sessionConfiguration);
}
