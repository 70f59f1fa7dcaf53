// Stand-in for camera2-pipe's request processor: a plain camera that records the requests submitted to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RequestProcessor {
    public final List<Map> submitted = new ArrayList<>();
    /** Set by the run; a closed camera takes no request. */
    public boolean closed;

    public boolean submit(Map parameters) {
        if (closed) {
            return false;
        }
        submitted.add(parameters);
        return true;
    }
}
