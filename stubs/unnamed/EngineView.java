// Stand-in for Flutter's FlutterView: a plain view attached to an engine (host), with its text input,
// touch processor, its keyboard manager (LoadResultHolder kind 27) and its accessibility bridge.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class EngineView extends FrameLayout implements KeyboardViewDelegate {
    public final FlutterEngine host;
    public final io.flutter.plugin.editing.TextInputPlugin textInputPlugin;
    public final PointerPacketSender touchProcessor;
    public final LoadResultHolder keyboardManager;
    public final io.flutter.view.AccessibilityBridge accessibilityBridge;

    public EngineView(Context context, FlutterEngine host) {
        super(context);
        this.host = host;
        this.textInputPlugin = new io.flutter.plugin.editing.TextInputPlugin(
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        this.touchProcessor = new PointerPacketSender(host.renderer, false);
        this.keyboardManager = new LoadResultHolder((KeyboardViewDelegate) this);
        this.accessibilityBridge = new io.flutter.view.AccessibilityBridge(host.accessibilityChannel,
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE), new ViewAccessibilityListener(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public BinaryMessenger getBinaryMessenger() {
        return host.getDartExecutor();
    }

    /** Touches go to the engine as pointer data. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike FlutterView, this sends touches even when no engine is attached, and never falls
        // back to the view's own handling.
        touchProcessor.dispatchEvent(event, PointerPacketSender.IDENTITY_MATRIX);
        return true;
    }

    /** Key events go through the keyboard manager first; what it leaves goes the usual way. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return keyboardManager.dispatchKeyEvent2(event) || super.dispatchKeyEvent(event);
    }
}
