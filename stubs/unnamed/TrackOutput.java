// Stands in for media3 TrackOutput: receives a track's sample bytes, then each sample's metadata.
package unnamed;

public interface TrackOutput {
    /** Takes length bytes from the buffer's position, moving it on. */
    void sampleData(ParsableBuffer data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
