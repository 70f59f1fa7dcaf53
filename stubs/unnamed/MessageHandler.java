// Stand-in for Flutter's BasicMessageChannel.MessageHandler under another name.
package unnamed;

public interface MessageHandler extends ChannelMessageHandler {
    void replyWithResult(Object message, Reply reply);

    @Override
    default void onMethodCall(Object message, ChannelReply reply) {
        replyWithResult(message, reply::send);
    }
}
