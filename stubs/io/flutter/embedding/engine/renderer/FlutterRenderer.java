// Stand-in for Flutter's FlutterRenderer: the renderer's link to the engine's JNI, and the textures it registers.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterRenderer {
    public static boolean debugForceSurfaceProducerGlTextures;
    public final FlutterJNI flutterJNI;

    public FlutterRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    /** The registered textures by id. */
    public final java.util.Map<Long, unnamed.TextureEntry> textures = new java.util.HashMap<>();
    private long nextTextureId;

    /** Registers a new texture backed by a detached SurfaceTexture. */
    public unnamed.TextureEntry createSurfaceTexture() {
        android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
        texture.detachFromGLContext();
        return new unnamed.TextureEntry(nextTextureId++, new SurfaceTextureWrapper(texture), textures);
    }
}
