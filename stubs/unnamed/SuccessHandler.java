// Stand-in for the Kotlin lambdas a task's success listener hands its result to.
package unnamed;

public interface SuccessHandler {
    void handle(Object data);
}
