/*
 * Holds the single required navigation argument of the P2P confirmation screen, a P2PQrCode, and
 * rebuilds it from a Bundle. fromBundle fails fast: a missing key or a null value throws
 * IllegalArgumentException, so no instance with a null field comes from it. Equality, hashing and
 * toString depend only on the QR code.
 */
package app.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.network.response.P2PQrCode;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmP2PFragmentArgs implements NavArgs {
    @NonNull
    public final P2PQrCode p2pQr;

    public ConfirmP2PFragmentArgs(@NonNull P2PQrCode p2pQr) {
        this.p2pQr = p2pQr;
    }

    @NonNull
    public static ConfirmP2PFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader must be set before reading, so that the P2PQrCode stored under p2pQr
        // can be unmarshalled.
        bundle.setClassLoader(ConfirmP2PFragmentArgs.class.getClassLoader());
        P2PQrCode p2pQr;
        if (bundle.containsKey("p2pQr")) {
            // Both checks test the class itself, so every call takes the same branch; the
            // exception is reached only if P2PQrCode is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(P2PQrCode.class) || Serializable.class.isAssignableFrom(P2PQrCode.class)) {
                p2pQr = (P2PQrCode) bundle.get("p2pQr");
                if (p2pQr == null) {
                    throw new IllegalArgumentException("Argument \"p2pQr\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(P2PQrCode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"p2pQr\" is missing and does not have an android:defaultValue");
        }
        return new ConfirmP2PFragmentArgs(p2pQr);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmP2PFragmentArgs)) return false;
        ConfirmP2PFragmentArgs that = (ConfirmP2PFragmentArgs) other;
        if (!Intrinsics.areEqual(p2pQr, that.p2pQr)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Relies on p2pQr being non-null, as fromBundle guarantees; a null passed straight to the
        // constructor would throw here.
        return p2pQr.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        return "ConfirmP2PFragmentArgs(p2pQr=" + p2pQr + ")";
    }
}
