// Stand-in for two Flutter pieces merged under one name: with a messenger, the KeyEventChannel
// ("flutter/keyevent", JSON messages); with (2, channel), the message handler of the accessibility
// channel (LoadResultHolder kind 3).
package unnamed;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessageHandlerAdapter implements MessageHandler {
    public final int kind;
    public final Object owner;

    public MessageHandlerAdapter(BinaryMessenger messenger) {
        this.kind = 0;
        this.owner = messenger;
    }

    public MessageHandlerAdapter(int kind, LoadResultHolder channel) {
        this.kind = kind;
        this.owner = channel;
    }

    /** Sends the key event to the framework; the callback gets whether the framework handled it. */
    public void sendFlutterKeyEvent(KeyEvent event, boolean isKeyUp, KeyEventCallback callback) {
        // Flutter's message also carries plainCodePoint, productId and, for a combined character,
        // character, which this one leaves out.
        JSONObject message = new JSONObject();
        try {
            message.put("type", isKeyUp ? "keyup" : "keydown");
            message.put("keymap", "android");
            message.put("flags", event.getFlags());
            message.put("codePoint", event.getUnicodeChar());
            message.put("keyCode", event.getKeyCode());
            message.put("scanCode", event.getScanCode());
            message.put("metaState", event.getMetaState());
            message.put("source", event.getSource());
            message.put("deviceId", event.getDeviceId());
            message.put("repeatCount", event.getRepeatCount());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = message.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        ReplyCallback reply = new DartPigeonHandler(2, new DartPigeonHandler(2, callback));
        ((BinaryMessenger) owner).send("flutter/keyevent", buffer, answer -> {
            Object decoded = null;
            if (answer != null) {
                ByteBuffer raw = (ByteBuffer) answer;
                byte[] json = new byte[raw.remaining()];
                raw.get(json);
                try {
                    decoded = new JSONTokener(new String(json, StandardCharsets.UTF_8)).nextValue();
                } catch (JSONException e) {
                    throw new IllegalArgumentException("Invalid JSON", e);
                }
            }
            reply.reply(decoded);
        });
    }

    /** Messages from Dart on "flutter/accessibility": the channel holds no accessibility handler, so none is handled. */
    @Override
    public void onMethodCall(Object message, ReplyCallback reply) {
        reply.reply(null);
    }
}
