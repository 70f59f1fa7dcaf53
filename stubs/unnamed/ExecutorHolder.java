// Stands in for Firebase datatransport's WorkInitializer: its executor, the event store and the job scheduler.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;
    public final EventStore store;
    public final LoadResultHolder scheduler;

    public ExecutorHolder(Executor executor, EventStore store, LoadResultHolder scheduler) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
    }
}
