// Stand-in for CameraX's CameraCaptureResult: the focus, exposure and white-balance state of a capture.
package unnamed;

public class CaptureState {
    public final FocusState afState;
    public final ExposureState aeState;
    public final AutoFocusState awbState;

    public CaptureState(FocusState afState, ExposureState aeState, AutoFocusState awbState) {
        this.afState = afState;
        this.aeState = aeState;
        this.awbState = awbState;
    }

    public FocusState getAfState() {
        return afState;
    }

    public ExposureState getAeState() {
        return aeState;
    }

    public AutoFocusState getAwbState() {
        return awbState;
    }
}
