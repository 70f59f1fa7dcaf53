// Stands in for the holder of a media3 caption reader's outputs (what a SEI consumer writes to).
package unnamed;

public final class TrackOutputSet {
    public final TrackOutput[] outputs;

    public TrackOutputSet(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
