// Stands in for media3 PlaybackParameters, the speed and pitch a Player.Listener is told of.
package unnamed;

public final class PlaybackParams {
}
