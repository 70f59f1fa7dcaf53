// Stand-in for Flutter's MethodChannel.MethodCallHandler under another name.
package unnamed;

public interface CallHandler extends ChannelCallHandler {
    void handleMethodCall(MethodCall call, MethodResult result);

    @Override
    default void onMethodCall(MethodCall call, MethodResult result) {
        handleMethodCall(call, result);
    }
}
