// Stands in for media3 FlacStreamMetadata under a second name; see SeekParams.
package unnamed;

public final class StreamParams extends SeekParams {
    public StreamParams(int sampleRate, long sampleCount, int skipSize, int blockSize) {
        super(sampleRate, sampleCount, skipSize, blockSize);
    }
}
