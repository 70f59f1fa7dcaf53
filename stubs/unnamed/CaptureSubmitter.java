// Stand-in for camera2-pipe-integration's single-capture submitter, which waits for the submit.
package unnamed;

public interface CaptureSubmitter {
    boolean submitBlocking(CaptureParameters parameters);
}
