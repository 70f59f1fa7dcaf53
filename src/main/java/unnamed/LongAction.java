package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * A queued change with a number: 0 seeks to ms, 1 selects the subtitle track, 2 the audio track,
 * 3 sets the volume (clamped to 0..100 and cached), 4 selects the video track, 5 sets the subtitle
 * delay, 6 the audio delay.
 */
public final class LongAction implements Runnable {
    public final VlcPlaybackController player;
    public final long value;
    public final int kind;

    public LongAction(VlcPlaybackController player, long value, int kind) {
        this.player = player;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = player.mediaPlayer;
        // The controller can lose its media player before this queued action runs. In that case
        // the change is dropped.
        if (mediaPlayer == null) {
            return;
        }
        switch (kind) {
            case 0:
                mediaPlayer.setTime(value);
                return;
            case 1:
                mediaPlayer.setSpuTrack((int) value);
                return;
            case 2:
                mediaPlayer.setAudioTrack((int) value);
                return;
            case 3: {
                // The volume is clamped before it is cached, so player.volume stays within 0..100.
                // For example, 150 becomes 100 and -5 becomes 0.
                int volume = (int) Math.max(0, Math.min(100, value));
                player.volume = volume;
                mediaPlayer.setVolume(volume);
                return;
            }
            case 4:
                mediaPlayer.setVideoTrack((int) value);
                return;
            case 5:
                mediaPlayer.setSpuDelay(value);
                return;
            // Any kind outside 0..5 ends up here and sets the audio delay.
            default:
                mediaPlayer.setAudioDelay(value);
        }
    }
}
