// Stands in for media3's handler-backed executors (R8-merged lambdas): kind 0 posts to a Handler, kind 1 to a
// HandlerWrapper.
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable runnable) {
        if (kind == 0) {
            ((Handler) target).post(runnable);
        } else {
            ((HandlerWrapper) target).post(runnable);
        }
    }
}
