// Stands in for media3 DefaultAudioSink.StreamEventCallbackV29: the AudioTrack's stream events for its holder.
package unnamed;

import android.media.AudioTrack;

public final class StreamEventCallback extends AudioTrack.StreamEventCallback {
    public final Object holder;

    public StreamEventCallback(Object holder) {
        this.holder = holder;
    }
}
