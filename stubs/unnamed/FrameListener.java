// Stand-in for Flutter's MethodChannel.MethodCallHandler under another name.
package unnamed;

public interface FrameListener extends ChannelCallHandler {
}
