// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package unnamed;

public interface ChannelMessageHandler {
    void onMethodCall(Object message, ReplyCallback reply);
}
