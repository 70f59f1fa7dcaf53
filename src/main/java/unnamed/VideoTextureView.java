package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import org.videolan.libvlc.MediaPlayer;

/**
 * The VLC player's view: its media player draws into the surface texture of the Flutter texture
 * entry. Fields: surface = the media player, texture = the texture entry, listener = the available
 * surface texture, attached = whether it was playing when the surface went away.
 */
public final class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, View.OnLayoutChangeListener {
    public MediaPlayer surface;
    public TextureEntry texture;
    public SurfaceTexture listener;
    public boolean attached;

    public VideoTextureView(Context context) {
        super(context);
    }

    public void setTextureEntry(TextureEntry entry) {
        texture = entry;
    }

    public void setMediaPlayer(MediaPlayer player) {
        surface = player;
        // Output is attached only once both a player and a surface texture exist. Whichever of the
        // two arrives second triggers the attach.
        if (player != null && listener != null) {
            attachOutput(getWidth(), getHeight());
        }
    }

    // Points the player's video output at the surface and resumes playback stopped by its loss.
    private void attachOutput(int width, int height) {
        surface.getVLCVout().setWindowSize(width, height);
        surface.getVLCVout().setVideoSurface(listener);
        surface.getVLCVout().attachViews();
        // Playback resumes only if the last surface loss paused it. The flag is then reset so that
        // a later attach does not restart playback on its own.
        if (attached) {
            surface.play();
        }
        attached = false;
    }

    public void dispose() {
        // This only drops the references. It neither detaches the video output nor releases the
        // player.
        surface = null;
        texture = null;
        listener = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        listener = surfaceTexture;
        if (surface != null) {
            attachOutput(width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (surface != null) {
            surface.getVLCVout().setWindowSize(width, height);
        }
    }

    /** Pauses and detaches the output; the surface texture is the texture entry's, so it is kept. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            // Records whether the player was playing, so that attachOutput can resume it when a
            // surface comes back.
            attached = surface.isPlaying();
            if (attached) {
                surface.pause();
            }
            surface.getVLCVout().detachViews();
        }
        listener = null;
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (surface != null) {
            // The size comes from the new bounds. For example, left 0 and right 1280 gives a width
            // of 1280.
            surface.getVLCVout().setWindowSize(right - left, bottom - top);
        }
    }
}
