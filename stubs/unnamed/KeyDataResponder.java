// Stand-in for Flutter's KeyChannelResponder: key downs and ups go to the key-event channel, and its
// answer is the responder's.
package unnamed;

import android.view.KeyEvent;

public final class KeyDataResponder implements KeyResponder {
    public final MessageHandlerAdapter keyEventChannel;

    public KeyDataResponder(MessageHandlerAdapter keyEventChannel) {
        this.keyEventChannel = keyEventChannel;
    }

    @Override
    public void handleEvent(KeyEvent event, ResponseHandle handle) {
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            handle.onKeyEventHandled(false);
            return;
        }
        // No dead-key combining here, where Flutter's responder applies a pending accent before
        // sending.
        keyEventChannel.sendFlutterKeyEvent(event, action == KeyEvent.ACTION_UP, handle::onKeyEventHandled);
    }
}
