/*
 * Draws the scanner's result bitmaps over the camera preview, scaled to fill the view like a
 * center crop and mirrored for a flipped source. Producers clear and fill graphics, and set the
 * image info, while holding lock. onDraw holds the same lock and rebuilds the image-to-view matrix
 * only after a layout change or new image info raised the flag. postInvalidate lets these calls
 * come from threads other than the UI thread.
 */
package com.dalbetro.smac_card.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.scanner.OverlayFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the analysed frame over the camera preview. The scanner adds one OverlayFrame per result,
 * under lock, after clear().
 */
public class GraphicOverlay extends View {
    public final Object lock = new Object();
    public final List<OverlayFrame> graphics = new ArrayList<>();
    public final Matrix transformationMatrix = new Matrix();
    public int imageWidth;
    public int imageHeight;
    public boolean isImageFlipped;
    public boolean needsTransformUpdate = true;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A resize changes the view size that the matrix is built from.
        addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                needsTransformUpdate = true);
    }

    /** Removes every graphic and redraws. */
    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    /** Size of the analysed images (already rotated) and whether they are mirrored. */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        if (imageWidth <= 0 || imageHeight <= 0) {
            throw new IllegalArgumentException("image width and height must be positive");
        }
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.isImageFlipped = isFlipped;
            needsTransformUpdate = true;
        }
        postInvalidate();
    }

    private void updateTransformationIfNeeded() {
        // Until image info arrives the size is 0, and the matrix stays as it was last built.
        if (!needsTransformUpdate || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // The larger ratio fills the view and crops the overflow. Example: a 1080x1920 view and a
        // 480x640 image give ratios 2.25 and 3.0, so scale is 3, the image becomes 1440x1920, the
        // x shift is -180 and the y shift is 0.
        float scale = Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        transformationMatrix.reset();
        transformationMatrix.setScale(scale, scale);
        transformationMatrix.postTranslate((getWidth() - imageWidth * scale) / 2f, (getHeight() - imageHeight * scale) / 2f);
        if (isImageFlipped) {
            // Mirrors horizontally around the view's center, after the crop placement has been
            // applied.
            transformationMatrix.postScale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        needsTransformUpdate = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            updateTransformationIfNeeded();
            for (OverlayFrame frame : graphics) {
                canvas.drawBitmap(frame.bitmap, transformationMatrix, null);
            }
        }
    }
}
