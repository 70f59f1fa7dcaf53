// Stand-in for the ImageProxy that CameraX's ImageAnalysis hands its analyzer.
package unnamed;

public final class ImageFrame {
    public final CapturedImage imageProxy;
    public final ImageMetadata info;

    public ImageFrame(CapturedImage imageProxy, ImageMetadata info) {
        this.imageProxy = imageProxy;
        this.info = info;
    }

    public void close() {
        imageProxy.close();
    }
}
