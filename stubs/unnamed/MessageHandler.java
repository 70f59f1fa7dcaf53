// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package unnamed;

public interface MessageHandler {
    void onMethodCall(Object message, ReplyCallback reply);
}
