// Stand-in for camera2-pipe's RequestFailure: why a capture failed, and its platform object by class.
package unnamed;

public interface CaptureResult {
    boolean wasImageCaptured();

    int getReason();

    Object unwrap(KeyClass key);
}
