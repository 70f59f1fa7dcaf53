// Stand-in for kotlinx.coroutines' AbstractCoroutine under a second name; see Task.
package unnamed;

public abstract class AbstractOperation extends Task {
    public AbstractOperation(Executor operation, boolean active) {
        super(operation, active);
    }
}
