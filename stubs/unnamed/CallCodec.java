// Stand-in for Flutter's StandardMethodCodec: method calls and success/error envelopes over the
// standard message codec.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class CallCodec {
    public static final CallCodec INSTANCE = new CallCodec(AccessibilityCodec.INSTANCE);

    public final AccessibilityCodec messageCodec;

    public CallCodec(AccessibilityCodec messageCodec) {
        this.messageCodec = messageCodec;
    }

    public ByteBuffer encodeMethodCall(MethodCall call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        messageCodec.writeValue(out, call.method);
        messageCodec.writeValue(out, call.arguments);
        return wrap(out);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.nativeOrder());
        Object method = messageCodec.readValue(message);
        Object arguments = messageCodec.readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccess(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        messageCodec.writeValue(out, result);
        return wrap(out);
    }

    public ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        messageCodec.writeValue(out, errorCode);
        messageCodec.writeValue(out, errorMessage);
        messageCodec.writeValue(out, errorDetails);
        return wrap(out);
    }

    private static ByteBuffer wrap(ByteArrayOutputStream out) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
        buffer.put(out.toByteArray());
        return buffer;
    }

    /** [result] for a success envelope, [code, message, details] for an error envelope. */
    public List decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        byte flag = envelope.get();
        List out = new ArrayList();
        out.add(messageCodec.readValue(envelope));
        // Flutter's codec throws a FlutterException for an error envelope rather than returning
        // its fields.
        if (flag != 0) {
            out.add(messageCodec.readValue(envelope));
            out.add(messageCodec.readValue(envelope));
        }
        if (flag > 1 || envelope.hasRemaining()) {
            throw new IllegalArgumentException("Envelope corrupted");
        }
        return out;
    }
}
