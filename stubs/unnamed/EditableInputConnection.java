// Stand-in for Flutter's InputConnectionAdaptor: edits its editable in place and keeps the editor
// actions it is asked to perform (the engine would send them to Dart).
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

public class EditableInputConnection extends BaseInputConnection {
    public final EditorInfo editorInfo;
    public final SpannableStringBuilder editable;
    public final List<Integer> performedActions = new ArrayList<>();
    public int batchDepth;

    public EditableInputConnection(View view, EditorInfo editorInfo, SpannableStringBuilder editable) {
        super(view, true);
        this.editorInfo = editorInfo;
        this.editable = editable;
    }

    @Override
    public Editable getEditable() {
        return editable;
    }

    @Override
    public boolean beginBatchEdit() {
        batchDepth++;
        return true;
    }

    @Override
    public boolean endBatchEdit() {
        batchDepth--;
        return batchDepth > 0;
    }

    @Override
    public boolean performEditorAction(int action) {
        performedActions.add(action);
        return true;
    }

    /** Moves the selection end one character; without extend the selection collapses there. */
    public boolean moveCursorHorizontally(boolean left, boolean extend) {
        int end = Selection.getSelectionEnd(editable);
        if (end < 0) {
            return false;
        }
        // Steps one UTF-16 unit, so it can split a surrogate pair; Flutter steps over whole
        // characters, emoji included.
        int target = Math.max(0, Math.min(editable.length(), end + (left ? -1 : 1)));
        setSelection(extend ? Selection.getSelectionStart(editable) : target, target);
        return true;
    }

    /** No text layout here: up goes to the start of the text, down to its end. */
    public boolean moveCursorVertically(boolean up, boolean extend) {
        if (Selection.getSelectionEnd(editable) < 0) {
            return false;
        }
        int target = up ? 0 : editable.length();
        setSelection(extend ? Selection.getSelectionStart(editable) : target, target);
        return true;
    }
}
