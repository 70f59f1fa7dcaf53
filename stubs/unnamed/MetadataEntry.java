// Stands in for media3 Metadata.Entry: an entry that can fill in a media-metadata builder.
package unnamed;

public interface MetadataEntry {
    void populate(MetadataBuilder builder);
}
