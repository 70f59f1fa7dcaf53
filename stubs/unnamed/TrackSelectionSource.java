// Stands in for media3 DefaultTrackSelector.Parameters, handed to each track it builds.
package unnamed;

public final class TrackSelectionSource {
}
