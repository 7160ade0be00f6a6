package app.ui.callbacks;

import android.view.View;

import app.ui.insets.HeightInsetsListener;

import java.util.WeakHashMap;

import w0.A_2;
import w0.J_2;
import w0.y_2;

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
        // The listener removes itself first, so it acts only on the first layout change after
        // registration.
        view.removeOnLayoutChangeListener(this);
        k = heightSource.getHeight();
        // Uses the source view's height as measured during this layout pass, applied through the
        // target's insets.
        HeightInsetsListener listener = new HeightInsetsListener(k);
        // Reading the static field makes sure its class is initialized
        WeakHashMap viewMap = J_2.a;
        A_2.l(target, listener);
        y_2.c(target);
    }
}
