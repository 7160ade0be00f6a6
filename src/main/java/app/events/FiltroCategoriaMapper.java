package app.events;

import com.dalbetro.smac_card.fragments.events.FiltroCategoriaAssociataM;

/**
 * Wrong-typed or missing fields become defaults rather than errors.
 */
public final class FiltroCategoriaMapper {

     public static FiltroCategoriaAssociataM fromSnapshot( g4.b_2 dataSnapshot) {

        e7.i.f(dataSnapshot, "snapshot");

        Long l = null;

        Object b = dataSnapshot.a("_id").b();
         Long l2 = b instanceof Long ? (Long) b : null;

        // A missing or non-Long _id becomes 0, so it cannot be told apart from a real 0.
        long longValue = l2 != null ? l2.longValue() : 0L;

        Object b2 = dataSnapshot.a("_link").b();
         String str = b2 instanceof String ? (String) b2 : null;

        Object b3 = dataSnapshot.a("_linkedId").b();

        // Unlike _id, a missing _linkedId stays null.
        if (b3 instanceof Long) {
            l = (Long) b3;
        }
        return new FiltroCategoriaAssociataM(longValue, str, l);
    }
}
