// Stand-in for Flutter's SurfaceTextureWrapper: the SurfaceTexture of a registered texture.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;

public class SurfaceTextureWrapper {
    private final SurfaceTexture surfaceTexture;
    public boolean released;

    public SurfaceTextureWrapper(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture surfaceTexture() {
        return surfaceTexture;
    }

    public void release() {
        if (!released) {
            released = true;
            surfaceTexture.release();
        }
    }
}
