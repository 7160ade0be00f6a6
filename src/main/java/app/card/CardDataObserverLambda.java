/*
 * Runs once for each posted Resource and turns its status into changes on the fragment's binding.
 * The shared setText helper writes a value and makes the field non-editable. A null result, or a
 * binding that is already cleared, returns at once, so results that arrive after the view is gone
 * touch nothing. Any kind other than 0 takes the CVV path.
 */
package app.card;

import com.dalbetro.smac_card.R;
import android.widget.EditText;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetro.smac_card.fragments.card_data.CardDataFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.ProfileCVV;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observers of the card-data screen. Kind 0: the activity's profile (card number, expiry, holder);
 * kind 1: the CVV. Loading shows the overlay, a refused token logs out, other errors open the dialog.
 */
public final class CardDataObserverLambda extends Lambda implements Function1 {
    public final CardDataFragment fragment;
    public final int kind;

    public CardDataObserverLambda(CardDataFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        if (resource == null || fragment.binding == null) {
            return Unit.INSTANCE;
        }
        Status status = resource.getStatus();
        if (status == Status.LOADING) {
            fragment.setLoadingState(true);
            return Unit.INSTANCE;
        }
        // Every status other than loading hides the overlay before branching, so an error or a
        // logout never leaves the spinner showing.
        fragment.setLoadingState(false);
        if (status == Status.SUCCESS) {
            if (kind == 0) {
                Profile profile = (Profile) resource.getData();
                // A success that carries a null profile leaves all three fields as they were.
                if (profile != null) {
                    setText(fragment.binding.numberInput, profile.getPan());
                    setText(fragment.binding.dateInput, profile.getDataScadenza());
                    fragment.binding.numberLabel.setText(profile.getNome() + " " + profile.getCognome());
                }
            } else {
                ProfileCVV cvv = (ProfileCVV) resource.getData();
                // A null CVV object clears the field to empty text instead of leaving an earlier
                // code on screen.
                setText(fragment.binding.codeInput, cvv != null ? cvv.getCvv() : null);
            }
        } else if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
            // UNAVAILABLE takes the same logout path as UNAUTHORIZED, not the error dialog.
            fragment.handleUnauthorized();
        } else {
            NavController navController = NavHostFragment.findNavController(fragment);
            NavBackStackEntry entry = navController.getCurrentBackStackEntry();
            // The dialog opens only while card_data is current. A second error that arrives while
            // the dialog is already showing neither stacks another dialog nor asks for an action
            // the dialog destination lacks.
            if (entry != null && entry.getDestination().getId() == R.id.card_data) {
                String message = resource.getMessage();
                // With no server message, the dialog falls back to the network_error string. The
                // config's other three fields are passed as null.
                navController.navigate(new ActionCardDataToGenericDialogDirections(new GenericDialogConfig(
                        message != null ? message : fragment.getString(R.string.network_error), null, null, null)));
            }
        }
        return Unit.INSTANCE;
    }

    private static void setText(TextInputLayout layout, String text) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(text != null ? text : "");
            // Removing the key listener leaves the text visible but not typeable, so shown values
            // stay read-only. A layout without an EditText is skipped entirely.
            editText.setKeyListener(null);
        }
    }
}
