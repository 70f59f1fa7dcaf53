// Stand-in for Play services' TaskExecutors.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunners {
    /** Runs each listener on the main thread. */
    public static final TaskExecutor MAIN = new TaskExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable task) {
            handler.post(task);
        }
    };
}
