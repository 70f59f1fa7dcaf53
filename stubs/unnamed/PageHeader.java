// Stands in for media3 OggPageHeader: finds and reads the header of an Ogg page.
package unnamed;

import java.io.EOFException;

public final class PageHeader {
    public int flags;
    public int segmentCount;
    public int headerSize;
    public final int[] segmentSizes = new int[255];
    private final byte[] scratch = new byte[27];

    /**
     * Moves the read position to the next "OggS" capture pattern before limit (-1: no limit).
     * False if the input ends first.
     */
    public boolean seekToPage(ExtractorInput input, long limit) throws EOFException {
        while (limit == -1 || input.getPosition() + 4 <= limit) {
            input.resetPeekPosition();
            int read = 0;
            while (read < 4) {
                int count = input.peek(scratch, read, 4 - read);
                if (count == -1) {
                    input.resetPeekPosition();
                    return false;
                }
                read += count;
            }
            input.resetPeekPosition();
            if (scratch[0] == 'O' && scratch[1] == 'g' && scratch[2] == 'g' && scratch[3] == 'S') {
                return true;
            }
            input.skipFully(1);
        }
        return false;
    }

    /**
     * Peeks the page header at the read position. On a short or malformed header, quiet gives false;
     * otherwise it throws.
     */
    public boolean read(ExtractorInput input, boolean quiet) throws EOFException, ParserException {
        input.resetPeekPosition();
        if (!peek(input, scratch, 27)) {
            if (quiet) {
                return false;
            }
            throw new EOFException();
        }
        if (scratch[0] != 'O' || scratch[1] != 'g' || scratch[2] != 'g' || scratch[3] != 'S' || scratch[4] != 0) {
            if (quiet) {
                return false;
            }
            throw new ParserException("Not an Ogg page header", null);
        }
        // Only flags and the segment table are kept, where media3 also reads granule position,
        // serial and sequence numbers, checksum, and sums the body size.
        flags = scratch[5] & 0xFF;
        segmentCount = scratch[26] & 0xFF;
        headerSize = 27 + segmentCount;
        byte[] table = new byte[segmentCount];
        if (!peek(input, table, segmentCount)) {
            if (quiet) {
                return false;
            }
            throw new EOFException();
        }
        for (int i = 0; i < segmentCount; i++) {
            segmentSizes[i] = table[i] & 0xFF;
        }
        return true;
    }

    private static boolean peek(ExtractorInput input, byte[] target, int length) {
        for (int read = 0; read < length; ) {
            int count = input.peek(target, read, length - read);
            if (count == -1) {
                return false;
            }
            read += count;
        }
        return true;
    }
}
