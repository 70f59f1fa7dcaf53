// Stands in for media3 MediaItem/MediaMetadata, as a Player.Listener receives them.
package unnamed;

public final class MediaInfo {
}
