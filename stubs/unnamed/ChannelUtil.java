// Stands in for media3 CeaUtil: hands the CEA-608/708 caption data in SEI messages (ATSC A/53) to track outputs.
package unnamed;

public final class ChannelUtil {
    private ChannelUtil() {}

    /** Walks the SEI messages in the buffer; each ATSC caption payload (type 4, "GA94") goes to every output. */
    public static void sendValue(long timeUs, ParsableBuffer sei, TrackOutput[] outputs) {
        while (sei.limit - sei.position > 1) {
            int type = readCoded(sei);
            int size = readCoded(sei);
            int next = sei.position + size;
            if (size < 0 || next > sei.limit) {
                break;
            }
            if (type == 4 && size >= 8) {
                int country = sei.readUnsignedByte();
                int provider = sei.readUnsignedByte() << 8 | sei.readUnsignedByte();
                int userIdentifier = sei.readInt();
                if (country == 0xB5 && provider == 0x31 && userIdentifier == 0x47413934) {
                    sendValueDirect(timeUs, sei, outputs);
                }
            }
            sei.position = next;
        }
    }

    /** Reads cc_data() from its user_data_type_code (3) on, and writes its cc_count triplets as one sample. */
    public static void sendValueDirect(long timeUs, ParsableBuffer ccData, TrackOutput[] outputs) {
        if (ccData.limit - ccData.position < 3 || ccData.readUnsignedByte() != 3) {
            return;
        }
        int flags = ccData.readUnsignedByte();
        ccData.position++; // em_data
        if ((flags & 0x40) == 0) {
            return;
        }
        int length = Math.min((flags & 0x1F) * 3, ccData.limit - ccData.position);
        int start = ccData.position;
        for (TrackOutput output : outputs) {
            ccData.position = start;
            output.sampleData(ccData, length);
            // Metadata is written even when timeUs is C.TIME_UNSET; media3 writes sample metadata
            // only for a set time.
            output.sampleMetadata(timeUs, 1, length, 0);
        }
    }

    /** An SEI payload type or size: bytes of 255 add up until a smaller one ends it; -1 at the end of the buffer. */
    private static int readCoded(ParsableBuffer buffer) {
        int value = 0;
        int b;
        do {
            if (buffer.position >= buffer.limit) {
                return -1;
            }
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 255);
        return value;
    }
}
