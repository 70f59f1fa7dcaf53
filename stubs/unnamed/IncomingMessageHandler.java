// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package unnamed;

import java.nio.ByteBuffer;

public interface IncomingMessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback callback);
}
