/*
 * Navigation argument holder carrying one ConfirmationResponse read from a Bundle under the key
 * "confirmationResponse", with equality and hashing delegated to that response.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.network.response.ConfirmationResponse;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSuccessArgs implements NavArgs {
    public final ConfirmationResponse confirmationResponse;

    public PaymentSuccessArgs(ConfirmationResponse confirmationResponse) {
        this.confirmationResponse = confirmationResponse;
    }

    public static final PaymentSuccessArgs fromBundle(Bundle bundle) {
        Object obj;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the bundle rebuild the app's own response class when
        // the value is read.
        bundle.setClassLoader(PaymentSuccessArgs.class.getClassLoader());
        // Only absence of the key throws; a stored null passes through and produces a holder with
        // a null response.
        if (!bundle.containsKey("confirmationResponse")) {
            throw new IllegalArgumentException("Required argument \"confirmationResponse\" is missing and does not have an android:defaultValue");
        }
        // Both branches fetch the value identically; the type check throws
        // UnsupportedOperationException only when ConfirmationResponse is neither Parcelable nor
        // Serializable.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(ConfirmationResponse.class);
        Class cls = ConfirmationResponse.class;
        if (!isAssignableFrom) {
            if (Serializable.class.isAssignableFrom(cls)) {
                obj = bundle.get("confirmationResponse");
            } else {
                throw new UnsupportedOperationException(ConfirmationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            obj = bundle.get("confirmationResponse");
        }
        return new PaymentSuccessArgs((ConfirmationResponse) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two holders are equal when their responses are equal or both null.
        return (obj instanceof PaymentSuccessArgs) && Intrinsics.areEqual(this.confirmationResponse, ((PaymentSuccessArgs) obj).confirmationResponse);
    }

    @Override
    public int hashCode() {
        ConfirmationResponse confirmationResponse = this.confirmationResponse;
        // A null response hashes to 0, consistent with equals treating two null responses as
        // equal.
        if (confirmationResponse == null) {
            return 0;
        }
        return confirmationResponse.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentSuccessFragmentArgs(confirmationResponse=" + this.confirmationResponse + ")";
    }
}
