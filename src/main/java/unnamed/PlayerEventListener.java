package unnamed;

import org.videolan.libvlc.MediaPlayer;

/** Hands the media player's events to its controller. */
public final class PlayerEventListener implements MediaPlayer.EventListener {
    public final VlcPlaybackController controller;

    public PlayerEventListener(VlcPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // The controller is held strongly, so it stays reachable as long as the media player keeps
        // this listener.
        controller.handleEvent(event);
    }
}
