// Stands in for media3 ExoPlayerImplInternal.PlaybackInfoUpdate: a playback-info change as the player thread sends it.
package unnamed;

public final class PlayerEvent {
    public static final class Info {
        public final PlaybackInfo playbackInfo;

        public Info(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }

    public final Info info;

    public PlayerEvent(Info info) {
        this.info = info;
    }
}
