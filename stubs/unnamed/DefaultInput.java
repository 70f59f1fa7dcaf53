// Stands in for media3 DefaultExtractorInput: an ExtractorInput over a DataSource, buffering what is peeked.
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

public final class DefaultInput implements ExtractorInput {
    public final DataSource dataSource;
    public final long length;
    public long position;
    /** How far the peek position runs ahead of the read position. */
    public int peekPosition;
    /** Bytes read from the source but not yet consumed, starting at the read position. */
    private byte[] peekBuffer = new byte[8192];
    private int peekLength;

    public DefaultInput(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
    }

    /** Reads from the source until the buffer holds the given count; false if the source ends first. */
    private boolean fill(int count) {
        if (peekBuffer.length < count) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(count, peekBuffer.length * 2));
        }
        try {
            while (peekLength < count) {
                int read = dataSource.read(peekBuffer, peekLength, peekBuffer.length - peekLength);
                if (read == -1) {
                    return false;
                }
                peekLength += read;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    private void consume(int count) {
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekLength - count);
        peekLength -= count;
        peekPosition = Math.max(0, peekPosition - count);
        position += count;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        if (peekPosition == peekLength && !fill(peekPosition + 1)) {
            return -1;
        }
        int count = Math.min(length, peekLength - peekPosition);
        System.arraycopy(peekBuffer, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        if (!fill(peekPosition + length)) {
            // End of input comes out as an UncheckedIOException around EOFException; media3's
            // peekFully throws the EOFException itself.
            throw new UncheckedIOException(new EOFException());
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, length);
        peekPosition += length;
    }

    /** Moves the peek position forward, stopping at the end of the input. */
    @Override
    public void skip(int length) {
        // Only the peek position moves here; media3's skip moves the read position, as
        // advancePeekPosition moves the peek one.
        fill(peekPosition + length);
        peekPosition = Math.min(peekPosition + length, peekLength);
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return position + peekPosition;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws EOFException {
        if (!fill(length)) {
            throw new EOFException();
        }
        System.arraycopy(peekBuffer, 0, target, offset, length);
        consume(length);
    }

    @Override
    public void skipFully(int length) throws EOFException {
        if (!fill(length)) {
            throw new EOFException();
        }
        consume(length);
    }
}
