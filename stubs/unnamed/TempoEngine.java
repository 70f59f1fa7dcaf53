// Stands in for media3's Sonic time-stretcher: a plain resampler that plays the PCM it gets at speed * rate
// (pitch shifts with it). Counters keep the names TempoAudioProcessor reads.
package unnamed;

public final class TempoEngine {
    public final int channelCount;
    public final float speed;
    public final float pitch;
    /** Input sample rate over output sample rate. */
    public final float rate;
    public final SampleBuffer samples;
    /** No look-ahead window, so no padding is needed at the end. */
    public final int maxRequiredFrameCount = 0;
    public int inputFrameCount;
    public int outputFrameCount;
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    public int remainingInputToCopyFrameCount;
    public int prevPeriod;
    /** Input frames the next call skips before its first output frame (the fraction carried over). */
    public double accumulatedSpeedAdjustmentError;

    public TempoEngine(int inputSampleRate, int channelCount, float speed, float pitch, int outputSampleRate,
            boolean floatSamples) {
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        this.rate = (float) inputSampleRate / outputSampleRate;
        this.samples = new SampleBuffer(this, floatSamples);
    }

    /** Turns all buffered input into output: each output frame is the input frame at the next step. */
    public void processStreamInput() {
        // Pitch is never applied here, while Sonic changes pitch apart from speed.
        double step = (double) speed * rate;
        double position = accumulatedSpeedAdjustmentError;
        while ((int) position < inputFrameCount) {
            samples.ensureOutputCapacity(outputFrameCount + 1);
            System.arraycopy(samples.input, (int) position * channelCount, samples.output,
                    outputFrameCount * channelCount, channelCount);
            outputFrameCount++;
            position += step;
        }
        accumulatedSpeedAdjustmentError = Math.max(0, position - inputFrameCount);
        inputFrameCount = 0;
    }
}
