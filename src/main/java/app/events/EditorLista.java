/*
 * Parcelable wrapper around a possibly null list, built by the snapshot mappers for list-valued
 * children. It compares by list content, so two wrappers with equal lists are equal and share a
 * hash code.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditorLista implements Parcelable {
    public static final Parcelable.Creator<EditorLista> CREATOR = new com.google.android.material.datepicker.EventParcelCreator(12);

    public final List list;

    public EditorLista(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorLista)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.list, ((EditorLista) obj).list);
    }

    public final int hashCode() {
        List list = this.list;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public final String toString() {
        return "EditorListaM(list=" + this.list + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        List list = this.list;
        if (list == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            dest.writeParcelable((Parcelable) it.next(), flags);
        }
    }
}
