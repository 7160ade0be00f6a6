/*
 * After one layout pass, puts on the target an insets listener built from the height source's
 * laid-out height, then asks for insets again.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.insets.HeightInsetsListener;

import androidx.core.view.ViewCompat;

public final class LayoutHeightListener implements View.OnLayoutChangeListener
{
    public final View heightSource;
    public final View target;

    public LayoutHeightListener(View view, View view1)
    {
        heightSource = view;
        target = view1;
    }

    @Override
    public final void onLayoutChange(View view, int i, int j, int k, int l, int i1, int j1, int k1, int l1)
    {
        // Removing itself first makes this listener run only once.
        view.removeOnLayoutChangeListener(this);
        k = heightSource.getHeight();
        HeightInsetsListener listener = new HeightInsetsListener(k);
        ViewCompat.setOnApplyWindowInsetsListener(target, listener);
        // Without this, the new listener would wait for the next insets dispatch.
        ViewCompat.requestApplyInsets(target);
    }
}
