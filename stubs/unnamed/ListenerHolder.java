// Stands in for the holder of a media3 caption reader's outputs, under its second field name; see TrackOutputSet.
package unnamed;

public final class ListenerHolder {
    public final TrackOutput[] listeners;

    public ListenerHolder(TrackOutput[] listeners) {
        this.listeners = listeners;
    }
}
