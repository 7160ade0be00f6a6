/*
 * Describes the navigation from the tax confirmation screen to the tax success screen.
 * getArguments puts the confirmation response under its key, chosen as Parcelable or Serializable
 * by the response class, and adds esercente as "" and isMiSmacco as false. Only the response
 * varies between instances, so equals compares it alone while hashCode and toString still account
 * for the two constant arguments.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTaxToSuccessAction implements NavDirections {
    /**
     * May be null; equals and hashCode handle null.
     */
    public final ConfirmationResponse confirmationResponse;

    public ConfirmTaxToSuccessAction(ConfirmationResponse confirmationResponse) {
        this.confirmationResponse = confirmationResponse;
    }

    @Override
    public int getActionId() {
        return R.id.action_confirmTaxFragment_to_taxSuccessFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is checked first, so a class that is both is stored as a Parcelable.
        if (Parcelable.class.isAssignableFrom(ConfirmationResponse.class)) {
            result.putParcelable("confirmationResponse", (Parcelable) this.confirmationResponse);
        } else if (Serializable.class.isAssignableFrom(ConfirmationResponse.class)) {
            result.putSerializable("confirmationResponse", (Serializable) (Object) this.confirmationResponse);
        } else {
            throw new UnsupportedOperationException(ConfirmationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // These values equal the defaults TaxSuccessFragmentArgs.fromBundle uses when these keys
        // are absent.
        result.putString("esercente", "");
        result.putBoolean("isMiSmacco", false);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmTaxToSuccessAction)) return false;
        ConfirmTaxToSuccessAction that = (ConfirmTaxToSuccessAction) other;
        return Intrinsics.areEqual(confirmationResponse, that.confirmationResponse);
    }

    /**
     * Folding the three arguments with multiplier 31 gives (h*31 + 0)*31 + 1237 = h*961 + 1237,
     * where h is the response hash; a null response gives 1237, the same as TaxSuccessFragmentArgs
     * built from this Bundle.
     */
    @Override
    public int hashCode() {
        // esercente всегда "" (хеш 0), isMiSmacco всегда false
        return (confirmationResponse == null ? 0 : confirmationResponse.hashCode()) * 961 + 1237;
    }

    @Override
    @NonNull
    public String toString() {
        return "ActionConfirmTaxFragmentToTaxSuccessFragment(confirmationResponse=" + confirmationResponse + ", esercente=, isMiSmacco=false)";
    }
}
