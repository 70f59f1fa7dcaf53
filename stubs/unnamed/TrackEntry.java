// Stands in for a media3 DefaultTrackSelector TrackInfo: one track of a group, with its format support.
package unnamed;

public final class TrackEntry {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final TrackSelectionSource parameters;
    public final int formatSupport;

    public TrackEntry(int rendererIndex, TrackGroupInfo group, int trackIndex, TrackSelectionSource parameters,
            int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
