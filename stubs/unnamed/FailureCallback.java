// Stand-in for the Kotlin lambda a task's failure listener hands its message to.
package unnamed;

public interface FailureCallback {
    void report(String message);
}
