/*
 * Contract for a decoder backend that takes frames through queueFrame and produces output through
 * processOutputBuffer and renderFrames. It also exposes lifecycle calls and output controls such
 * as surface, volume, mute and low-latency mode.
 */
package unnamed;

import android.view.Surface;

import java.util.List;

public interface MediaCodecAdapter {
    void clearOutput();

    Surface getInputSurface();

    void initDecoder(SinkListener listener, CallbackExecutor executor);

    boolean isEnded();

    boolean isInitialized();

    void prepareForDecoding();

    boolean processOutputBuffer(long timeUs, FrameCallback callback);

    void queueFrame(TrackFormat format, long timeUs, int type, List items);

    void release();

    void reset();

    void setDecoderConfigs(List configs);

    void setLowLatency(boolean enabled);

    void setMuted(boolean muted);

    void setOutputMode(int mode);

    void setOutputSurface(Surface surface, SurfaceSize size);

    void setStartPosition(long positionUs);

    void setStreamOffset(StreamOffset offset);

    void setVolume(float volume);

    void signalEndOfStream();

    void start();

    void stop();

    boolean supportsFormat(TrackFormat format);

    boolean flushPipeline(boolean flag);

    /**
     * The only method declared to throw a checked exception, so callers of renderFrames must
     * handle RenderException.
     */
    void renderFrames(long positionUs, long elapsedRealtimeUs) throws RenderException;
}
