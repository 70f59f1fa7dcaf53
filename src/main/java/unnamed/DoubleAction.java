package unnamed;

import org.videolan.libvlc.MediaPlayer;

/** A queued playback-rate change. */
public final class DoubleAction implements Runnable {
    public final VlcPlaybackController player;
    public final double value;

    public DoubleAction(VlcPlaybackController player, double value) {
        this.player = player;
        this.value = value;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            // The rate is narrowed to float. With no player, before creation or after disposal,
            // the change is dropped.
            mediaPlayer.setRate((float) value);
        }
    }
}
