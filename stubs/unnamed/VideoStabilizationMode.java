// Stand-in for CameraX's video stabilization mode.
package unnamed;

public enum VideoStabilizationMode {
    OFF,
    ON
}
