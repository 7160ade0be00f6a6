// Stand-in for android-maps-utils (not served): com.google.maps.android.ui.BubbleDrawable, a rounded box of one colour.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {
    public int mColor = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleDrawable(Context context) {
    }

    @Override
    public void draw(Canvas canvas) {
        // This draws a plain rounded rectangle of radius 8, not the library's tinted bubble mask
        // and shadow images.
        paint.setColor(mColor);
        canvas.drawRoundRect(new RectF(getBounds()), 8f, 8f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
