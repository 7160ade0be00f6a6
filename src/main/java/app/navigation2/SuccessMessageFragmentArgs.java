/*
 * Carries the two navigation arguments of the success-message screen, a required text and an
 * optional icon resource, and rebuilds them from a Bundle. Equality and hashing use both values.
 */
package app.navigation2;

import com.dalbetro.smac_card.R;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class SuccessMessageFragmentArgs implements NavArgs {
    public final String successString;
    public final int icon;

    public SuccessMessageFragmentArgs(String successString, int icon) {
        this.successString = successString;
        this.icon = icon;
    }

    public static final SuccessMessageFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SuccessMessageFragmentArgs.class.getClassLoader());
        // The key must be present and its value non-null, and the two failures raise different
        // messages.
        if (bundle.containsKey("successString")) {
            String successString = bundle.getString("successString");
            if (successString == null) {
                throw new IllegalArgumentException("Argument \"successString\" is marked as non-null but was passed a null value.");
            } else {
                // When icon is absent, R.drawable.ic_success is used, so the icon never causes
                // fromBundle to fail.
                int icon = bundle.containsKey("icon") ? bundle.getInt("icon") : R.drawable.ic_success;
                return new SuccessMessageFragmentArgs(successString, icon);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"successString\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SuccessMessageFragmentArgs))
            return false;
        SuccessMessageFragmentArgs otherArgs = (SuccessMessageFragmentArgs) other;
        // areEqual compares with equals and also treats two nulls as equal.
        if (!Intrinsics.areEqual(successString, otherArgs.successString))
            return false;
        return icon == otherArgs.icon;
    }

    @Override
    public int hashCode() {
        // Integer.valueOf(icon).hashCode() equals icon, so a text hash of 10 and icon 3 give 10 *
        // 31 + 3 = 313.
        int result = successString.hashCode();
        result = result * 31 + Integer.valueOf(icon).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SuccessMessageFragmentArgs(successString=" + successString + ", icon=" + icon + ')';
    }
}
