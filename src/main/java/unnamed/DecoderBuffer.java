/*
 * Pairs a decoder buffer index with its ByteBuffer, so both travel as one value.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class DecoderBuffer {
    public final int bufferIndex;
    public final ByteBuffer buffer;

    public DecoderBuffer(int i, ByteBuffer byteBuffer) {
        this.bufferIndex = i;
        this.buffer = byteBuffer;
    }
}
