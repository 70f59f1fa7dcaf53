// Stand-in for Flutter's KeyboardManager.Responder.
package unnamed;

import android.view.KeyEvent;

public interface KeyResponder {
    void handleEvent(KeyEvent event, ResponseHandle handle);
}
