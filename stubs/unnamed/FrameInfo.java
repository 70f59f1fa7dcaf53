// Stand-in for CameraX's ImageInfo under the name the analyzer uses.
package unnamed;

public class FrameInfo extends ImageMetadata {
    public FrameInfo(int rotationDegrees) {
        super(rotationDegrees);
    }
}
