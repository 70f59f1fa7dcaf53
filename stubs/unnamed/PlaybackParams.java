// Stands in for media3 PlaybackParameters under a second name; see PlaybackSettings.
package unnamed;

public final class PlaybackParams extends PlaybackSettings {
}
