/*
 * Exposes one track of a ChunkedMediaPeriod through the SampleReader interface by delegating to
 * that track's sample queue in the parent. Reads and skips return early while the parent has a
 * reset pending. Otherwise they enable the track on the parent before touching its queue, and
 * disable it again when a read yields -3 or a skip consumes nothing. Error checks raise the
 * queue's own error first, then a stored load error, then a loader error once its count passes a
 * threshold.
 */
package unnamed;

import java.io.IOException;

/** Adapts a {@link ChunkedMediaPeriod} to provide a single track to a renderer. */
public final class TrackSampleStream implements SampleReader {
  public final ChunkedMediaPeriod parent;
  public final int track;

  public TrackSampleStream(ChunkedMediaPeriod parent, int track) {
    this.parent = parent;
    this.track = track;
  }

  @Override
  public boolean isReady() {
    // The track is ready only with no pending reset and when the queue, told whether loading has
    // finished, reports it is ready.
    return !parent.isPendingReset()
        && parent.sampleQueues[track].isReady(parent.loadingFinished);
  }

  @Override
  public void maybeThrowError() {
    try {
      int trackIndex = track;
      ChunkedMediaPeriod chunkedMediaPeriod = parent;
      TrackSampleQueue sampleQueue = chunkedMediaPeriod.sampleQueues[trackIndex];
      sampleQueue.maybeThrowError();
      LoadResultHolder loadErrorHandlingPolicy = chunkedMediaPeriod.loadResult;
      int preferredQueueSize = chunkedMediaPeriod.chunkSource.getPreferredQueueSize(chunkedMediaPeriod.positionUs);
      IOException loadError = (IOException) loadErrorHandlingPolicy.tertiary;
      if (loadError != null) {
        throw loadError;
      }
      ChunkLoadState loader = (ChunkLoadState) loadErrorHandlingPolicy.secondary;
      if (loader != null) {
        // Integer.MIN_VALUE means no size was given, so the loader's own retry count is used.
        boolean clippedStart = preferredQueueSize != Integer.MIN_VALUE;
        if (!clippedStart) {
          preferredQueueSize = loader.minRetryCount;
        }
        IOException errorContinuable = loader.currentError;
        // A loader error is thrown only once the error count passes the preferred queue
        // size, or the loader's minimum retry count when no size was given.
        if (errorContinuable != null && loader.errorCount > preferredQueueSize) {
          throw errorContinuable;
        }
      }
    } catch (Throwable continuation) {
      // Checked IOExceptions leave unchanged through the generic cast, so this method needs no
      // throws clause.
      throw sneakyThrow(continuation);
    }
  }

  @Override
  public int readData(FormatSlot formatHolder, InputSampleBuffer buffer, int readFlags) {
    ChunkedMediaPeriod chunkedMediaPeriod = parent;
    if (chunkedMediaPeriod.isPendingReset()) {
      // -3 is returned without touching the queue while a reset is pending.
      return -3;
    }
    int trackIndex = track;
    chunkedMediaPeriod.enableTrack(trackIndex);
    TrackSampleQueue sampleQueue = chunkedMediaPeriod.sampleQueues[trackIndex];
    boolean loadingFinished = chunkedMediaPeriod.loadingFinished;
    int data = sampleQueue.readData(formatHolder, buffer, readFlags, loadingFinished);
    // Only a -3 result from the queue disables the track again; any other result leaves it
    // enabled.
    boolean clippedStart = -3 == data;
    if (clippedStart) {
      chunkedMediaPeriod.disableTrack(trackIndex);
    }
    return data;
  }

  @Override
  public int skipData(long positionUs) {
    ChunkedMediaPeriod chunkedMediaPeriod = parent;
    if (chunkedMediaPeriod.isPendingReset()) {
      return 0;
    }
    int trackIndex = track;
    chunkedMediaPeriod.enableTrack(trackIndex);
    TrackSampleQueue sampleQueue = chunkedMediaPeriod.sampleQueues[trackIndex];
    boolean loadingFinished = chunkedMediaPeriod.loadingFinished;
    int skipCount = sampleQueue.skipCount(positionUs, loadingFinished);
    // The count computed for positionUs is skipped at once. For example, a count of 0 skips
    // nothing and disables the track below.
    sampleQueue.skip(skipCount);
    boolean clippedStart = skipCount == 0;
    if (clippedStart) {
      chunkedMediaPeriod.disableTrack(trackIndex);
    }
    return skipCount;
  }

  /**
   * Rethrows any Throwable, checked or not, by casting it to the inferred type parameter; no value
   * is ever returned.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
