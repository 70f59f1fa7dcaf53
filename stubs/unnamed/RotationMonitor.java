// Stand-in for CameraX's display-rotation monitor: an orientation listener and the rotation listeners it feeds.
package unnamed;

import android.view.OrientationEventListener;

import java.util.LinkedHashMap;

public final class RotationMonitor {
    public final Object lock = new Object();
    public final OrientationEventListener orientationListener;
    public final LinkedHashMap listeners = new LinkedHashMap();
    public int lastRotation = -1;

    public RotationMonitor(OrientationEventListener orientationListener) {
        this.orientationListener = orientationListener;
    }
}
