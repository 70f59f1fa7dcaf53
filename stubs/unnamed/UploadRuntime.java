// Stands in for Firebase datatransport's DefaultScheduler: the event store, and the job scheduler (a LoadResultHolder).
package unnamed;

public final class UploadRuntime {
    public final EventStore eventStore;
    public final LoadResultHolder scheduler;

    public UploadRuntime(EventStore eventStore, LoadResultHolder scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
