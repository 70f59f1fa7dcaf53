// Stand-in for kotlinx.coroutines' handleCoroutineException under a second name; see Logger.
package unnamed;

public final class ErrorReporter {
    public static void report(Executor context, Throwable exception) {
        Logger.log(context, exception);
    }
}
