// Stands in for media3 ParsableByteArray: a byte array with a read position and a limit.
package unnamed;

import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

public class ParsableBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBuffer(int limit) {
        this(new byte[limit], limit);
    }

    public ParsableBuffer(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Empties the buffer: the position goes to 0 and the limit to the given value. */
    public void reset(int limit) {
        // Unlike media3, which gives a new array when the limit exceeds the capacity, this keeps
        // the array.
        this.position = 0;
        this.limit = limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Grows the array to at least the given size, keeping its contents. */
    public void ensureCapacity(int size) {
        if (data.length < size) {
            data = Arrays.copyOf(data, size);
        }
    }

    /** The two bytes at the given offset from the position, without moving it. */
    public char peekChar(int offset, ByteOrder order) {
        int first = data[position + offset] & 0xFF;
        int second = data[position + offset + 1] & 0xFF;
        return (char) (order == ByteOrder.BIG_ENDIAN ? first << 8 | second : second << 8 | first);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** A big-endian 32-bit value. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
