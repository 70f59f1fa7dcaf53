// Stand-in for Flutter's KeyEventChannel.EventResponseHandler: the framework's answer to a key event.
package unnamed;

public interface KeyEventCallback {
    void onHandled(boolean handled);
}
