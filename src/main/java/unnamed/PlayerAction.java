package unnamed;

import org.videolan.libvlc.MediaPlayer;

/** A queued playback change: kind 1 plays if not playing, kind 0 pauses if playing. */
public final class PlayerAction implements Runnable {
    public final VlcPlaybackController player;
    public final int kind;

    public PlayerAction(VlcPlaybackController player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        // isPlaying is checked first so that repeated play or pause requests do nothing. Any kind
        // other than 1 pauses.
        if (kind == 1) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.play();
            }
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
