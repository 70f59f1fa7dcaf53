// Stand-in for Flutter's TextInputPlugin (obfuscated name): b = the InputMethodManager, j = the last input connection.
package io.flutter.plugin.editing;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class b {
    public final InputMethodManager b;
    public InputConnection j;

    public b(InputMethodManager inputMethodManager) {
        this.b = inputMethodManager;
    }
}
