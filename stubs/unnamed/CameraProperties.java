// Stand-in for camera2-pipe-integration's CameraProperties: the camera's metadata.
package unnamed;

public final class CameraProperties {
    public final CameraMetadataView metadata;

    public CameraProperties(CameraMetadataView metadata) {
        this.metadata = metadata;
    }
}
