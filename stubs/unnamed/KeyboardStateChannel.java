// Stand-in for Flutter's KeyboardChannel: the "flutter/keyboard" channel and the handler that knows the keyboard state.
package unnamed;

public final class KeyboardStateChannel {
    public final MessageBus messenger;
    public Object handler;

    public KeyboardStateChannel(MessageBus messenger) {
        this.messenger = messenger;
    }
}
