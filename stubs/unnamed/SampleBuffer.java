// Stands in for the PCM sample store of media3's Sonic (input and output frames); as a ParsableBuffer it also
// stands in for the SEI payload buffer that caption consumers are handed.
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleBuffer extends ParsableBuffer {
    public final TempoEngine engine;
    public final boolean floatSamples;
    /** Interleaved input samples; 16-bit samples are kept as their integer values. */
    public float[] input = new float[0];
    /** Interleaved output samples, as above. */
    public float[] output = new float[0];

    public SampleBuffer(TempoEngine engine, boolean floatSamples) {
        super(0);
        this.engine = engine;
        this.floatSamples = floatSamples;
    }

    public int bytesPerSample() {
        return floatSamples ? 4 : 2;
    }

    /** Makes room for this many input frames beyond those the engine holds. */
    @Override
    public void ensureCapacity(int frames) {
        int needed = (engine.inputFrameCount + frames) * engine.channelCount;
        if (input.length < needed) {
            input = Arrays.copyOf(input, Math.max(needed, input.length * 2));
        }
    }

    public void ensureOutputCapacity(int frames) {
        int needed = frames * engine.channelCount;
        if (output.length < needed) {
            output = Arrays.copyOf(output, Math.max(needed, output.length * 2));
        }
    }

    /** Appends the whole frames in the next byteCount bytes to the input; a partial frame is skipped. */
    public void readFrom(int byteCount, ByteBuffer source) {
        int samples = byteCount / bytesPerSample() / engine.channelCount * engine.channelCount;
        int offset = engine.inputFrameCount * engine.channelCount;
        for (int i = 0; i < samples; i++) {
            input[offset + i] = floatSamples ? source.getFloat() : source.getShort();
        }
        // A trailing partial frame is skipped here; media3's Sonic leaves those bytes in the
        // buffer unread.
        source.position(source.position() + byteCount - samples * bytesPerSample());
    }

    /** Writes the first frames of the output to the target. */
    public void writeTo(int frames, ByteBuffer target) {
        for (int i = 0; i < frames * engine.channelCount; i++) {
            if (floatSamples) {
                target.putFloat(output[i]);
            } else {
                target.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(output[i]))));
            }
        }
    }

    public Object array() {
        return output;
    }

    /** Zeroes frames of input starting at the given sample index. */
    public void clearRange(int start, int frames) {
        Arrays.fill(input, start, start + frames * engine.channelCount, 0f);
    }

    public void flush() {
        Arrays.fill(input, 0f);
        Arrays.fill(output, 0f);
    }
}
