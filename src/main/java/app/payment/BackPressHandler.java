/*
 * Runs a back-press action picked by the integer kind given at construction. Kind 3 finishes the
 * activity hosting the target fragment, and any other kind throws. The enabled flag goes straight
 * to the base callback.
 */
package app.payment;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.dalbetro.smac_card.fragments.payment_qr.TaxSuccessFragment;

/**
 * Back-press callbacks of the payment screens, by kind. 3: the tax receipt closes its activity.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressHandler(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 3: {
                // For kind 3 the target must be a TaxSuccessFragment, or this cast throws; a
                // detached fragment has no activity, so nothing happens.
                Activity activity = ((TaxSuccessFragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default:
                throw new IllegalStateException("BackPressHandler kind " + kind);
        }
    }
}
