// Stand-in for CameraX's CameraX instance: its worker pool, rotation monitor, cameras and executor.
package unnamed;

import java.util.concurrent.Executor;

public final class CameraCore {
    public final WorkerPool workerPool = new WorkerPool();
    public final LazyValue rotationMonitor;
    public final CameraRegistry repository = new CameraRegistry();
    public final Executor executor;

    public CameraCore(LazyValue rotationMonitor, Executor executor) {
        this.rotationMonitor = rotationMonitor;
        this.executor = executor;
    }
}
