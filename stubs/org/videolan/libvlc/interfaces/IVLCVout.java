// Stand-in for libVLC's IVLCVout: the video output; it keeps the surface, window size and whether views are attached.
package org.videolan.libvlc.interfaces;

import android.graphics.SurfaceTexture;

public class IVLCVout {
    public SurfaceTexture videoSurface;
    public int windowWidth;
    public int windowHeight;
    public boolean attached;

    public void setVideoSurface(SurfaceTexture surfaceTexture) {
        videoSurface = surfaceTexture;
    }

    public void setWindowSize(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }

    public void attachViews() {
        attached = videoSurface != null;
    }

    public void detachViews() {
        attached = false;
    }
}
