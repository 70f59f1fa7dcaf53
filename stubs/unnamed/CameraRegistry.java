// Stand-in for CameraX's CameraRepository: the cameras by id and the state of their release.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final HashSet releasingCameras = new HashSet();
    public ListenableFuture deinitFuture;
    public CompleterFuture deinitCompleter;
}
