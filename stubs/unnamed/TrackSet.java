// Stands in for media3 Tracks, the track groups a Player.Listener is told of.
package unnamed;

public final class TrackSet {
}
