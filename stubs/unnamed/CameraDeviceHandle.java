// Stand-in for camera2-pipe's camera device: a plain device that records the sessions made on it.
package unnamed;

import java.util.List;

public class CameraDeviceHandle {
    public final String cameraId;
    /** Set by the run; a closed device creates no session. */
    public boolean closed;
    public List sessionSurfaces;
    public SessionState sessionState;

    public CameraDeviceHandle(String cameraId) {
        this.cameraId = cameraId;
    }

    public boolean createHighSpeedSession(List surfaces, SessionState state) {
        if (closed || surfaces.isEmpty()) {
            return false;
        }
        sessionSurfaces = surfaces;
        sessionState = state;
        return true;
    }

    @Override
    public String toString() {
        return "CameraDevice-" + cameraId;
    }
}
