// Stand-in for a Kotlin suspend lambda (Function2) that a task runs as its body.
package unnamed;

public interface TaskHost {
}
