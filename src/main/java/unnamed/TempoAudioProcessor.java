/*
 * Wraps a TempoEngine to change speed, pitch and sample rate. Bytes enter through queueInput and
 * processed frames leave through getOutput. configure only records formats and sets formatChanged;
 * the engine is built or cleared in flush, and only while isActive holds, so an active flush must
 * follow configure before any input is queued. queueEndOfStream pads with silence to drain the
 * tail and trims the result to an estimated length. inputBytes and outputBytes count traffic since
 * the last flush and drive scaleTimestamp.
 */
package unnamed;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TempoAudioProcessor implements AudioProcessor {
  public TempoEngine tempoEngine;
  /**
   * Buffer handed out by the next getOutput call; EMPTY_BUFFER when nothing is waiting.
   */
  public ByteBuffer pendingOutput;
  public float speed;
  public float pitch;
  /**
   * -1 keeps the input sample rate.
   */
  public int requestedSampleRate;
  public AudioFormat inputFormat;
  public AudioFormat outputFormat;
  /**
   * Captured at the last active flush; scaleTimestamp reads these rather than the configured
   * formats.
   */
  public AudioFormat lastInputFormat;
  public AudioFormat lastOutputFormat;
  public ByteBuffer outputBuffer;
  public long inputBytes;
  public long outputBytes;
  /**
   * Set by configure and cleared only by reset, so every active flush after a configure builds a
   * new engine.
   */
  public boolean formatChanged;
  public boolean ended;

  @Override
  public final boolean isActive() {
    // A change smaller than 0.0001 counts as none: speed 1.00005 with pitch 1 and equal rates
    // leaves the processor inactive.
    return outputFormat.sampleRate != -1
        && (!(Math.abs(speed - 1f) < 0.0001f)
            || !(Math.abs(pitch - 1f) < 0.0001f)
            || outputFormat.sampleRate != inputFormat.sampleRate);
  }

  @Override
  public final boolean isEnded() {
    // With no engine, the end marker alone is enough; otherwise the engine must also hold no
    // output bytes.
    if (ended) {
      TempoEngine tempoEngine = this.tempoEngine;
      if (tempoEngine != null) {
        Checks.checkState(tempoEngine.outputFrameCount >= 0);
        int outputSamples = tempoEngine.outputFrameCount * tempoEngine.channelCount;
        if (tempoEngine.samples.bytesPerSample() * outputSamples != 0) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final ByteBuffer getOutput() {
    TempoEngine tempoEngine = this.tempoEngine;
    if (tempoEngine != null) {
      SampleBuffer samples = tempoEngine.samples;
      int channelCount = tempoEngine.channelCount;
      Checks.checkState(tempoEngine.outputFrameCount >= 0);
      int outputSamples = tempoEngine.outputFrameCount * channelCount;
      int outputBytes = samples.bytesPerSample() * outputSamples;
      // Growing the buffer only when it is too small lets it be reused across calls.
      if (outputBytes > 0) {
        if (this.outputBuffer.capacity() < outputBytes) {
          this.outputBuffer = ByteBuffer.allocateDirect(outputBytes).order(ByteOrder.nativeOrder());
        } else {
          this.outputBuffer.clear();
        }
        ByteBuffer buffer = this.outputBuffer;
        Checks.checkState(tempoEngine.outputFrameCount >= 0);
        // After clear, remaining is the full capacity, and capacity is at least outputBytes, so
        // every frame fits. For example, 2 channels of 2-byte samples with 100 frames give 400
        // bytes and read all 100.
        int framesToRead =
            Math.min(
                buffer.remaining() / (samples.bytesPerSample() * channelCount),
                tempoEngine.outputFrameCount);
        samples.writeTo(framesToRead, buffer);
        tempoEngine.outputFrameCount -= framesToRead;
        // Move the frames that were not read to the start of the array.
        System.arraycopy(
            samples.array(),
            framesToRead * channelCount,
            samples.array(),
            0,
            tempoEngine.outputFrameCount * channelCount);
        this.outputBuffer.flip();
        this.outputBytes += outputBytes;
        this.pendingOutput = this.outputBuffer;
      }
    }
    // Each buffer is handed out once. A second call with no new frames returns EMPTY_BUFFER.
    ByteBuffer output = pendingOutput;
    pendingOutput = EMPTY_BUFFER;
    return output;
  }

  @Override
  public final AudioFormat configure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    // Only encodings 2 and 4 are supported.
    if (inputAudioFormat.encoding != 2
        && inputAudioFormat.encoding != 4) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    // Input at 44100 Hz with requestedSampleRate -1 yields 44100 Hz output.
    int sampleRate =
        requestedSampleRate == -1
            ? inputAudioFormat.sampleRate
            : requestedSampleRate;
    inputFormat = inputAudioFormat;
    outputFormat =
        new AudioFormat(sampleRate, inputAudioFormat.channelCount, inputAudioFormat.encoding);
    // Nothing changes in the engine until the next active flush.
    formatChanged = true;
    return outputFormat;
  }

  @Override
  public final void queueEndOfStream() {
    TempoEngine tempoEngine = this.tempoEngine;
    if (tempoEngine != null) {
      int inputFrames = tempoEngine.inputFrameCount;
      float engineSpeed = tempoEngine.speed;
      float enginePitch = tempoEngine.pitch;
      double rate = tempoEngine.rate * enginePitch;
      int remainingFrames = tempoEngine.remainingInputToCopyFrameCount;
      // Estimates the output that the remaining input should yield. Uncopied frames are scaled by
      // speed over pitch; the copied, error and pitch frames are added; the sum is divided by rate
      // times pitch and rounded to nearest. With speed 2, pitch 1, rate 1 and 1000 uncopied
      // frames, that is 500.
      int expectedOutputFrames =
          tempoEngine.outputFrameCount
              + (int)
                  (((double) (inputFrames - remainingFrames) / (engineSpeed / enginePitch)
                          + remainingFrames
                          + tempoEngine.accumulatedSpeedAdjustmentError
                          + tempoEngine.pitchFrameCount)
                      / rate
                      + 0.5);
      tempoEngine.accumulatedSpeedAdjustmentError = 0.0;
      SampleBuffer samples = tempoEngine.samples;
      // Zeros after the buffered input let the engine process the last real frames.
      int paddingFrames = tempoEngine.maxRequiredFrameCount * 2;
      samples.ensureCapacity(paddingFrames + inputFrames);
      samples.clearRange(inputFrames * tempoEngine.channelCount, paddingFrames);
      tempoEngine.inputFrameCount = paddingFrames + tempoEngine.inputFrameCount;
      tempoEngine.processStreamInput();
      // Drops output beyond the estimate, which the padding produced, and clamps a negative
      // estimate to 0.
      if (tempoEngine.outputFrameCount > expectedOutputFrames) {
        tempoEngine.outputFrameCount = Math.max(expectedOutputFrames, 0);
      }
      // Input bookkeeping is cleared so the padding is never processed again.
      tempoEngine.inputFrameCount = 0;
      tempoEngine.remainingInputToCopyFrameCount = 0;
      tempoEngine.pitchFrameCount = 0;
    }
    ended = true;
  }

  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    if (!inputBuffer.hasRemaining()) {
      return;
    }
    TempoEngine tempoEngine = this.tempoEngine;
    // Throws NullPointerException if no engine has been built by flush.
    tempoEngine.getClass();
    int pos = inputBuffer.position();
    int limit = inputBuffer.limit();
    inputBytes += limit - pos;
    int byteCount = inputBuffer.remaining();
    SampleBuffer samples = tempoEngine.samples;
    // Rounds down. For example, 1002 bytes of 2-byte stereo give 250 frames, while inputBytes
    // still counts all 1002 bytes.
    int frameCount = byteCount / (samples.bytesPerSample() * tempoEngine.channelCount);
    samples.ensureCapacity(frameCount);
    samples.readFrom(byteCount, inputBuffer);
    tempoEngine.inputFrameCount += frameCount;
    tempoEngine.processStreamInput();
  }

  @Override
  public final void flush() {
    // While inactive, the engine and the last formats are left as they are, but the counters below
    // are still reset.
    if (isActive()) {
      lastInputFormat = inputFormat;
      lastOutputFormat = outputFormat;
      // Without a format change, the existing engine restarts at its current settings with all
      // counters and samples cleared.
      if (formatChanged) {
        tempoEngine =
            new TempoEngine(
                lastInputFormat.sampleRate,
                lastInputFormat.channelCount,
                speed,
                pitch,
                lastOutputFormat.sampleRate,
                lastInputFormat.encoding == 4);
      } else if (tempoEngine != null) {
        tempoEngine.inputFrameCount = 0;
        tempoEngine.outputFrameCount = 0;
        tempoEngine.pitchFrameCount = 0;
        tempoEngine.oldRatePosition = 0;
        tempoEngine.newRatePosition = 0;
        tempoEngine.remainingInputToCopyFrameCount = 0;
        tempoEngine.prevPeriod = 0;
        tempoEngine.accumulatedSpeedAdjustmentError = 0.0;
        tempoEngine.samples.flush();
      }
    }
    pendingOutput = EMPTY_BUFFER;
    inputBytes = 0L;
    outputBytes = 0L;
    ended = false;
  }

  @Override
  public final long scaleTimestamp(long timestampUs) {
    // Until 1024 output bytes exist, the timestamp is simply divided by speed: 1,000,000 at speed
    // 2 gives 500,000.
    if (outputBytes < 1024L) {
      return (long) ((double) timestampUs / speed);
    }
    TempoEngine tempoEngine = this.tempoEngine;
    tempoEngine.getClass();
    // pendingOutputBytes is the input counted so far minus the bytes still buffered in the engine,
    // that is, input the engine has consumed.
    int bufferedSamples = tempoEngine.inputFrameCount * tempoEngine.channelCount;
    long pendingOutputBytes =
        inputBytes - tempoEngine.samples.bytesPerSample() * bufferedSamples;
    // Scales by the ratio of output bytes to consumed input bytes, rounding down. When the rates
    // differ, each side is multiplied by the opposite format's rate.
    return lastOutputFormat.sampleRate == lastInputFormat.sampleRate
        ? Util.scaleLargeTimestamp(
            timestampUs, outputBytes, pendingOutputBytes, RoundingMode.DOWN)
        : Util.scaleLargeTimestamp(
            timestampUs,
            outputBytes * lastInputFormat.sampleRate,
            pendingOutputBytes * lastOutputFormat.sampleRate,
            RoundingMode.DOWN);
  }

  @Override
  public final void reset() {
    // Also drops the engine, so configure and an active flush are needed before input can be
    // queued again.
    speed = 1f;
    pitch = 1f;
    inputFormat = AudioFormat.NOT_SET;
    outputFormat = AudioFormat.NOT_SET;
    lastInputFormat = AudioFormat.NOT_SET;
    lastOutputFormat = AudioFormat.NOT_SET;
    outputBuffer = pendingOutput = EMPTY_BUFFER;
    requestedSampleRate = -1;
    formatChanged = false;
    tempoEngine = null;
    inputBytes = 0L;
    outputBytes = 0L;
    ended = false;
  }
}
