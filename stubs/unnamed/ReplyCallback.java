// Stand-in for Flutter's BinaryMessenger.BinaryReply and BasicMessageChannel.Reply (one type): a reply
// is a decoded value, or the raw bytes when it comes through the binary messenger.
package unnamed;

public interface ReplyCallback {
    void reply(Object reply);
}
