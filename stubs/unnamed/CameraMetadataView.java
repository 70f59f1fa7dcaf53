// Stand-in for camera2-pipe's CameraMetadata: a camera's static characteristics.
package unnamed;

public interface CameraMetadataView {
}
