/*
 * Describes the navigation from the P2P confirmation screen to its success screen: the action id,
 * plus a Bundle that carries the transaction and an isDebtor flag of true. getArguments chooses
 * putParcelable or putSerializable by the type of Transaction. Equality compares only the
 * transaction, because isDebtor never varies.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.Transaction;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmP2PToSuccessAction implements NavDirections {
    /**
     * May be null; equals and hashCode handle that case.
     */
    public final Transaction transaction;

    public ConfirmP2PToSuccessAction(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public int getActionId() {
        return R.id.action_confirmP2PFragment_to_p2PSuccessFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is tried first, so a type that is both is written as a Parcelable.
        if (Parcelable.class.isAssignableFrom(Transaction.class)) {
            result.putParcelable("transaction", (Parcelable) this.transaction);
        } else if (Serializable.class.isAssignableFrom(Transaction.class)) {
            result.putSerializable("transaction", (Serializable) (Object) this.transaction);
        } else {
            throw new UnsupportedOperationException(Transaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Hard-coded; no constructor parameter can change it.
        result.putBoolean("isDebtor", true);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmP2PToSuccessAction)) return false;
        ConfirmP2PToSuccessAction that = (ConfirmP2PToSuccessAction) other;
        return Intrinsics.areEqual(transaction, that.transaction);
    }

    @Override
    public int hashCode() {
        // A null transaction contributes 0. The constant added next is Boolean.hashCode(true), so
        // a null transaction hashes to 31*0+1231 = 1231.
        int hashCode = transaction == null ? 0 : transaction.hashCode();
        // isDebtor всегда true
        hashCode = 31 * hashCode + 1231;
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        return "ActionConfirmP2PFragmentToP2PSuccessFragment(transaction=" + transaction + ", isDebtor=true)";
    }
}
