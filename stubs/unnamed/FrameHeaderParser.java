// Stands in for media3 FlacFrameReader: checks a FLAC frame header and reads its first sample number.
package unnamed;

public final class FrameHeaderParser {
    private FrameHeaderParser() {}

    /**
     * Reads a frame header at the buffer's position. True if it starts with the sync word, has no
     * reserved values and its CRC-8 matches; the frame's first sample goes to sampleNumber.
     */
    public static boolean checkFrameHeader(ParsableBuffer buffer, SeekParams params, int syncWord,
            ScratchBuffer sampleNumber) {
        int start = buffer.position;
        if (buffer.limit - start < 6 || buffer.peekChar(0, java.nio.ByteOrder.BIG_ENDIAN) != syncWord) {
            return false;
        }
        buffer.position += 2;
        int sizeAndRate = buffer.readUnsignedByte();
        int blockSizeCode = sizeAndRate >> 4;
        int sampleRateCode = sizeAndRate & 0xF;
        int channelsAndDepth = buffer.readUnsignedByte();
        // Only reserved codes are rejected; media3 also checks these codes against the stream's
        // block size, sample rate, channels and bit depth.
        if (blockSizeCode == 0 || sampleRateCode == 15 || channelsAndDepth >> 4 > 10
                || (channelsAndDepth >> 1 & 7) == 3 || (channelsAndDepth & 1) != 0) {
            return false;
        }
        // The frame or sample number, coded like UTF-8 in up to 7 bytes.
        int first = buffer.readUnsignedByte();
        int extra = 0;
        while (extra < 7 && (first & 0x80 >> extra) != 0) {
            extra++;
        }
        if (extra == 1 || first == 0xFF) {
            return false;
        }
        long number = first & 0x7F >> extra;
        for (int i = 1; i < extra; i++) {
            if (buffer.position >= buffer.limit) {
                return false;
            }
            int next = buffer.readUnsignedByte();
            if ((next & 0xC0) != 0x80) {
                return false;
            }
            number = number << 6 | next & 0x3F;
        }
        // The optional size and rate bytes are skipped unread, not checked as in media3.
        int optional = (blockSizeCode == 6 ? 1 : blockSizeCode == 7 ? 2 : 0)
                + (sampleRateCode == 12 ? 1 : sampleRateCode == 13 || sampleRateCode == 14 ? 2 : 0);
        if (buffer.position + optional >= buffer.limit) {
            return false;
        }
        buffer.position += optional;
        int crc = 0;
        for (int i = start; i < buffer.position; i++) {
            crc ^= buffer.data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
            }
        }
        if (crc != buffer.readUnsignedByte()) {
            return false;
        }
        // A fixed-blocking stream (sync word ending in 0) numbers frames, a variable one numbers samples.
        sampleNumber.position = (syncWord & 1) == 0 ? number * params.blockSize : number;
        return true;
    }
}
