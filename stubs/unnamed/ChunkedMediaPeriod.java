// Stands in for media3 ProgressiveMediaPeriod: per-track sample queues filled by a loader, read by sample streams.
package unnamed;

public class ChunkedMediaPeriod implements ExtractorOutput {
    /** Stands in for media3 LoadErrorHandlingPolicy: the errors a load may have before they are thrown. */
    public interface ChunkSource {
        int getPreferredQueueSize(int dataType);
    }

    public final TrackSampleQueue[] sampleQueues;
    public final boolean[] enabledTracks;
    public final LoadResultHolder loadResult;
    public final ChunkSource chunkSource;
    /** The data type handed to the chunk source. */
    public int positionUs;
    public boolean loadingFinished;
    /** Where a pending reset goes; -9223372036854775807 (C.TIME_UNSET) when none is pending. */
    public long pendingResetPositionUs = -9223372036854775807L;

    public ChunkedMediaPeriod(TrackSampleQueue[] sampleQueues, LoadResultHolder loadResult, ChunkSource chunkSource) {
        this.sampleQueues = sampleQueues;
        this.enabledTracks = new boolean[sampleQueues.length];
        this.loadResult = loadResult;
        this.chunkSource = chunkSource;
    }

    public boolean isPendingReset() {
        return pendingResetPositionUs != -9223372036854775807L;
    }

    public void enableTrack(int track) {
        enabledTracks[track] = true;
    }

    public void disableTrack(int track) {
        enabledTracks[track] = false;
    }
}
