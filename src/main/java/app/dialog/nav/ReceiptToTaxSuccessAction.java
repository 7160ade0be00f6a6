/*
 * Carries the arguments for the navigation action from the receipt screen to the tax success
 * screen: the send confirmation and the merchant name, plus a flag that is always true.
 * getArguments packs them into a Bundle under the keys the destination reads, and equals, hashCode
 * and toString cover only the two fields.
 */
package app.dialog.nav;

import com.dalbetro.smac_card.R;
import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetro.smac_card.network.response.ConfirmationResponse;

import java.io.Serializable;

public final class ReceiptToTaxSuccessAction implements NavDirections {
    public final ConfirmationResponse confirmationResponse;
    public final String merchantName;

    public ReceiptToTaxSuccessAction(ConfirmationResponse confirmationResponse, String merchantName) {
        this.confirmationResponse = confirmationResponse;
        this.merchantName = merchantName;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the class, not the value, and Parcelable wins over Serializable. A class
        // that is neither fails at navigation time with UnsupportedOperationException, even when
        // the response is null.
        if (Parcelable.class.isAssignableFrom(ConfirmationResponse.class)) {
            bundle.putParcelable("confirmationResponse", (Parcelable) this.confirmationResponse);
        } else if (Serializable.class.isAssignableFrom(ConfirmationResponse.class)) {
            bundle.putSerializable("confirmationResponse", (Serializable) (Object) this.confirmationResponse);
        } else {
            throw new UnsupportedOperationException(ConfirmationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The merchant name goes under "esercente", and null is allowed.
        bundle.putString("esercente", this.merchantName);
        bundle.putBoolean("isMiSmacco", true);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_receiptFragment_to_taxSuccessFragment;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiptToTaxSuccessAction)) {
            return false;
        }
        ReceiptToTaxSuccessAction receiptToTaxSuccessAction = (ReceiptToTaxSuccessAction) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.confirmationResponse, receiptToTaxSuccessAction.confirmationResponse) && kotlin.jvm.internal.Intrinsics.areEqual(this.merchantName, receiptToTaxSuccessAction.merchantName);
    }

    public int hashCode() {
        int result = this.confirmationResponse == null ? 0 : this.confirmationResponse.hashCode();
        // The fixed flag adds Boolean.hashCode(true), which is 1231. With both fields null the
        // hash is (0*31+0)*31+1231 = 1231.
        return (((result * 31) + (this.merchantName != null ? this.merchantName.hashCode() : 0)) * 31) + 1231;
    }

    public String toString() {
        return new StringBuilder("ActionReceiptFragmentToTaxSuccessFragment(confirmationResponse=").append(this.confirmationResponse)
                .append(", esercente=").append(this.merchantName).append(", isMiSmacco=true)").toString();
    }
}
