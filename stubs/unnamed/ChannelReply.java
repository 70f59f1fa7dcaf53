// Stand-in for Flutter's BasicMessageChannel.Reply.
package unnamed;

public interface ChannelReply extends ReplyCallback {
    void send(Object reply);

    default void sendReply(Object reply) {
        send(reply);
    }
}
