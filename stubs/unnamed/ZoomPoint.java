// Stand-in for camera2-pipe's use-case camera request control: keeps the repeating request's parameters.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ZoomPoint {
    public final Map parameters = new LinkedHashMap();

    public RequestUpdate removeParameters(Set keys, UpdateMode mode) {
        parameters.keySet().removeAll(keys);
        return new RequestUpdate(Collections.unmodifiableMap(new LinkedHashMap(parameters)));
    }

    public static RequestUpdate withParameters(ZoomPoint camera, Map values) {
        camera.parameters.putAll(values);
        return new RequestUpdate(Collections.unmodifiableMap(new LinkedHashMap(camera.parameters)));
    }
}
