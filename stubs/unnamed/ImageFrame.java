// Stand-in for the ImageProxy that CameraX's ImageAnalysis hands its analyzer.
package unnamed;

public final class ImageFrame {
    public final CapturedImage imageProxy;
    public final FrameInfo info;

    public ImageFrame(CapturedImage imageProxy, FrameInfo info) {
        this.imageProxy = imageProxy;
        this.info = info;
    }

    public void close() {
        imageProxy.close();
    }
}
