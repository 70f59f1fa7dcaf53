// Stand-in for Flutter's KeyboardChannel: the "flutter/keyboard" channel and the handler that knows the keyboard state.
package unnamed;

public final class KeyboardStateChannel {
    public final BinaryMessenger messenger;
    public Object handler;

    public KeyboardStateChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
