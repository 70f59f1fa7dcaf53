// Stands in for media3 ExoPlaybackException: a PlaybackFailure with the kind of source that failed.
package unnamed;

public final class PlaybackError extends PlaybackFailure {
    public final int type;

    public PlaybackError(int type, Throwable cause, int errorCode) {
        super(cause == null ? null : cause.getMessage(), cause, errorCode);
        this.type = type;
    }
}
