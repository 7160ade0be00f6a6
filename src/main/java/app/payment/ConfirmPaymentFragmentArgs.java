/*
 * Holds the two required navigation arguments of the payment confirmation screen, the scanned
 * TransQR and the raw barcode string, and rebuilds them from a Bundle. fromBundle reads transQR
 * first, then barcodeRaw, and throws IllegalArgumentException on the first key that is missing or
 * holds null, so an instance it returns has both fields set. equals, hashCode and toString cover
 * both fields, in the same order.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.fragments.payment_qr.TransQR;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPaymentFragmentArgs implements NavArgs {
    @NonNull
    public final TransQR transQR;

    @NonNull
    public final String barcodeRaw;

    public ConfirmPaymentFragmentArgs(@NonNull TransQR transQR, @NonNull String barcodeRaw) {
        this.transQR = transQR;
        this.barcodeRaw = barcodeRaw;
    }

    @NonNull
    public static ConfirmPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Must run before the Bundle is read, so the TransQR value can be unmarshalled with this
        // class's loader.
        bundle.setClassLoader(ConfirmPaymentFragmentArgs.class.getClassLoader());
        TransQR transQR;
        if (bundle.containsKey("transQR")) {
            // The test is on the class, not on the stored value, so it gives the same answer every
            // call; the exception is reached only if TransQR is neither Parcelable nor
            // Serializable.
            if (Parcelable.class.isAssignableFrom(TransQR.class) || Serializable.class.isAssignableFrom(TransQR.class)) {
                transQR = (TransQR) bundle.get("transQR");
                if (transQR == null) {
                    throw new IllegalArgumentException("Argument \"transQR\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TransQR.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"transQR\" is missing and does not have an android:defaultValue");
        }
        String barcodeRaw;
        if (bundle.containsKey("barcodeRaw")) {
            // getString also gives null when the key holds a non-string value, so that case fails
            // the null check too.
            barcodeRaw = bundle.getString("barcodeRaw");
            if (barcodeRaw == null) {
                throw new IllegalArgumentException("Argument \"barcodeRaw\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"barcodeRaw\" is missing and does not have an android:defaultValue");
        }
        return new ConfirmPaymentFragmentArgs(transQR, barcodeRaw);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmPaymentFragmentArgs)) return false;
        ConfirmPaymentFragmentArgs that = (ConfirmPaymentFragmentArgs) other;
        if (!Intrinsics.areEqual(transQR, that.transQR)) return false;
        if (!Intrinsics.areEqual(barcodeRaw, that.barcodeRaw)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields without null checks, relying on the non-null rule that
        // fromBundle enforces; a null passed to the constructor would throw here.
        int hashCode = transQR.hashCode();
        hashCode = 31 * hashCode + barcodeRaw.hashCode();
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        return "ConfirmPaymentFragmentArgs(transQR=" + transQR + ", barcodeRaw=" + barcodeRaw + ")";
    }
}
