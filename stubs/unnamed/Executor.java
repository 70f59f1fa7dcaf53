// Stand-in for kotlinx.coroutines' CoroutineContext: the context a task runs in, with its optional exception handler.
package unnamed;

public class Executor implements TaskContext {
    public final Thread.UncaughtExceptionHandler handler;

    public Executor(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
    }
}
