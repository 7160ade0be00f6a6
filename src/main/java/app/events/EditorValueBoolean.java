/*
 * Parcelable holder for a nullable Boolean taken from the _value child of an editor node, with
 * value-based equals and hashCode, so that null equals null.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditorValueBoolean implements Parcelable {
    public static final Parcelable.Creator<EditorValueBoolean> CREATOR = new com.google.android.material.datepicker.EventParcelCreator(13);

    public final Boolean value;

    public EditorValueBoolean(Boolean bool) {
        this.value = bool;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorValueBoolean)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((EditorValueBoolean) obj).value);
    }

    /**
     * A null value hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public final int hashCode() {
        Boolean bool = this.value;
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    public final String toString() {
        return "EditorValueBoolean(value=" + this.value + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        Boolean bool = this.value;
        if (bool == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(bool.booleanValue() ? 1 : 0);
        }
    }
}
