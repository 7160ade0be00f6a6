package views;

import android.view.View;
import android.widget.TextView;

public final class TextColors {
    private TextColors() {
    }

    /** Paints textView with the colour resource colorRes, resolved through view's context. */
    public static void set(View view, int colorRes, TextView textView) {
        textView.setTextColor(view.getContext().getColor(colorRes));
    }
}
