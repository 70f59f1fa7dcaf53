// Stand-in for CameraX's ImageInfo: what the camera reports with a frame (also the info that ImageAnalysis hands its analyzer with an ImageFrame).
package unnamed;

public class ImageMetadata {
    public final int rotationDegrees;

    public ImageMetadata(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
