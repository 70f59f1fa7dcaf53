// Stands in for media3 DefaultTrackSelector's TrackInfo.Factory: one entry per track of a group.
package unnamed;

public interface TrackListFactory {
    com.google.common.collect.ImmutableList createTracks(int renderer, TrackGroupInfo group, int[] formatSupport);
}
