// Stand-in for Flutter's MethodCall under another name; the method channel hands these to handlers.
package unnamed;

public class ChannelCall extends MethodCall {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
