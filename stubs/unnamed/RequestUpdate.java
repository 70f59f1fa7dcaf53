// Stand-in for camera2-pipe's Deferred request update: the parameters the camera holds after it.
package unnamed;

import java.util.Map;

public final class RequestUpdate implements ViewportAnimation {
    public final Map parameters;

    public RequestUpdate(Map parameters) {
        this.parameters = parameters;
    }
}
