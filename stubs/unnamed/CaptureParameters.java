// Stand-in for camera2-pipe's capture request parameters.
package unnamed;

import java.util.Map;

public final class CaptureParameters {
    public final Map values;

    public CaptureParameters(Map values) {
        this.values = values;
    }
}
