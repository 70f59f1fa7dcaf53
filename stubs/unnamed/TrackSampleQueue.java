// Stands in for media3 SampleQueue: a track's format and queued samples, read in order.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class TrackSampleQueue {
    public final ArrayList<Sample> samples = new ArrayList<>();
    public TrackFormat format;
    public int readIndex;
    public IOException error;

    public boolean isReady(boolean loadingFinished) {
        return readIndex < samples.size() || loadingFinished;
    }

    public void maybeThrowError() throws IOException {
        if (error != null) {
            throw error;
        }
    }

    /** Hands out the format first if the holder lacks it, then the next sample, then the end of the stream. */
    public int readData(FormatSlot formatHolder, InputSampleBuffer buffer, int readFlags, boolean loadingFinished) {
        // readFlags is ignored, so a peek still moves readIndex on, unlike media3's SampleQueue.
        if (format != null && formatHolder.format != format) {
            formatHolder.format = format;
            return -5;
        }
        if (readIndex < samples.size()) {
            Sample sample = samples.get(readIndex++);
            buffer.timeUs = sample.timeUs;
            buffer.data = sample.data;
            return -4;
        }
        if (loadingFinished) {
            buffer.endOfStream = true;
            return -4;
        }
        return -3;
    }

    /** How many unread samples start at or before timeUs. */
    public int skipCount(long timeUs, boolean loadingFinished) {
        int count = 0;
        while (readIndex + count < samples.size() && samples.get(readIndex + count).timeUs <= timeUs) {
            count++;
        }
        return count;
    }

    public void skip(int count) {
        readIndex += count;
    }
}
