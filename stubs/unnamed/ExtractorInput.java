// Stands in for media3 ExtractorInput: a read position plus a peek position that runs ahead of it.
package unnamed;

import java.io.EOFException;

public interface ExtractorInput {
    /** Peeks up to length bytes at the peek position; -1 at the end of the input. */
    int peek(byte[] target, int offset, int length);

    void peekFully(byte[] target, int offset, int length);

    /** Moves the peek position forward by length bytes. */
    void skip(int length);

    void resetPeekPosition();

    long getPosition();

    long getPeekPosition();

    /** The input's length, or -1 if unknown. */
    long getLength();

    void readFully(byte[] target, int offset, int length) throws EOFException;

    void skipFully(int length) throws EOFException;
}
