// Stand-in for R8-merged Runnable lambdas (the fragment manager's commit task is kind 0); each kind runs against its target.
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // CameraX's HandlerScheduledFuture cancel: removes the task while it has not run.
                HandlerScheduledTask t = (HandlerScheduledTask) ((LoadResultHolder) target).tertiary;
                if (t.completerRef.getAndSet(null) != null) t.handler.removeCallbacks(t);
                break;
            }
            case 5:
                // A media3 loader's release: its callback runs on the loader's thread.
                ((ReleaseCallback) target).onLoaderReleased();
                break;
            default:
                // Kind 0: this fragment manager keeps no pending actions, so its commit has nothing to run.
                break;
        }
    }
}
