// Stand-in for android-maps-utils (not served): com.google.maps.android.ui.IconGenerator. Its views are set up by
// the caller (the renderer builds them the way the library's constructor does).
package com.google.maps.android.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

public class IconGenerator {
    public ViewGroup mContainer;
    public RotationLayout mRotationLayout;
    public TextView mTextView;

    public void setBackground(Drawable background) {
        mContainer.setBackground(background);
    }
}
