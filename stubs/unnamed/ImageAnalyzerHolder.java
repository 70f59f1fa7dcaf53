// Stand-in for CameraX's ZslControlImpl: owns the ring buffer of converged frames and closes the evicted ones.
package unnamed;

public final class ImageAnalyzerHolder {
    public final ImageQueue queue = new ImageQueue();

    public ImageAnalyzerHolder() {
        queue.releaseHandler = this;
    }
}
