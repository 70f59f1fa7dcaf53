// Stands in for media3 Timeline, the structure of the playlist a Player.Listener is told of.
package unnamed;

public final class PlaybackTimeline {
}
