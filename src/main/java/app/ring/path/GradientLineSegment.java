/*
 * Draws one straight piece of the ring path as a band filled with a three-colour linear gradient
 * across its thickness. draw lays the band out in the line's own frame, from 0 to the line's
 * length along x. It then maps the band into place with the given gradient matrix, a shift to the
 * start point and a rotation by getAngleDegrees.
 */
package app.ring.path;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import shadow.GradientPaintState;

/**
 * A line segment which is drawn as a rect filled with a vertical linear gradient.
 */
public final class GradientLineSegment extends ShadedSegment {

    public final PathPoint end;
    public final float startX;
    public final float startY;

    public GradientLineSegment(PathPoint end, float startX, float startY) {
        this.end = end;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void draw(Matrix gradientMatrix, GradientPaintState state, int strokeWidth, Canvas canvas) {
        final float dy = end.y - startY;
        final float dx = end.x - startX;
        final float width = (float) Math.hypot(dy, dx);
        final RectF lineRect = new RectF(0f, 0f, width, 0f);

        final Matrix shaderMatrix = this.shaderMatrix;
        shaderMatrix.set(gradientMatrix);
        shaderMatrix.preTranslate(startX, startY);
        shaderMatrix.preRotate(getAngleDegrees());

        // Grow the rect by strokeWidth above the line.
        lineRect.bottom += strokeWidth;
        // Together with the grown bottom, this shift places the band between y = -strokeWidth and
        // y = 0. With strokeWidth 4, the rect spans top -4 to bottom 0, on one side of the line.
        lineRect.offset(0f, -strokeWidth);

        // A static array shared by every segment and refilled on each draw.
        int[] colors = GradientPaintState.colors;
        colors[0] = state.startColor;
        colors[1] = state.middleColor;
        colors[2] = state.endColor;

        Paint paint = state.paint;
        paint.setShader(new LinearGradient(lineRect.left, lineRect.top,
                lineRect.left, lineRect.bottom,
                colors, GradientPaintState.positions, Shader.TileMode.CLAMP));

        // save and restore keep the segment's matrix from affecting later drawing on the canvas.
        canvas.save();
        canvas.concat(shaderMatrix);
        canvas.drawRect(lineRect, paint);
        canvas.restore();
    }

    public final float getAngleDegrees() {
        // Two-argument arctangent keeps the quadrant; a vertical segment gives an angle of ±90.
        return (float) Math.toDegrees(Math.atan2(end.y - startY, end.x - startX));
    }
}
