/*
 * Read-only view of a detected barcode's values, format, type and position.
 */
package app.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public interface Barcode {
    String getDisplayValue();
    int getValueType();

    Point[] getCornerPoints();

    int getFormat();

    String getRawValue();

    Rect getBoundingBox();
}
