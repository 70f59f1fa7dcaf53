// Stand-in for CameraX's CameraCaptureMetaData.AfState.
package unnamed;

public enum FocusState {
    INACTIVE,
    SCANNING,
    PASSIVE_FOCUSED,
    LOCKED_FOCUSED
}
