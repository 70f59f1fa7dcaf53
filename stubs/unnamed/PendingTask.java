// Stand-in for Play services' Task: work that ends in a result or an exception.
package unnamed;

public abstract class PendingTask {
}
