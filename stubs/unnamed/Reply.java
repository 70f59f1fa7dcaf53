// Stand-in for Flutter's BasicMessageChannel.Reply under another name.
package unnamed;

public interface Reply extends ChannelReply {
    void reply(Object reply);

    @Override
    default void send(Object reply) {
        reply(reply);
    }
}
