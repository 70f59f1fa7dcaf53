// Stand-in for Flutter's FlutterView: a plain view attached to an engine (host), with its text input.
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class EngineView extends FrameLayout implements KeyboardViewDelegate {
    public final FlutterEngine host;
    public final io.flutter.plugin.editing.b textInputPlugin;

    public EngineView(Context context, FlutterEngine host) {
        super(context);
        this.host = host;
        this.textInputPlugin = new io.flutter.plugin.editing.b(
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public MessageBus getBinaryMessenger() {
        return host.getDartExecutor();
    }
}
