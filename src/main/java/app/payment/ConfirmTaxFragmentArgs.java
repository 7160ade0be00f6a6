/*
 * Holds the two required navigation arguments of the tax confirmation screen, the scanned TaxQR
 * and the raw barcode string, and rebuilds them from a Bundle. fromBundle reads taxQR, then
 * barcodeRaw, and throws IllegalArgumentException on the first one that is missing or null, so an
 * instance it returns never has a null field. Both fields take part in equals, hashCode and
 * toString.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.fragments.payment_qr.TaxQR;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTaxFragmentArgs implements NavArgs {
    @NonNull
    public final TaxQR taxQR;

    @NonNull
    public final String barcodeRaw;

    public ConfirmTaxFragmentArgs(@NonNull TaxQR taxQR, @NonNull String barcodeRaw) {
        this.taxQR = taxQR;
        this.barcodeRaw = barcodeRaw;
    }

    @NonNull
    public static ConfirmTaxFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Set before any read so the stored TaxQR can be unmarshalled with this class's loader.
        bundle.setClassLoader(ConfirmTaxFragmentArgs.class.getClassLoader());
        TaxQR taxQR;
        if (bundle.containsKey("taxQR")) {
            // A check on the class itself, so it gives the same result on every call; the
            // exception fires only if TaxQR is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(TaxQR.class) || Serializable.class.isAssignableFrom(TaxQR.class)) {
                taxQR = (TaxQR) bundle.get("taxQR");
                if (taxQR == null) {
                    throw new IllegalArgumentException("Argument \"taxQR\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TaxQR.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"taxQR\" is missing and does not have an android:defaultValue");
        }
        String barcodeRaw;
        if (bundle.containsKey("barcodeRaw")) {
            // getString returns null for a non-string value as well as for a stored null; both
            // fail here.
            barcodeRaw = bundle.getString("barcodeRaw");
            if (barcodeRaw == null) {
                throw new IllegalArgumentException("Argument \"barcodeRaw\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"barcodeRaw\" is missing and does not have an android:defaultValue");
        }
        return new ConfirmTaxFragmentArgs(taxQR, barcodeRaw);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmTaxFragmentArgs)) return false;
        ConfirmTaxFragmentArgs that = (ConfirmTaxFragmentArgs) other;
        if (!Intrinsics.areEqual(taxQR, that.taxQR)) return false;
        if (!Intrinsics.areEqual(barcodeRaw, that.barcodeRaw)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null checks: this relies on fromBundle's guarantee that both fields are set; a null
        // passed to the constructor would throw here.
        int hashCode = taxQR.hashCode();
        hashCode = 31 * hashCode + barcodeRaw.hashCode();
        return hashCode;
    }

    @Override
    @NonNull
    public String toString() {
        return "ConfirmTaxFragmentArgs(taxQR=" + taxQR + ", barcodeRaw=" + barcodeRaw + ")";
    }
}
