// Stands in for media3 FlacStreamMetadata: the FLAC stream's sample rate, total samples, smallest frame and
// fixed block size.
package unnamed;

public class SeekParams {
    public final int sampleRate;
    public final long sampleCount;
    public final int skipSize;
    public final int blockSize;

    public SeekParams(int sampleRate, long sampleCount, int skipSize, int blockSize) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
        this.skipSize = skipSize;
        this.blockSize = blockSize;
    }
}
