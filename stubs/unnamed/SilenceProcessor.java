// Stands in for media3 SilenceSkippingAudioProcessor with skipping off (its default): 16-bit PCM passes through.
package unnamed;

import java.nio.ByteBuffer;

public final class SilenceProcessor implements AudioProcessor {
    private ByteBuffer output = EMPTY_BUFFER;
    private boolean inputEnded;

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        return inputAudioFormat;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        output = inputBuffer.slice();
        inputBuffer.position(inputBuffer.limit());
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer result = output;
        output = EMPTY_BUFFER;
        return result;
    }

    @Override
    public boolean isEnded() {
        return inputEnded && !output.hasRemaining();
    }

    @Override
    public void flush() {
        output = EMPTY_BUFFER;
        inputEnded = false;
    }

    @Override
    public void reset() {
        flush();
    }

    @Override
    public long scaleTimestamp(long timestampUs) {
        return timestampUs;
    }
}
