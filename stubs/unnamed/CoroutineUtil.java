// Stand-in for kotlinx.coroutines' runBlocking: runs a suspend block and waits on this thread for its result.
package unnamed;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

public final class CoroutineUtil {
    public static Object runBlocking(Executor context, TaskHost block) {
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] outcome = new Object[1];
        Body completion = new Body() {
            @Override
            public void resumeWith(Object result) {
                outcome[0] = result;
                done.countDown();
            }
        };
        BlockingRunner.runSuspend(Coroutines.createCoroutine(((TaskFactory) block).create(null, completion)), Unit.INSTANCE);
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // An interrupt gives IllegalStateException here; runBlocking cancels the block and
            // throws InterruptedException.
            throw new IllegalStateException(e);
        }
        if (outcome[0] instanceof FailureResult) {
            throw CoroutineUtil.<RuntimeException>sneakyThrow(((FailureResult) outcome[0]).exception);
        }
        return outcome[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
