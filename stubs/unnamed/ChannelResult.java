// Stand-in for Flutter's MethodChannel.Result under another name; the method channel hands these to handlers.
package unnamed;

public interface ChannelResult extends MethodResult {
}
