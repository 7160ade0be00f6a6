package views;

import android.view.View;
import android.view.Window;

public final class WindowUtils {
    private WindowUtils() {
    }

    /** Paints the window's status bar with the colour resource colorRes. */
    public static void setStatusBarColor(View view, int colorRes, Window window) {
        window.setStatusBarColor(view.getContext().getColor(colorRes));
    }
}
