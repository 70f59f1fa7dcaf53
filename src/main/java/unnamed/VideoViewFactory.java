package unnamed;

import android.content.Context;
import android.util.LongSparseArray;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Makes the "flutter_video_plugin/getVideoView" platform views: each is a VLC player, added to the
 * player API's players under its view id. It gives the API the engine's asset lookups.
 */
public final class VideoViewFactory extends PlatformViewFactory {
    public final LoadResultHolder api;
    public final BinaryMessenger messenger;
    public final FlutterRenderer renderer;

    public VideoViewFactory(LoadResultHolder api, BinaryMessenger messenger, FlutterRenderer renderer) {
        this.api = api;
        this.messenger = messenger;
        this.renderer = renderer;
        // Both lookups wrap the same engine loader. They are set before any view exists, so asset
        // URIs resolve from the first call.
        EngineLoader loader = (EngineLoader) LoadResultHolder.getEngine().primary;
        api.secondary = new AssetLookup(loader);
        api.tertiary = new AssetLookup(loader);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The controller itself is the platform view that gets returned.
        VlcPlaybackController player = new VlcPlaybackController(viewId, context, messenger, renderer);
        ((LongSparseArray) api.primary).append(viewId, player);
        return player;
    }
}
