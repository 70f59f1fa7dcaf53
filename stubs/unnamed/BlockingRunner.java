// Stand-in for kotlinx.coroutines' resumeCancellableWith: resumes a created coroutine with its start value.
package unnamed;

public final class BlockingRunner {
    public static void runSuspend(Object continuation, Object value) {
        ((Body) continuation).resumeWith(value);
    }
}
