/*
 * Reacts to two results on the OTP unlock screen. Kind 0 handles verifying the code: success opens
 * the success screen, unauthorized or unavailable results go to the fragment's unauthorized
 * handling, and errors show the message. Any other kind handles resending the code: success opens
 * a generic dialog saying the code was sent, and every other non-loading status shows the message
 * in an error dialog. Both branches clear the loading indicator before switching, so only LOADING
 * turns it back on.
 */
package app.card.action;

import com.dalbetro.smac_card.R;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import android.os.Bundle;

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.profile.lock_unlock.UnlockOtpFragment;
import com.dalbetro.smac_card.network.response.Resource;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockOtpObserver implements Function1 {
    public final int kind;
    public final UnlockOtpFragment fragment;

    public UnlockOtpObserver(UnlockOtpFragment unlockOtpFragment, int i) {
        this.kind = i;
        this.fragment = unlockOtpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Resource resource = (Resource) obj;
        switch (i) {
            case 0:
                // A null result is rejected with an exception before its status is read.
                Intrinsics.checkNotNullParameter(resource, "otpResult");
                UnlockOtpFragment unlockOtpFragment = this.fragment;
                unlockOtpFragment.setLoading(false);
                switch (resource.getStatus()) {
                    case SUCCESS:
                        NavBackStackEntry entry = NavHostFragment.findNavController(unlockOtpFragment).getCurrentBackStackEntry();
                        // The guard on unlockOtp keeps a late or repeated result from firing this
                        // action from another destination, where NavController would reject the
                        // action id.
                        if (entry != null && entry.getDestination().getId() == R.id.unlockOtp) {
                            NavController navController = NavHostFragment.findNavController(unlockOtpFragment);
                            navController.getClass();
                            Bundle bundle = new Bundle();
                            // The success screen receives a two-line message saying the unlock
                            // request went through, and the lock-success icon.
                            bundle.putString("successString", "Richiesta di sblocco SMaC\navvenuta con successo");
                            bundle.putInt("icon", R.drawable.ic_lock_success);
                            navController.navigate(R.id.action_unlockOtp_to_successFragment, bundle, null);
                            break;
                        }
                        break;
                    case LOADING:
                        unlockOtpFragment.setLoading(true);
                        break;
                    case UNAVAILABLE:
                    case UNAUTHORIZED:
                        unlockOtpFragment.handleUnauthorized();
                        break;
                    case ERROR:
                        unlockOtpFragment.showErrorDialog(resource.getMessage());
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(resource, "res");
                UnlockOtpFragment otpFragment = this.fragment;
                otpFragment.setLoading(false);
                switch (resource.getStatus()) {
                    case LOADING:
                        otpFragment.setLoading(true);
                        break;
                    case SUCCESS:
                        // The dialog text comes from the otp_sent string resource and is paired
                        // with the OTP-sent icon.
                        String string = otpFragment.getString(R.string.otp_sent);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        GenericDialogConfig genericDialogConfig = new GenericDialogConfig(string, Integer.valueOf(R.drawable.ic_otp_sent), null, null);
                        // Wraps the dialog config in the typed navigation arguments for the action
                        // that opens the generic dialog.
                        ActionUnlockOtpToGenericDialogArgs actionUnlockOtpToGenericDialog = new ActionUnlockOtpToGenericDialogArgs(genericDialogConfig);
                        NavBackStackEntry entry = NavHostFragment.findNavController(otpFragment).getCurrentBackStackEntry();
                        // The same destination check as above: the dialog opens only while
                        // unlockOtp is current.
                        if (entry != null && entry.getDestination().getId() == R.id.unlockOtp) {
                            NavHostFragment.findNavController(otpFragment).navigate(actionUnlockOtpToGenericDialog);
                            break;
                        }
                        break;
                    // Unlike kind 0, UNAUTHORIZED, UNAVAILABLE and ERROR all land here and show
                    // the resource message; none of them triggers the unauthorized handling.
                    default:
                        otpFragment.showErrorDialog(resource.getMessage());
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
