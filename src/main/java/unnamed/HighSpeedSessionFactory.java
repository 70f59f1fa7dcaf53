/*
 * Creates a constrained high-speed capture session on a camera from a map of surface
 * configurations to surfaces. Only the map's values are passed to the camera; when the camera
 * refuses, the failure is logged, the session state is told through onSessionFailed and a shared
 * failed result is returned. On success the same map and the stored SessionConfig build the
 * capture configuration wrapped in SessionCreated.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class HighSpeedSessionFactory implements SessionFactory {
  public final SessionConfig config;

  public HighSpeedSessionFactory(SessionConfig config, SessionDependency requiredArg) {
    if (requiredArg == null) throw new NullPointerException();
    this.config = config;
  }

  @Override
  public final SessionResult createSession(
      CameraDeviceHandle camera, Map surfaceConfigToSurfaceMap, SessionState sessionConfiguration) {
    if (camera == null) throw new NullPointerException();
    if (surfaceConfigToSurfaceMap == null) throw new NullPointerException();
    if (sessionConfiguration == null) throw new NullPointerException();
    ArrayList surfaceList = new ArrayList(surfaceConfigToSurfaceMap.size());
    for (Map.Entry entry : (Set<Map.Entry>) surfaceConfigToSurfaceMap.entrySet()) {
      surfaceList.add((Surface) entry.getValue());
    }
    if (!camera.createHighSpeedSession(surfaceList, sessionConfiguration)) {
      Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + camera + " for " + sessionConfiguration + "!");
      sessionConfiguration.onSessionFailed();
      return SessionResults.failed;
    }
    CaptureConfig captureConfig = CaptureConfigs.build(surfaceConfigToSurfaceMap, config);
    return new SessionCreated(Defaults.instance, captureConfig);
  }
}
