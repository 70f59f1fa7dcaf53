// Stand-in for Flutter's BasicMessageChannel.MessageHandler under another name.
package unnamed;

public interface MessageHandler extends ChannelMessageHandler {
    void replyWithResult(Object message, ReplyCallback reply);

    @Override
    default void onMethodCall(Object message, ReplyCallback reply) {
        replyWithResult(message, reply);
    }
}
