/*
 * Holds the arguments of the tax success screen and rebuilds them from a Bundle. The
 * confirmationResponse key must be present, but unlike the confirmation screens' arguments a null
 * value under it is accepted. esercente defaults to "" and isMiSmacco to false when their keys are
 * absent; these are the values ConfirmTaxToSuccessAction writes. All three fields take part in
 * equals, hashCode and toString.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.network.response.ConfirmationResponse;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TaxSuccessFragmentArgs implements NavArgs {
    public final ConfirmationResponse confirmationResponse;

    public final String esercente;

    public final boolean isMiSmacco;

    public TaxSuccessFragmentArgs(ConfirmationResponse confirmationResponse, String esercente,
            boolean isMiSmacco) {
        this.confirmationResponse = confirmationResponse;
        this.esercente = esercente;
        this.isMiSmacco = isMiSmacco;
    }

    @NonNull
    public static TaxSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(TaxSuccessFragmentArgs.class.getClassLoader());
        ConfirmationResponse confirmationResponse;
        if (bundle.containsKey("confirmationResponse")) {
            if (Parcelable.class.isAssignableFrom(ConfirmationResponse.class) || Serializable.class.isAssignableFrom(ConfirmationResponse.class)) {
                // No null check, so a stored null gives a null field; equals, hashCode and
                // toString handle it.
                confirmationResponse = (ConfirmationResponse) bundle.get("confirmationResponse");
            } else {
                throw new UnsupportedOperationException(ConfirmationResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"confirmationResponse\" is missing and does not have an android:defaultValue");
        }
        String esercente;
        if (bundle.containsKey("esercente")) {
            // getString returns null when the key holds null or a non-string value, so esercente
            // can be null even though the key exists.
            esercente = bundle.getString("esercente");
        } else {
            esercente = "";
        }
        boolean isMiSmacco;
        if (bundle.containsKey("isMiSmacco")) {
            // getBoolean returns false when the value under the key is not a boolean.
            isMiSmacco = bundle.getBoolean("isMiSmacco");
        } else {
            isMiSmacco = false;
        }
        return new TaxSuccessFragmentArgs(confirmationResponse, esercente, isMiSmacco);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof TaxSuccessFragmentArgs)) return false;
        TaxSuccessFragmentArgs that = (TaxSuccessFragmentArgs) other;
        if (!Intrinsics.areEqual(confirmationResponse, that.confirmationResponse)) return false;
        if (!Intrinsics.areEqual(esercente, that.esercente)) return false;
        return isMiSmacco == that.isMiSmacco;
    }

    @Override
    public int hashCode() {
        int hashCode = confirmationResponse == null ? 0 : confirmationResponse.hashCode();
        hashCode = 31 * hashCode + (esercente == null ? 0 : esercente.hashCode());
        // 1231 and 1237 are Boolean.hashCode for true and false. For a null response, esercente ""
        // and false this gives 31*(31*0 + 0) + 1237 = 1237, the same hash as the
        // ConfirmTaxToSuccessAction whose arguments it was built from.
        hashCode = 31 * hashCode + (isMiSmacco ? 1231 : 1237);
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        return "TaxSuccessFragmentArgs(confirmationResponse=" + confirmationResponse + ", esercente=" + esercente + ", isMiSmacco=" + isMiSmacco + ")";
    }
}
