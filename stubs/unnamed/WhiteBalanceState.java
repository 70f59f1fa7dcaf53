// Stand-in for CameraX's CameraCaptureMetaData.AwbState, which the tree holds as AutoFocusState.
package unnamed;

public final class WhiteBalanceState {
    public static final AutoFocusState CONVERGED = AutoFocusState.CONVERGED;
}
