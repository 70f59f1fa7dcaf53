// Stands in for media3 Id3Frame: an ID3 frame with its four-letter id.
package unnamed;

public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    /** Frames that carry nothing for the media metadata write nothing. */
    public void writeTo(MetadataBuilder frameWriter) {
    }
}
