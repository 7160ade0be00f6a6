package app.widget;

import android.view.View;
import android.widget.EditText;

/**
 * A field with a clear button (ClickDispatcher case CLEAR_TEXT): the button shows only while the field holds text.
 */
public final class ClearTextController {
    public final EditText editText;
    public final View clearButton;

    public ClearTextController(EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
    }

    public final void refreshState() {
        if (clearButton != null) {
            boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
            clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
