/*
 * An array of doubles with value semantics, where equality and hashing compare the elements in
 * order.
 */
package firestore.core;

import java.util.Arrays;

public final class VectorValue {

    public final double[] values;

    public VectorValue(double[] values) {
        // Cloning means that later writes to the caller's array do not change this vector.
        this.values = values.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VectorValue that = (VectorValue) obj;
        // Arrays.equals compares element by element and treats NaN as equal to NaN.
        return Arrays.equals(this.values, that.values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

}
