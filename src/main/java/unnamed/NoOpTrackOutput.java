/*
 * Track output whose enabled and state callbacks do nothing; only the constructor arguments reach
 * TrackOutputBase.
 */
package unnamed;

public final class NoOpTrackOutput extends TrackOutputBase {
    public NoOpTrackOutput(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final void onEnabledChanged(final boolean z) {
    }

    @Override
    public final void onStateChanged(final int i) {
    }
}
