// Stands in for media3 ExoPlayerImpl under a second name; see PlayerCore.
package unnamed;

import android.os.Looper;

public final class PlayerImpl extends PlayerCore {
    public PlayerImpl(Looper applicationLooper, PlaybackInfo playbackState, Clock clock) {
        super(applicationLooper, playbackState, clock);
    }
}
