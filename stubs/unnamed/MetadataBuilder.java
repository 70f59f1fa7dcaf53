// Stands in for media3 MediaMetadata.Builder: collects the artwork that metadata entries give it.
package unnamed;

public final class MetadataBuilder {
    public byte[] artworkData;
    public Integer artworkDataType;

    /** Keeps a copy of the picture bytes and their picture type. */
    public MetadataBuilder setArtwork(byte[] data, int pictureType) {
        this.artworkData = data == null ? null : data.clone();
        this.artworkDataType = pictureType;
        return this;
    }

    /** How ID3 frames write their picture: as setArtwork. */
    public void writeBytes(byte[] data, int pictureType) {
        // Always replaces the artwork, where media3 keeps a front cover (type 3) over other
        // picture types.
        setArtwork(data, pictureType);
    }
}
