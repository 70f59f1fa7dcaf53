// Stand-in for Flutter's KeyEmbedderResponder: each key event goes to "flutter/keydata" as a key-data
// packet (seven little-endian longs: character byte count, time in microseconds, type 0 down / 1 up
// / 2 repeat, physical key = scan code, logical key = key code, synthesized 0, device type 0; then
// the character in UTF-8). A reply byte of 1 means the framework handled it.
package unnamed;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class KeyEventChannelResponder implements KeyResponder {
    public final BinaryMessenger messenger;

    public KeyEventChannelResponder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handleEvent(KeyEvent event, ResponseHandle handle) {
        int unicode = event.getUnicodeChar();
        byte[] character = unicode == 0 || event.getAction() == KeyEvent.ACTION_UP ? new byte[0]
                : new String(Character.toChars(unicode)).getBytes(StandardCharsets.UTF_8);
        long type = event.getAction() == KeyEvent.ACTION_UP ? 1 : event.getRepeatCount() > 0 ? 2 : 0;
        ByteBuffer packet = ByteBuffer.allocateDirect(56 + character.length).order(ByteOrder.LITTLE_ENDIAN);
        // Raw scan and key codes go out, where Flutter maps both through its key tables first.
        packet.putLong(character.length).putLong(event.getEventTime() * 1000L).putLong(type)
                .putLong(event.getScanCode()).putLong(event.getKeyCode()).putLong(0L).putLong(0L).put(character);
        messenger.send("flutter/keydata", packet, reply -> {
            ByteBuffer bytes = (ByteBuffer) reply;
            handle.onKeyEventHandled(bytes != null && bytes.remaining() > 0 && bytes.get(0) != 0);
        });
    }
}
