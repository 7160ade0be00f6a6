/*
 * Typed navigation arguments for the QR code screen, holding one P2PQrCode read from the Bundle
 * key "p2pQrCode". fromBundle validates the bundle before building the object. equals, hashCode
 * and toString compare and print only that code.
 */
package app.exchange;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetro.smac_card.network.response.P2PQrCode;

import java.io.Serializable;

public final class AskQRCodeFragmentArgs implements NavArgs {
    public final P2PQrCode p2pQrCode;

    public AskQRCodeFragmentArgs(P2PQrCode p2PQrCode) {
        this.p2pQrCode = p2PQrCode;
    }

    public static final AskQRCodeFragmentArgs fromBundle(Bundle bundle) {
        AskQRCodeFragmentArgs askQRCodeFragmentArgs;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set so that a parceled P2PQrCode can be unmarshalled with the app's
        // own classes.
        bundle.setClassLoader(AskQRCodeFragmentArgs.class.getClassLoader());
        // The checks run in this order: a missing key throws IllegalArgumentException, an
        // unsupported type throws UnsupportedOperationException, and a present but null value
        // throws IllegalArgumentException.
        if (!bundle.containsKey("p2pQrCode")) {
            throw new IllegalArgumentException("Required argument \"p2pQrCode\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(P2PQrCode.class) && !Serializable.class.isAssignableFrom(P2PQrCode.class)) {
            throw new UnsupportedOperationException(P2PQrCode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            P2PQrCode p2PQrCode = (P2PQrCode) bundle.get("p2pQrCode");
            if (p2PQrCode != null) {
                askQRCodeFragmentArgs = new AskQRCodeFragmentArgs(p2PQrCode);
            } else {
                throw new IllegalArgumentException("Argument \"p2pQrCode\" is marked as non-null but was passed a null value.");
            }
        }
        return askQRCodeFragmentArgs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AskQRCodeFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.p2pQrCode, ((AskQRCodeFragmentArgs) obj).p2pQrCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This relies on fromBundle having rejected a null p2pQrCode.
        return this.p2pQrCode.hashCode();
    }

    @Override
    public final String toString() {
        return "AskQRCodeFragmentArgs(p2pQrCode=" + this.p2pQrCode + ")";
    }
}
