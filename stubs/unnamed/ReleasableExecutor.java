// Stands in for media3 ReleasableExecutor: an executor with the action that releases it.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ReleasableExecutor implements Executor {
    public final ExecutorService service;
    public final Checks releaseAction;

    public ReleasableExecutor(ExecutorService service, Checks releaseAction) {
        this.service = service;
        this.releaseAction = releaseAction;
    }

    @Override
    public void execute(Runnable runnable) {
        service.execute(runnable);
    }
}
