package unnamed;

import java.nio.ByteOrder;

/** A {@link Seeker} that seeks by searching the input for frames that start with a sync word. */
public final class SyncSeeker implements Seeker {

  public final ScratchBuffer sampleBuffer;

  public final SeekParams seekTable;
  public final int syncWord;

  public SyncSeeker(SeekParams seekTable, int syncWord) {
    this.seekTable = seekTable;
    this.syncWord = syncWord;
    this.sampleBuffer = new ScratchBuffer(0);
  }

  @Override
  public final SeekResult seek(
      ExtractorInput input, long targetPosition) {
    long inputPosition = input.getPosition();

    // Get the lower bound for the seek.
    long lowerBoundSeekPosition = findSyncPosition(input);
    long lowerBoundTimeUs = input.getPeekPosition();

    // Advance far enough to allow searching past the lower bound.
    input.skip(Math.max(6, seekTable.skipSize));

    // Get the upper bound for the seek.
    long upperBoundSeekPosition = findSyncPosition(input);
    long upperBoundTimeUs = input.getPeekPosition();

    SeekResult seekResult;
    if (lowerBoundSeekPosition <= targetPosition && upperBoundSeekPosition > targetPosition) {
      seekResult =
          new SeekResult(0, -9223372036854775807L, lowerBoundTimeUs);
    } else if (upperBoundSeekPosition <= targetPosition) {
      seekResult =
          new SeekResult(-2, upperBoundSeekPosition, upperBoundTimeUs);
    } else {
      seekResult =
          new SeekResult(-1, lowerBoundSeekPosition, inputPosition);
    }
    return seekResult;
  }

  public final long findSyncPosition(ExtractorInput input) {
    while (input.getPeekPosition() < input.getLength() - 6L) {
      long framePosition = input.getPeekPosition();
      ParsableBuffer buffer = new ParsableBuffer(17);
      input.peekFully(buffer.data, 0, 2);
      boolean found = false;
      if (buffer.peekChar(0, ByteOrder.BIG_ENDIAN) == syncWord) {
        byte[] data = buffer.data;
        int bytesRead = 0;
        // Peek the rest of the header, stopping early at the end of the input.
        while (bytesRead < 15) {
          int read = input.peek(data, 2 + bytesRead, 15 - bytesRead);
          if (read == -1) {
            break;
          }
          bytesRead += read;
        }
        buffer.setLimit(bytesRead + 2);
        input.resetPeekPosition();
        input.skip((int) (framePosition - input.getPosition()));
        found = FrameHeaderParser.checkFrameHeader(buffer, seekTable, syncWord, sampleBuffer);
      } else {
        input.resetPeekPosition();
        input.skip((int) (framePosition - input.getPosition()));
      }
      if (found) {
        break;
      }
      input.skip(1);
    }
    if (input.getPeekPosition() >= input.getLength() - 6L) {
      input.skip((int) (input.getLength() - input.getPeekPosition()));
      return seekTable.sampleCount;
    }
    return sampleBuffer.position;
  }
}
