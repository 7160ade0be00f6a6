/*
 * Serves as both observers of the new-password screen, picked by type, and returns Unit as
 * Function1 needs. Each call first checks that the current destination is still
 * recoverPasswordSetFragment, so an event that arrives after the user has left navigates nowhere.
 */
package app.navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.login.recover_password.RecoverPasswordSetFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import dialog.DialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The new-password screen's observers: 0 the result of the new password (success message with
 * DialogType.PASSWORD_RECOVERED), 1 the closed dialog's type (back to the login screen).
 */
public final class ObserverCallback implements Function1 {
    public final RecoverPasswordSetFragment fragment;
    public final int type;

    public ObserverCallback(RecoverPasswordSetFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        NavDestination current = NavHostFragment.findNavController(fragment).getCurrentDestination();
        boolean onScreen = current != null && current.getId() == R.id.recoverPasswordSetFragment;
        switch (type) {
            case 0: {
                Resource resource = (Resource) value;
                // Null results are skipped without touching the progress indicator.
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // Progress shows only during LOADING and is hidden for any other status, success
                // included.
                fragment.showProgress(resource.getStatus() == Status.LOADING);
                if (resource.getStatus() == Status.SUCCESS) {
                    // The dialog carries PASSWORD_RECOVERED, which comes back through the type 1
                    // observer when the dialog closes.
                    GenericDialogConfig config = new GenericDialogConfig(fragment.getString(R.string.password_changed), R.drawable.ic_otp_sent, null, DialogType.PASSWORD_RECOVERED);
                    if (onScreen) {
                        NavHostFragment.findNavController(fragment).navigate(new RecoverPasswordSetToGenericDialogAction(config));
                    }
                } else if (resource.getStatus() != Status.LOADING) {
                    // Any status other than SUCCESS and LOADING shows the resource's message as an
                    // error.
                    fragment.showError(resource.getMessage());
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other dialog type, or a close while another screen is current, leaves
                // navigation alone.
                if (value == DialogType.PASSWORD_RECOVERED && onScreen) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_recoverPasswordSetFragment_to_loginFragment, null, null);
                }
                return Unit.INSTANCE;
        }
    }
}
