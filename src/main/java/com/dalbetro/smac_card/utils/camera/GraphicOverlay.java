package com.dalbetro.smac_card.utils.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The transparent layer drawn over the camera preview. */
public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
