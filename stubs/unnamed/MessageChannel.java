// Stand-in for Flutter's BasicMessageChannel: messages coded with a message codec over the messenger.
package unnamed;

public final class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final AccessibilityCodec codec;

    /**
     * taskQueue is ignored, unlike Flutter, which runs the handler on that queue.
     */
    public MessageChannel(BinaryMessenger messenger, String name, AccessibilityCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, callback) -> handler.onMethodCall(
                codec.decodeMessage(message), reply -> callback.reply(codec.encodeMessage(reply))));
    }
}
