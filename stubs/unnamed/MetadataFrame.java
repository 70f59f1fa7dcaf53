// Stands in for media3 Id3Frame under a second name; see Id3Frame.
package unnamed;

public abstract class MetadataFrame extends Id3Frame {
    public MetadataFrame(String id) {
        super(id);
    }
}
