// Stand-in for Flutter's BinaryMessenger.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message to Dart; the callback gets Dart's reply, or null when nothing answers. */
    void send(String channel, ByteBuffer message, ReplyCallback callback);

    /** Registers the handler of messages that Dart sends on the channel; null removes it. */
    void setMessageHandler(String channel, IncomingMessageHandler handler);
}
