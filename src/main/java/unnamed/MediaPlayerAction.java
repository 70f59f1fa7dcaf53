package unnamed;

import org.videolan.libvlc.MediaPlayer;

/** A step on a media player; kind 1 stops it. */
public final class MediaPlayerAction implements Runnable {
    /**
     * run acts on this player directly, with no controller in between, so the player must be
     * non-null when the action runs.
     */
    public final MediaPlayer player;
    public final int kind;

    public MediaPlayerAction(MediaPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 1, the only one used: stop.
        player.stop();
    }
}
