/*
 * Carries a merchant payment's confirmation response as navigation directions. The action id picks
 * the route to the success screen, and each read of the arguments packs the response into a new
 * Bundle under the key "confirmationResponse". Equality, hash and text form depend only on that
 * response, so two actions holding equal responses compare equal.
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

/**
 * Navigation from the confirmed merchant payment to its receipt (PaymentSuccessArgs).
 */
public final class ConfirmPaymentToSuccessAction implements NavDirections {
    public final ConfirmationResponse confirmationResponse;

    public ConfirmPaymentToSuccessAction(ConfirmationResponse confirmationResponse) {
        this.confirmationResponse = confirmationResponse;
    }

    @Override
    public int getActionId() {
        return R.id.action_confirmPaymentFragment_to_paymentSuccessFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Parcelable is tried first, so a type implementing both interfaces is stored as
        // Parcelable. A null response is stored as a null value.
        if (Parcelable.class.isAssignableFrom(ConfirmationResponse.class)) {
            result.putParcelable("confirmationResponse", (Parcelable) this.confirmationResponse);
        } else if (Serializable.class.isAssignableFrom(ConfirmationResponse.class)) {
            result.putSerializable("confirmationResponse", (Serializable) (Object) this.confirmationResponse);
        } else {
            // Both checks look only at the declared class, so a type that is neither Parcelable
            // nor Serializable makes every read of the arguments throw.
            throw new UnsupportedOperationException(ConfirmationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ConfirmPaymentToSuccessAction)) return false;
        ConfirmPaymentToSuccessAction that = (ConfirmPaymentToSuccessAction) other;
        return Intrinsics.areEqual(confirmationResponse, that.confirmationResponse);
    }

    @Override
    public int hashCode() {
        // A null response hashes to 0, so two actions holding null responses are equal and share a
        // hash, as areEqual requires.
        return confirmationResponse == null ? 0 : confirmationResponse.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "ActionConfirmPaymentFragmentToPaymentSuccessFragment(confirmationResponse=" + confirmationResponse + ")";
    }
}
