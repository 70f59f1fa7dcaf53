// Stands in for media3 ExoPlayerImpl: a player bound to its application looper and clock, holding its state.
package unnamed;

import android.os.Looper;

public final class PlayerImpl {
    public final Looper applicationLooper;
    public final Clock clock;
    public PlaybackInfo playbackState;

    public PlayerImpl(Looper applicationLooper, PlaybackInfo playbackState, Clock clock) {
        this.applicationLooper = applicationLooper;
        this.playbackState = playbackState;
        this.clock = clock;
    }

    /** Throws unless called on the application looper's thread. */
    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
