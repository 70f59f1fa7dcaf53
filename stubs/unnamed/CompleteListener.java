// Stand-in for Play services' OnCompleteListener.
package unnamed;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
