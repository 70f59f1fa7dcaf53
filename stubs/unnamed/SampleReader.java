// Stands in for media3 SampleStream: one track's samples as a renderer reads them.
package unnamed;

public interface SampleReader {
    boolean isReady();

    void maybeThrowError();

    /** -5 when a format was read, -4 when a sample or the end of the stream was, -3 when nothing was. */
    int readData(FormatSlot formatHolder, InputSampleBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
