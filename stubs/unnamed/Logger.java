// Stand-in for kotlinx.coroutines' handleCoroutineException: a task's unhandled failure goes to its context's handler, else to the thread's (AbstractTask and CancellableDelegate report through it).
package unnamed;

public final class Logger {
    public static void log(Executor context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = context != null && context.handler != null
                ? context.handler : thread.getUncaughtExceptionHandler();
        handler.uncaughtException(thread, exception);
    }
}
