// Stand-in for Flutter's KeyboardManager.PerEventCallbackBuilder.Callback: one responder's answer;
// handled = whether it has answered.
package unnamed;

public final class ResponseHandle {
    public final int kind;
    public KeyResponseCollector callback;
    public boolean handled;

    public ResponseHandle(int kind) {
        this.kind = kind;
    }

    public void onKeyEventHandled(boolean canHandleEvent) {
        if (handled) {
            throw new IllegalStateException("The key event callback was called more than once.");
        }
        handled = true;
        callback.respond(canHandleEvent);
    }
}
