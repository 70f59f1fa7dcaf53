// Stands in for media3 Loader.Loadable: work a loader runs on its thread, which can be asked to stop.
package unnamed;

import java.io.IOException;

public interface Loadable {
    void load() throws IOException;

    void cancelLoad();
}
