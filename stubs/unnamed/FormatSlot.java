// Stands in for media3 FormatHolder: receives a track's format when a read returns one.
package unnamed;

public final class FormatSlot {
    public TrackFormat format;
}
