package app.ring.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * An arc appended to a path within fixed bounds, in the path's untransformed space.
 */
public final class ArcSegment extends PathSegment {

    public final float left, top, right, bottom;
    // Set after construction.
    public float startAngle;
    public float sweepAngle;
    /**
     * Static scratch rect shared by all instances and reset on every append.
     */
    public static final RectF bounds = new RectF();

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void appendTo(Matrix matrix, Path path) {
        // The path is mapped back into untransformed space so the arc bounds apply there, then
        // mapped forward again below.
        matrix.invert(inverse);
        path.transform(inverse);
        bounds.set(left, top, right, bottom);
        path.arcTo(bounds, startAngle, sweepAngle, false);
        path.transform(matrix);
    }
}
