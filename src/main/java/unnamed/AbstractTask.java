/*
 * Logs any exception against this task's operation, then returns true; construction is passed
 * straight to Task.
 */
package unnamed;

public class AbstractTask extends Task {
    @Override
    public final boolean onException(Throwable operationResult) {
        Logger.log(this.operation, operationResult);
        return true;
    }


    public AbstractTask(Executor executor, boolean glom) {
        super(executor, glom);
    }
}
