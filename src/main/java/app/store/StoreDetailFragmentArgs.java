/*
 * Navigation arguments for the store detail screen, carrying one Merchant: fromBundle reads it
 * from the "merchant" key and throws if the key is missing or the value is null, and equality,
 * hashing and the string form all follow that merchant.
 */
package app.store;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetro.smac_card.network.response.Merchant;

import java.io.Serializable;

public final class StoreDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final Merchant merchant;

    public StoreDetailFragmentArgs(Merchant merchant) {
        this.merchant = merchant;
    }

    public static final StoreDetailFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so the bundle can rebuild the Merchant object it
        // stores.
        bundle.setClassLoader(StoreDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("merchant")) {
            // Reflective check that Merchant can be held in a Bundle at all; if it fails, this
            // throws before the value is read.
            if (!Parcelable.class.isAssignableFrom(Merchant.class) && !Serializable.class.isAssignableFrom(Merchant.class)) {
                throw new UnsupportedOperationException(Merchant.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
                Merchant merchant = (Merchant)bundle.get("merchant");
                if (merchant == null) {
                    throw new IllegalArgumentException("Argument \"merchant\" is marked as non-null but was passed a null value.");
                } else {
                    return new StoreDetailFragmentArgs(merchant);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"merchant\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StoreDetailFragmentArgs)) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.merchant, ((StoreDetailFragmentArgs)other).merchant);
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, which compares only the merchant.
        return this.merchant.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StoreDetailFragmentArgs(merchant=");
        builder.append(this.merchant);
        builder.append(")");
        return builder.toString();
    }
}
