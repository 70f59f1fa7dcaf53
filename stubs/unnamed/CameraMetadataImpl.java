// Stand-in for camera2-pipe's camera metadata: the characteristics the run hands in, by key.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Map;

public final class CameraMetadataImpl implements CameraMetadataView {
    public final String cameraId;
    private final Map<CameraCharacteristics.Key, Object> values;

    public CameraMetadataImpl(String cameraId, Map<CameraCharacteristics.Key, Object> values) {
        this.cameraId = cameraId;
        this.values = values;
    }

    /** Null for a key the camera does not report. */
    public Object get(CameraCharacteristics.Key key) {
        return values.get(key);
    }
}
