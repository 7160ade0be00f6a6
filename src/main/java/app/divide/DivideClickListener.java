/*
 * Handles every click on the divide screen through one listener class whose variant, fixed at
 * construction, selects the action: leave the screen, focus one of the two inputs, open the
 * how-it-works activity, or validate the inputs and go on to the QR code step. The confirm path
 * writes the parsed amount and people value into DivideViewModel before navigating, so the next
 * screen reads them from there.
 */
package app.divide;

import kotlin.text.StringsKt;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import binding.DivideBinding;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.DivideHowItWorksActivity;
import com.dalbetro.smac_card.fragments.divide.DivideFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

import app.auth2.AppUtilsKt;

// Click handlers of the divide screen; variant picks the clicked view.
public final class DivideClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 and 2 open the keyboard on the amount and people fields, 3 opens the
     * explanation activity, and any other value confirms the split.
     */
    public final int variant;
    public final DivideFragment fragment;

    public DivideClickListener(DivideFragment divideFragment, int i) {
        this.variant = i;
        this.fragment = divideFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DivideFragment divideFragment = this.fragment;
        switch (this.variant) {
            case 0:
                NavBackStackEntry currentEntry = NavHostFragment.findNavController(divideFragment).getCurrentBackStackEntry();
                // Acting only while the divide destination is current means a tap that arrives
                // after the screen has already been left does nothing.
                if (currentEntry == null || currentEntry.getDestination().getId() != R.id.divideFragment) {
                    return;
                }
                NavHostFragment.findNavController(divideFragment).popBackStack();
                return;
            case 1:
                DivideBinding divideBinding = divideFragment.binding;
                EditText askEditText = divideBinding.askEditText;
                AppUtilsKt.showKeyboard(askEditText);
                return;
            case 2:
                DivideBinding divideBinding2 = divideFragment.binding;
                EditText peopleEditText = divideBinding2.peopleEditText;
                AppUtilsKt.showKeyboard(peopleEditText);
                return;
            case 3:
                // getActivity() is null once the fragment is detached, and the click is then
                // dropped.
                Context context = divideFragment.getActivity();
                if (context != null) {
                    context.startActivity(new Intent(context, (Class<?>) DivideHowItWorksActivity.class));
                    return;
                }
                return;

            default: {
                ViewModelLazy divideViewModelLazy = divideFragment.viewModel;
                NavBackStackEntry currentEntry2 = NavHostFragment.findNavController(divideFragment).getCurrentBackStackEntry();
                if (currentEntry2 == null || currentEntry2.getDestination().getId() != R.id.divideFragment) {
                    return;
                }
                DivideBinding divideBinding3 = divideFragment.binding;
                // Commas become dots so the comma decimal form parses: "5,50" gives 5.5, while
                // empty or non-numeric text gives null.
                Double amountValue = StringsKt.toDoubleOrNull(divideBinding3.askEditText.getText().toString().replace(',', '.'));
                DivideBinding divideBinding4 = divideFragment.binding;
                // No range check is made; "abc" or an empty field gives null, and 0 or a negative
                // count passes.
                Integer peopleCount = StringsKt.toIntOrNull(divideBinding4.peopleEditText.getText().toString());
                if (amountValue != null && peopleCount != null) {
                    // The amount is stored after going through AppUtilsKt.roundTwoDecimals, and
                    // people is stored one below the typed count: typing 4 stores 3.
                    double scrambleAndStrip = AppUtilsKt.roundTwoDecimals(amountValue);
                    ((DivideViewModel) divideViewModelLazy.getValue()).amount.setValue(Double.valueOf(scrambleAndStrip));
                    ((DivideViewModel) divideViewModelLazy.getValue()).people.setValue(Integer.valueOf(peopleCount.intValue() - 1));
                    // Navigation runs only after both LiveData values are set, so the QR code step
                    // sees them as soon as it opens.
                    NavHostFragment.findNavController(divideFragment).navigate(R.id.action_divideFragment_to_divideQRCodeFragment, null, null);
                    return;
                }
                // Reached when either value failed to parse; the dialog asks for a valid amount,
                // for example 5,00, and a number of people.
                DivideToGenericDialogAction divideToGenericDialogAction = new DivideToGenericDialogAction(new GenericDialogConfig("Inserire un importo valido. (es: 5,00) e la quantità di persone con cui dividerlo", null, null, null));
                NavHostFragment.findNavController(divideFragment).navigate(divideToGenericDialogAction);
                return;
            }
        }
    }
}
