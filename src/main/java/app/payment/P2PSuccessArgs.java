/*
 * Typed holder for a navigation destination's arguments: a Transaction and an isDebtor flag.
 * fromBundle is the only way shown to read them from a Bundle. equals, hashCode and toString give
 * the holder value semantics, so two holders with equal contents compare equal.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.network.response.Transaction;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class P2PSuccessArgs implements NavArgs {
    public final Transaction transaction;
    public final boolean isDebtor;

    public P2PSuccessArgs(Transaction transaction, boolean isDebtor) {
        this.transaction = transaction;
        this.isDebtor = isDebtor;
    }

    public static final P2PSuccessArgs fromBundle(Bundle bundle) {
        Object obj;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can rebuild the app's own
        // Parcelable or Serializable classes.
        bundle.setClassLoader(P2PSuccessArgs.class.getClassLoader());
        // Only a missing key fails here; a key mapped to null passes and yields a null
        // transaction.
        if (!bundle.containsKey("transaction")) {
            throw new IllegalArgumentException("Required argument \"transaction\" is missing and does not have an android:defaultValue");
        }
        // Both branches read the value the same way; this check throws
        // UnsupportedOperationException only if Transaction is neither Parcelable nor
        // Serializable.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(Transaction.class);
        Class cls = Transaction.class;
        if (!isAssignableFrom) {
            if (Serializable.class.isAssignableFrom(cls)) {
                obj = bundle.get("transaction");
            } else {
                throw new UnsupportedOperationException(Transaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            obj = bundle.get("transaction");
        }
        Transaction transaction = (Transaction) obj;
        // isDebtor is optional and defaults to true when the key is absent.
        return new P2PSuccessArgs(transaction, bundle.containsKey("isDebtor") ? bundle.getBoolean("isDebtor") : true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof P2PSuccessArgs)) {
            return false;
        }
        P2PSuccessArgs p2PSuccessArgs = (P2PSuccessArgs) obj;
        return Intrinsics.areEqual(this.transaction, p2PSuccessArgs.transaction) && this.isDebtor == p2PSuccessArgs.isDebtor;
    }

    @Override
    public int hashCode() {
        Transaction transaction = this.transaction;
        // Uses 1231 and 1237 as Boolean.hashCode does; a null transaction with isDebtor true gives
        // 0 * 31 + 1231 = 1231.
        return ((transaction == null ? 0 : transaction.hashCode()) * 31) + (this.isDebtor ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "P2PSuccessFragmentArgs(transaction=" + this.transaction + ", isDebtor=" + this.isDebtor + ")";
    }
}
