// Stand-in for Flutter's TextureRegistry.SurfaceTextureEntry: a texture registered with the renderer.
package unnamed;

import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper;

import java.util.Map;

public final class TextureEntry {
    public final long id;
    public final SurfaceTextureWrapper surfaceEntry;
    private final Map<Long, TextureEntry> registry;

    public TextureEntry(long id, SurfaceTextureWrapper surfaceEntry, Map<Long, TextureEntry> registry) {
        this.id = id;
        this.surfaceEntry = surfaceEntry;
        this.registry = registry;
        registry.put(id, this);
    }

    /** Unregisters the texture and releases its SurfaceTexture. */
    public void release() {
        registry.remove(id);
        surfaceEntry.release();
    }
}
