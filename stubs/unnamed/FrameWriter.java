// Stands in for media3 MediaMetadata.Builder as ID3 frames see it; MetadataBuilder is the builder.
package unnamed;

public interface FrameWriter {
    void writeBytes(byte[] data, int pictureType);
}
