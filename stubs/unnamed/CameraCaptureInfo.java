// Stand-in for CameraX's CameraCaptureResultImageInfo: frame info that carries the capture's 3A state.
package unnamed;

public final class CameraCaptureInfo extends ImageMetadata {
    public final CaptureState state;

    public CameraCaptureInfo(int rotationDegrees, CaptureState state) {
        super(rotationDegrees);
        this.state = state;
    }
}
