/*
 * Supplies the arguments Bundle of a host fragment each time invoke is called. As a Kotlin
 * Function0, it can be handed to any code that expects a no-argument supplier. The integer variant
 * fixed at construction decides which fragment class the host is cast to, so one class serves
 * eleven screens. The Bundle is read fresh from getArguments() on every call and nothing is cached
 * here. A host without arguments makes the call throw rather than return null.
 */
package app.divide;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalbetro.smac_card.fragments.divide.DivideSuccessFragment;
import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;
import com.dalbetro.smac_card.fragments.login.OtpFragment;
import com.dalbetro.smac_card.fragments.main.store.StoreDetailFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmP2PFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmPaymentFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmTaxFragment;
import com.dalbetro.smac_card.fragments.payment_qr.P2PSuccessFragment;
import com.dalbetro.smac_card.fragments.payment_qr.PaymentSuccessFragment;
import com.dalbetro.smac_card.fragments.payment_qr.TaxSuccessFragment;

// Returns the arguments bundle of the fragment picked by variant, failing when it has none.
public final class ArgumentsProvider implements Function0 {
    /**
     * Selects the switch case: 0 to 9 each name one fragment class, and every other value,
     * negative ones included, takes the TaxSuccessFragment branch.
     */
    public final int variant;
    /**
     * Held as the plain Fragment type; the cast to the concrete class happens only inside invoke,
     * so a mismatch shows up there as a ClassCastException, not at construction.
     */
    public final Fragment host;

    /**
     * Nothing ties the variant to the host's class, so the caller must pair them, e.g. variant 3
     * with an OtpFragment host.
     */
    public ArgumentsProvider(int i, Fragment hostFragment) {
        this.variant = i;
        this.host = hostFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch either sets a non-null Bundle here or throws, so the return at the end
        // never yields null.
        Bundle bundle;
        switch (this.variant) {
            case 0:
                // The cast only checks the host's class; after it the value is used through the
                // Fragment API, so getArguments() behaves the same in every branch.
                Fragment fragment = (DivideSuccessFragment) this.host;
                bundle = fragment.getArguments();
                if (bundle == null) {
                    // The message embeds the fragment's toString() to identify the screen that was
                    // opened without arguments.
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                break;
            case 1:
                Fragment fragment2 = (AskQRCodeFragment) this.host;
                bundle = fragment2.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
                }
                break;
            case 2:
                Fragment fragment3 = (GenericDialogFragment) this.host;
                bundle = fragment3.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment3 + " has null arguments");
                }
                break;
            case 3:
                Fragment fragment4 = (OtpFragment) this.host;
                bundle = fragment4.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment4 + " has null arguments");
                }
                break;
            case 4:
                Fragment fragment5 = (StoreDetailFragment) this.host;
                bundle = fragment5.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment5 + " has null arguments");
                }
                break;
            case 5:
                Fragment fragment6 = (ConfirmP2PFragment) this.host;
                bundle = fragment6.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment6 + " has null arguments");
                }
                break;
            case 6:
                Fragment fragment7 = (ConfirmPaymentFragment) this.host;
                bundle = fragment7.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment7 + " has null arguments");
                }
                break;
            case 7:
                Fragment fragment8 = (ConfirmTaxFragment) this.host;
                bundle = fragment8.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment8 + " has null arguments");
                }
                break;
            case 8:
                Fragment fragment9 = (P2PSuccessFragment) this.host;
                bundle = fragment9.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment9 + " has null arguments");
                }
                break;
            case 9:
                Fragment fragment10 = (PaymentSuccessFragment) this.host;
                bundle = fragment10.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment10 + " has null arguments");
                }
                break;
            // Reached for variant 10 and for any value outside 0 to 9, e.g. -1 or 42, so an
            // out-of-range variant fails with a ClassCastException unless the host is a
            // TaxSuccessFragment.
            default:
                Fragment fragment11 = (TaxSuccessFragment) this.host;
                bundle = fragment11.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment11 + " has null arguments");
                }
                break;
        }
        return bundle;
    }
}
