// Stand-in for CameraX's CameraInternal: a plain camera that is released on request.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraUnit {
    public final String cameraId;
    public boolean released;

    public CameraUnit(String cameraId) {
        this.cameraId = cameraId;
    }

    /** The stand-in has nothing to tear down, so the returned future is already done. */
    public ListenableFuture release() {
        released = true;
        InnerFuture done = new InnerFuture();
        done.complete(FutureMarkers.NULL_VALUE);
        return done;
    }
}
