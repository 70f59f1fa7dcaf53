// Stand-in for a webview_flutter_android object created for Dart, bound to its Pigeon API (also
// the name of media3's Loader.ReleaseCallback).
package unnamed;

public class ReleaseCallback {
    public final PigeonApiHolder api;

    public ReleaseCallback(PigeonApiHolder api) {
        this.api = api;
    }

    /** As media3's Loader.ReleaseCallback: called on the loader's thread once it is released. */
    public void onLoaderReleased() {
    }
}
