/*
 * Lets the user pinch-zoom the image between 1x and 4x around the gesture's focus point. Each
 * scale step becomes a relative postScale on one matrix, which keeps the field scale equal to the
 * matrix's total zoom.
 */
package com.dalbetro.smac_card.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that the user can zoom with two fingers (1x to 4x). */
public class ZoomImage extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: at scale 3 with a step factor of 2, next is clamped to 4, so the matrix
                // grows by 4/3 only.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true without calling super keeps the whole gesture, so click listeners on this
        // view never fire.
        return true;
    }
}
