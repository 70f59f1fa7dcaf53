// Stand-in for Kotlin's EmptyCoroutineContext: a context with no handler.
package unnamed;

public final class EmptyContext {
    public static final Executor INSTANCE = new Executor(null);
}
