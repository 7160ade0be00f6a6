/*
 * Equality and hashing depend only on the int code, so two keys built from the same int are
 * interchangeable in hashed collections. The hash mixes fixed placeholder entries, which stay
 * constant.
 */
package app.lifecycle;

import java.util.Arrays;

import java.util.Objects;

public final class IntKey {
    public final int code;

    public IntKey(int intent) {
        this.code = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntKey)) {
            return false;
        }
        IntKey other = (IntKey) obj;
        return code == other.code && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(code), Boolean.FALSE, null, null});
    }
}
