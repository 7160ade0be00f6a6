/*
 * Builds a FiltroCategoriaAssociataM from a database snapshot by reading _id, _link and _linkedId.
 * A field that is absent or of another type becomes 0 for _id and null for the other two.
 */
package app.events;

import com.google.firebase.database.DataSnapshot;

import com.dalbetro.smac_card.fragments.events.FiltroCategoriaAssociataM;

public final class FiltroCategoriaMapper {

     public static FiltroCategoriaAssociataM fromSnapshot( DataSnapshot dataSnapshot) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");

        Long l = null;

        Object b = dataSnapshot.child("_id").getValue();
         Long l2 = b instanceof Long ? (Long) b : null;

        // Realtime Database returns whole numbers as Long, so an _id stored as text or with a
        // fraction falls back to 0.
        long longValue = l2 != null ? l2.longValue() : 0L;

        Object b2 = dataSnapshot.child("_link").getValue();
         String str = b2 instanceof String ? (String) b2 : null;

        Object b3 = dataSnapshot.child("_linkedId").getValue();

        if (b3 instanceof Long) {
            l = (Long) b3;
        }
        return new FiltroCategoriaAssociataM(longValue, str, l);
    }
}
