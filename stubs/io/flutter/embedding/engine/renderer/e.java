// Stand-in for Flutter's FlutterRenderer (obfuscated name); i = debugForceSurfaceProducerGlTextures.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public class e extends FlutterRenderer {
    public static boolean i;

    public e(FlutterJNI flutterJNI) {
        super(flutterJNI);
    }

    /** The registered textures by id. */
    public final java.util.Map<Long, unnamed.TextureEntry> textures = new java.util.HashMap<>();
    private long nextTextureId;

    /** createSurfaceTexture: registers a new texture backed by a detached SurfaceTexture. */
    public unnamed.TextureEntry e() {
        android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
        texture.detachFromGLContext();
        return new unnamed.TextureEntry(nextTextureId++, new SurfaceTextureWrapper(texture), textures);
    }
}
