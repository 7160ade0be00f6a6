/*
 * Holds the two navigation flags for the OTP screen, read from the fragment's argument bundle and
 * compared by value.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OtpFragmentArgs implements NavArgs {

    public final boolean isRegistration;
    public final boolean isRecover;

    public OtpFragmentArgs(boolean isRegistration, boolean isRecover) {
        this.isRegistration = isRegistration;
        this.isRecover = isRecover;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpFragmentArgs)) {
            return false;
        }
        OtpFragmentArgs other = (OtpFragmentArgs) obj;
        // Two instances are equal only when both flags match, which keeps equals consistent with
        // hashCode.
        if (this.isRegistration != other.isRegistration) {
            return false;
        }
        if (this.isRecover != other.isRecover) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the values Boolean.hashCode gives, 1231 for true and 1237 for false; both true
        // gives 1231*31+1231 = 39392, and both false gives 39584.
        return (this.isRegistration ? 1231 : 1237) * 31 + (this.isRecover ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OtpFragmentArgs(isRegistration=" + this.isRegistration + ", isRecover=" + this.isRecover + ")";
    }

    /**
     * Sets the class loader before reading. A missing key leaves its flag false, so an empty
     * bundle yields both flags false.
     */
    public static final OtpFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
        boolean isRegistration = false;
        if (bundle.containsKey("isRegistration")) {
            isRegistration = bundle.getBoolean("isRegistration");
        }
        boolean isRecover = false;
        if (bundle.containsKey("isRecover")) {
            isRecover = bundle.getBoolean("isRecover");
        }
        return new OtpFragmentArgs(isRegistration, isRecover);
    }
}
