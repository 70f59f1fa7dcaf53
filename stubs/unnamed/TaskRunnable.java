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
            default:
                // Kind 0: this fragment manager keeps no pending actions, so its commit has nothing to run.
                break;
        }
    }
}
