// Stand-in for Flutter's BasicMessageChannel.Reply under another name.
package unnamed;

public interface ReplyHandler extends ReplyCallback {
    void onMessage(Object reply);

    @Override
    default void sendReply(Object reply) {
        onMessage(reply);
    }
}
