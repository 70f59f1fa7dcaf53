// Stand-in for kotlinx.coroutines' CoroutineContext as a delayed task receives it; Executor is its implementation.
package unnamed;

public interface TaskContext {
}
