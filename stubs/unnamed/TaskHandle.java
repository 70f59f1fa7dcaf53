// Stand-in for kotlinx.coroutines' DisposableHandle of a scheduled task.
package unnamed;

import java.util.concurrent.Future;

public final class TaskHandle {
    public final Future<?> future;

    /**
     * No dispose method here, unlike DisposableHandle.
     */
    public TaskHandle(Future<?> future) {
        this.future = future;
    }
}
