// Stand-in for CameraX's SurfaceRequest: the preview asks for a surface of its resolution and later gives it back.
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class CameraSurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public boolean invalidated;
    private Executor releaseExecutor;
    private SurfaceReleaser releaser;

    public CameraSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, SurfaceReleaser releaser) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaser = releaser;
    }

    /** The camera is done with the surface: the releaser gets it once, on its executor. */
    public void release() {
        SurfaceReleaser done = releaser;
        releaser = null;
        if (done != null) {
            Surface used = surface;
            releaseExecutor.execute(() -> done.accept(used));
        }
    }

    public void invalidate() {
        invalidated = true;
    }
}
