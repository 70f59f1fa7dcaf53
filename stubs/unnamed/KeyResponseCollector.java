// Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder: gathers the responders' answers to
// one key event; when every responder has answered and none handled it, the keyboard manager
// (LoadResultHolder kind 27) hands it to the text input.
package unnamed;

import android.view.KeyEvent;

public final class KeyResponseCollector {
    public final LoadResultHolder manager;
    public final KeyEvent keyEvent;
    public int unrepliedCount;
    public boolean isEventHandled;

    public KeyResponseCollector(LoadResultHolder manager, KeyEvent keyEvent) {
        this.manager = manager;
        this.keyEvent = keyEvent;
        this.unrepliedCount = ((KeyResponder[]) manager.primary).length;
    }

    public void respond(boolean canHandleEvent) {
        // A second answer from one responder is not rejected here, where Flutter throws
        // IllegalStateException.
        unrepliedCount--;
        isEventHandled |= canHandleEvent;
        if (unrepliedCount == 0 && !isEventHandled) {
            manager.handleKeyEvent(keyEvent);
        }
    }
}
