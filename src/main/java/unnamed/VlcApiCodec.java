package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The VLC player API's message codec: the standard codec, plus its messages as a type id (129
 * create, 130 set media) followed by their field list.
 */
public final class VlcApiCodec extends AccessibilityCodec {
    public static final VlcApiCodec INSTANCE = new VlcApiCodec();

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            // Type ids above 127 are negative as Java bytes, hence the casts. These ids must not
            // collide with the standard codec's types.
            case (byte) 129:
                return CreatePlayerMessage.fromList((List<Object>) readValue(buffer));
            case (byte) 130:
                return MediaSourceMessage.fromList((List<Object>) readValue(buffer));
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream out, Object value) {
        // Writes the type byte first, then the field list through the standard list encoding,
        // which is exactly what readValueOfType reads back.
        if (value instanceof CreatePlayerMessage) {
            out.write(129);
            writeValue(out, ((CreatePlayerMessage) value).toList());
        } else if (value instanceof MediaSourceMessage) {
            out.write(130);
            writeValue(out, ((MediaSourceMessage) value).toList());
        } else {
            super.writeValue(out, value);
        }
    }
}
