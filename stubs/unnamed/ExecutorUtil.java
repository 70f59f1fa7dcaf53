// Stand-in for CameraXExecutors.directExecutor(), called under two names.
package unnamed;

public final class ExecutorUtil {
    public static DirectRunner directExecutor() {
        return DirectRunner.INSTANCE;
    }

    public static DirectRunner direct() {
        return directExecutor();
    }
}
