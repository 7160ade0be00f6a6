package app.ui.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view's bottom by a measured height (another view laid over it) plus the system bars' bottom inset.
 */
public final class HeightInsetsListener implements OnApplyWindowInsetsListener {
    public final int height;

    public HeightInsetsListener(int height) {
        this.height = height;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom + height);
        return windowInsets;
    }
}
