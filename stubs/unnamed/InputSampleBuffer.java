// Stands in for media3 DecoderInputBuffer: receives one sample, or the end of the stream.
package unnamed;

public final class InputSampleBuffer {
    public long timeUs;
    public byte[] data;
    public boolean endOfStream;
}
