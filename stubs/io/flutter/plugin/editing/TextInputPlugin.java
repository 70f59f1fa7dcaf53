// Stand-in for Flutter's TextInputPlugin: the InputMethodManager and the last input connection.
package io.flutter.plugin.editing;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class TextInputPlugin {
    public final InputMethodManager mImm;
    public InputConnection lastInputConnection;

    public TextInputPlugin(InputMethodManager inputMethodManager) {
        this.mImm = inputMethodManager;
    }
}
