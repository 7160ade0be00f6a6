/*
 * Traces a polyline, keeping the points to replay onto a Path and a separate list of shaded
 * pieces. Each lineTo first adds a shadow arc at the corner, turning from the current heading to
 * the new line's angle plus 270, and then adds the gradient line. reset starts a new trace by
 * clearing both lists and placing the pen at (0, startRadius).
 */
package app.ring.path;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Collects path segments and the shaded segments drawn along them.
 */
public final class ArcPathBuilder {

    public final ArrayList<PathSegment> points = new ArrayList<>(); // only used when we want to apply to a path
    public final ArrayList segments = new ArrayList<>();
    public float currentAngle;
    public float endAngle;
    public float lastX;
    public float lastY;
    public float startRadius;

    public ArcPathBuilder() {
        // Default values.
        reset(0f, 270f, 0f);
    }

    public final void lineTo(float x, float y) {
        PathPoint point = new PathPoint();
        point.x = x;
        point.y = y;
        points.add(point);

        GradientLineSegment gradientLineSegment = new GradientLineSegment(point, lastX, lastY);
        float lineAngle = 270f + gradientLineSegment.getAngleDegrees();
        float pivotAngle = 270f + gradientLineSegment.getAngleDegrees();
        arcTo(lineAngle);
        segments.add(gradientLineSegment);
        // Set again after arcTo, because arcTo leaves currentAngle unchanged when it skips a turn
        // of more than 180 degrees.
        currentAngle = pivotAngle;
        lastX = x;
        lastY = y;
    }

    // Adds a shadow arc at the last point, sweeping from the current angle to the given one
    public final void arcTo(float angleDegrees) {
        if (currentAngle != angleDegrees) {
            // Adding 360 before the modulo keeps the sweep between 0 and 360. A turn from 350 to
            // 20 gives 30, while a turn from 90 to 0 gives 270 and is skipped.
            float sweepAngle = (angleDegrees - currentAngle + 360f) % 360f;
            if (sweepAngle > 180f) {
                return;
            }
            ArcSegment shadowArc = new ArcSegment(lastX, lastY, lastX, lastY);
            shadowArc.startAngle = currentAngle;
            shadowArc.sweepAngle = sweepAngle;
            ShadowArcSegment arc = new ShadowArcSegment(shadowArc);
            segments.add(arc);
            currentAngle = angleDegrees;
        }
    }

    public final void applyTo(Matrix matrix, Path path) {
        for (int i = 0, size = points.size(); i < size; i++) {
            points.get(i).appendTo(matrix, path);
        }
    }

    public final void reset(float startRadius, float startAngle, float sweepAngle) {
        this.startRadius = startRadius;
        this.lastX = 0f;
        this.lastY = startRadius;
        this.currentAngle = startAngle;
        // Wraps past 360: a start of 270 with a sweep of 180 gives 90.
        this.endAngle = (startAngle + sweepAngle) % 360;
        points.clear();
        segments.clear();
    }
}
