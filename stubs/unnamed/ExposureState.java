// Stand-in for CameraX's CameraCaptureMetaData.AeState.
package unnamed;

public enum ExposureState {
    SEARCHING,
    CONVERGED
}
