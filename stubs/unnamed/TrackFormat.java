// Stands in for media3 Format, the format of a track's samples.
package unnamed;

public final class TrackFormat {
}
