// Stand-in for Flutter's FlutterLoader: asset keys under the default assets directory.
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

import io.flutter.embedding.engine.FlutterJNI;

public class EngineLoader {
    public boolean initialized;
    public boolean initStarted;
    public FlutterJNI flutterJni;
    public ExecutorService executorService;

    /**
     * The directory is fixed here; Flutter reads it from the app's settings.
     */
    public String lookupKeyForAsset(String asset) {
        return "flutter_assets" + File.separator + asset;
    }
}
