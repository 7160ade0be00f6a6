/*
 * Parcelable pair of a nullable html flag and a nullable text value. Every editor field node with
 * _html and _value children is mapped into this shape, and equality, hashing and parceling all
 * cover both parts, including nulls.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public final class EditorValueM implements Parcelable {
    public static final Parcelable.Creator<EditorValueM> CREATOR = new com.google.android.material.datepicker.EventParcelCreator(14);

    public final Boolean html;

    public final String value;

    public EditorValueM(Boolean bool, String str) {
        this.html = bool;
        this.value = str;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorValueM)) {
            return false;
        }
        EditorValueM editorValueM = (EditorValueM) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.html, editorValueM.html) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, editorValueM.value);
    }

    /**
     * Combines the parts as 31 times the flag hash plus the text hash. For example, html true with
     * value null gives 1231 * 31 = 38161, and both null give 0.
     */
    public final int hashCode() {
        Boolean bool = this.html;
        int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        String str = this.value;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        return "EditorValueM(html=" + this.html + ", value=" + this.value + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        Boolean bool = this.html;
        if (bool == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(bool.booleanValue() ? 1 : 0);
        }
        dest.writeString(this.value);
    }
}
