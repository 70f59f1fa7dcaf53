package unnamed;

/** Kind 26: a task the controller queued; it is counted off pendingTasks however it ends. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final VlcPlaybackController controller;
    public final Runnable task;

    public IndexedRunnable(int kind, VlcPlaybackController controller, Runnable task) {
        this.kind = kind;
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // finally counts the task off even when it throws, so pendingTasks cannot stay high.
            controller.pendingTasks.decrementAndGet();
        }
    }
}
