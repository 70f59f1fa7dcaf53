// Stands in for media3 DefaultAudioSink, the audio output: here only the platform AudioTrack it plays to.
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackHolder {
    public AudioTrack audioTrack;

    public AudioTrackHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
