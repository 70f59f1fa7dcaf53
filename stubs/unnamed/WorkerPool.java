// Stand-in for CameraX's CameraExecutor: the camera's worker threads, stopped on shutdown.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool implements java.util.concurrent.Executor {
    private final ExecutorService threads = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        threads.execute(task);
    }

    public void stop() {
        threads.shutdown();
    }
}
