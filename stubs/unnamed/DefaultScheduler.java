// Stand-in for kotlinx.coroutines' default delay executor: one daemon thread that runs each task after its delay.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class DefaultScheduler {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DefaultScheduler");
            thread.setDaemon(true);
            return thread;
        }
    });

    public TaskHandle schedule(long delayMillis, TaskScheduler task, TaskContext context) {
        return new TaskHandle(timer.schedule(task, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS));
    }
}
