package unnamed;

import java.io.EOFException;

/**
 * Mode 1 reads packets from paged input using lacing values; any other
 * mode holds the settings for a {@link NetworkDataSource} built by
 * {@link #create()}. Both modes share the same fields.
 */
public final class LacingReader implements SourceFactory {
   public Object buffer;
   public int lacingOffset;
   public int segmentIndex;
   public boolean packetDone;
   public final Object source;

   @Override
   public DataSource create() {
      return new NetworkDataSource((String) this.buffer, this.segmentIndex, this.lacingOffset, this.packetDone, (MethodCall) this.source);
   }

   public LacingReader(final int mode) {
      switch (mode) {
         case 1:
            this.source = new PageHeader();
            // 65025 = 255 * 255. That is 255 segments of at most 255 bytes each, the largest page
            // payload.
            this.buffer = new ParsableBuffer(new byte[65025], 0);
            // -1 means no page is loaded, so the next readPacket reads a page header first.
            this.segmentIndex = -1;
            return;
         default:
            this.source = new MethodCall(6);
            this.segmentIndex = 8000;
            this.lacingOffset = 8000;
            return;
      }
   }

   /** Sums lacing values from startIndex up to and including the first one
    * below 255, or to the end of the page; the count read goes to lacingOffset. */
   public int readLacingValue(final int startIndex) {
      // Example: segment sizes {255, 255, 10} from index 0 give 520, with lacingOffset 3. If the
      // page ends after the two 255s, the result is 510 with lacingOffset 2, and the packet
      // continues on the next page.
      int size = 0;
      this.lacingOffset = 0;
      int value;
      do {
         if (startIndex + this.lacingOffset >= ((PageHeader)this.source).segmentCount) {
            return size;
         }

         int[] psArrayLacing = ((PageHeader)this.source).segmentSizes;
         this.lacingOffset += 1;
         value = psArrayLacing[startIndex + this.lacingOffset - 1];
         size += value;
      } while (value == 255);

      return size;
   }

   public boolean readPacket(final ExtractorInput input) throws EOFException, ParserException {
      Checks.checkArgument(input != null);
      PageHeader payloadReader = (PageHeader)this.source;
      final ParsableBuffer dest = (ParsableBuffer)this.buffer;
      int endPos;
      int size;
      // A finished packet stays in the buffer until the next call, which clears it before reading.
      if (this.packetDone) {
         this.packetDone = false;
         dest.reset(0);
      }

      while (!this.packetDone) {
         if (this.segmentIndex < 0) {
            if (!payloadReader.seekToPage(input, -1L) || !payloadReader.read(input, true)) {
               // Returns false when no further page can be found or read.
               return false;
            }

            size = payloadReader.headerSize;
            int start;
            // A continued packet at the start of a fresh buffer is skipped.
            if ((payloadReader.flags & 1) == 1 && dest.limit == 0) {
               size += this.readLacingValue(0);
               start = this.lacingOffset;
            } else {
               start = 0;
            }

            try {
               // Skips the header plus any skipped continuation bytes.
               input.skipFully(size);
            } catch (EOFException e) {
               return false;
            }

            this.segmentIndex = start;
         }

         size = this.readLacingValue(this.segmentIndex);
         endPos = this.segmentIndex + this.lacingOffset;
         if (size > 0) {
            dest.ensureCapacity(dest.limit + size);
            byte[] data = dest.data;
            int offset = dest.limit;

            try {
               input.readFully(data, offset, size);
            } catch (EOFException e) {
               return false;
            }

            dest.setLimit(dest.limit + size);
            // The packet is complete when its last lacing value is below 255. A trailing 255 means
            // it continues on the next page.
            this.packetDone = payloadReader.segmentSizes[endPos - 1] != 255;
         }

         // The page is used up, so the next loop iteration reads a new page.
         if (endPos == payloadReader.segmentCount) {
            endPos = -1;
         }

         this.segmentIndex = endPos;
      }

      return true;
   }
}
