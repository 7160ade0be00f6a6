/*
 * Navigation action from the QR code request screen to the peer-to-peer success screen. It carries
 * one Transaction and an isDebtor flag that is always false. getArguments packs both values into a
 * Bundle under the keys "transaction" and "isDebtor", and getActionId names the navigation action.
 * equals, hashCode and toString depend only on the transaction, because the flag never varies.
 */
package app.exchange;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Transaction;

import java.io.Serializable;

public final class ActionAskQRCodeToP2PSuccess implements NavDirections {
    public final Transaction transaction;

    public ActionAskQRCodeToP2PSuccess(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The Transaction type is checked at run time. Parcelable is preferred, Serializable is
        // the fallback, and any other type throws UnsupportedOperationException when the arguments
        // are built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(Transaction.class)) {
            bundle.putParcelable("transaction", (Parcelable) this.transaction);
        } else if (Serializable.class.isAssignableFrom(Transaction.class)) {
            bundle.putSerializable("transaction", (Serializable) (Object) this.transaction);
        } else {
            throw new UnsupportedOperationException(Transaction.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        bundle.putBoolean("isDebtor", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_askQRCodeFragment_to_p2PSuccessFragment2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ActionAskQRCodeToP2PSuccess) && Intrinsics.areEqual(this.transaction, ((ActionAskQRCodeToP2PSuccess) obj).transaction)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: a null transaction gives 0 * 31 + 1237 = 1237, and any other transaction
        // adds its own hash times 31.
        Transaction transaction = this.transaction;
        // 1237 is the hash of the constant isDebtor=false
        return (transaction == null ? 0 : transaction.hashCode()) * 31 + 1237;
    }

    @Override
    public final String toString() {
        return "ActionAskQRCodeFragmentToP2PSuccessFragment2(transaction=" + this.transaction + ", isDebtor=" + false + ")";
    }
}
