// Stand-in for Guava's / CameraX's direct executor: runs each task at once on the calling thread.
package unnamed;

public final class DirectRunner implements java.util.concurrent.Executor {
    public static final DirectRunner INSTANCE = new DirectRunner();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
