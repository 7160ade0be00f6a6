/*
 * Turns view model values into screen updates for ReceiptFragment. Each kind is one observer
 * callback: most write a value into one input field, and one handles the send result by driving
 * the loading state, navigation and error dialogs. Field text goes through the fragment's binding,
 * so a callback must only run while that binding exists. Every branch returns Unit, so the class
 * can serve as a one-argument Kotlin function.
 */
package app.dialog.nav;

import com.dalbetro.smac_card.R;
import databinding.ReceiptBinding;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.mismacco.ReceiptFragment;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.GasStation;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

/** Observer callbacks of ReceiptFragment; kind selects which value is handled. */
public final class ReceiptFieldUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 is date text, 1 a date in milliseconds, 2 the send result, 3 the total, 4 the reference, 5
     * the discount, and any other value the time text. These layouts are the same fields
     * ReceiptClickHandler reads on submit.
     */
    public final int kind;

    public ReceiptFieldUpdater(ReceiptFragment receiptFragment, int kind) {
        // Arity 1, matching the single parameter of invoke.
        super(1);
        this.kind = kind;
        this.fragment = receiptFragment;
    }

    public final ReceiptFragment fragment;

    @Override
    public final Object invoke(Object firstParameter) {
        switch (this.kind) {
            case 0:
                String esercente = (String) firstParameter;
                ReceiptBinding binding = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                TextView editText = ((TextInputLayout) binding.dateLayout).getEditText();
                if (editText != null) {
                    editText.setText(esercente);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Long it = (Long) firstParameter;
                // Turns a Long selection, such as the one ReceiptUpdaterHolder passes from the
                // date picker, into text in the fragment's date format, the same format submit
                // parses back.
                String formattedDate = this.fragment.dateFormat.format(it);
                ReceiptBinding binding2 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                TextInputEditText dateInput = (TextInputEditText) binding2.dateInput;
                dateInput.setText(formattedDate);
                return kotlin.Unit.INSTANCE;
            case 2:
                Resource resource = (Resource) firstParameter;
                // Cleared first, so every status except LOADING, and a null resource such as the
                // one the back handler posts, leaves loading off.
                this.fragment.setLoading(false);
                Status status = resource != null ? resource.getStatus() : null;
                if (status != null) {
                    switch (status) {
                        case LOADING:
                            this.fragment.setLoading(true);
                            break;
                        case SUCCESS:
                            // The response data and the station description may each be null; they
                            // go into the navigation arguments as they are.
                            ConfirmationResponse confirmationResponse = (ConfirmationResponse) resource.getData();
                            GasStation gasStation = (GasStation) this.fragment.getViewModel().selectedGasStation.getValue();
                            String gssDesc = gasStation != null ? gasStation.getGss_description() : null;
                            ReceiptToTaxSuccessAction receiptToTaxSuccessAction = new ReceiptToTaxSuccessAction(confirmationResponse, gssDesc);
                            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this.fragment).getCurrentBackStackEntry();
                            // navigate only while the receipt screen is the current destination
                            if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.receiptFragment) {
                                // Navigation throws IllegalArgumentException for an action id
                                // unknown at the current destination, so the check above makes a
                                // repeated SUCCESS after leaving a no-op.
                                NavHostFragment.findNavController(this.fragment).navigate(receiptToTaxSuccessAction);
                            }
                            break;
                        case ERROR:
                            String errore = resource.getMessage();
                            ReceiptFragment fragment = this.fragment;
                            if (errore == null) {
                                // A missing server message falls back to this fixed text.
                                errore = "Si è verificato un errore. Riprovare";
                            }
                            fragment.showErrorDialog(errore);
                            break;
                        case UNAUTHORIZED:
                        case UNAVAILABLE:
                            // Both statuses go to the fragment's session handling.
                            this.fragment.handleSessionError();
                            break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kinds 3 to 6 set a field only when its layout has an EditText; otherwise the
                // value is dropped.
                String tot = (String) firstParameter;
                ReceiptBinding binding3 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                TextView editText2 = ((TextInputLayout) binding3.news).getEditText();
                if (editText2 != null) {
                    editText2.setText(tot);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                String reference = (String) firstParameter;
                ReceiptBinding binding4 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                TextView editText3 = ((TextInputLayout) binding4.hint).getEditText();
                if (editText3 != null) {
                    editText3.setText(reference);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                String sconto = (String) firstParameter;
                ReceiptBinding binding5 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                TextView editText4 = ((TextInputLayout) binding5.aliasInputLayout).getEditText();
                if (editText4 != null) {
                    editText4.setText(sconto);
                }
                return kotlin.Unit.INSTANCE;
            default:
                String orario = (String) firstParameter;
                ReceiptBinding binding6 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                TextView editText5 = ((TextInputLayout) binding6.timeLayout).getEditText();
                if (editText5 != null) {
                    editText5.setText(orario);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
