/*
 * Handles the send and back buttons of the password recovery form, chosen by type. Type 0 reads
 * five trimmed fields from the fragment's binding and stops with an error if any is blank. It then
 * builds the birth date and launches the recovery request in the scope of the activity-scoped view
 * model, which reports the result. Other types navigate up.
 */
package app.navigation;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.recover_password.RecoverPasswordFragment;

import forms.RecoverPasswordBinding;

import java.util.List;

import app.auth2.AppUtilsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Password recovery buttons: 0 sends card number, birth date ("dd/MM/yyyy", month chosen by name)
 * and phone; any other value goes back.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final RecoverPasswordFragment fragment;
    public final int type;

    public ButtonClickListener(RecoverPasswordFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    private static String text(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        // Surrounding spaces are trimmed, so a field of spaces counts as blank.
        return StringsKt.trim((CharSequence) String.valueOf(editText != null ? editText.getText() : null)).toString();
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                RecoverPasswordBinding binding = fragment.binding;
                // A null binding means the view is gone, and the tap is ignored.
                if (binding == null) {
                    return;
                }
                // By layout: emailLayout holds the card number, passwordLayout the day, codeLayout
                // the month name, newPasswordLayout the year and confirmLayout the phone.
                String cardNumber = text(binding.emailLayout);
                String day = text(binding.passwordLayout);
                String month = text(binding.codeLayout);
                String year = text(binding.newPasswordLayout);
                String phone = text(binding.confirmLayout);
                if (StringsKt.isBlank(cardNumber) || StringsKt.isBlank(day) || StringsKt.isBlank(month)
                        || StringsKt.isBlank(year) || StringsKt.isBlank(phone)) {
                    fragment.showError(fragment.getString(R.string.fill_all_fields));
                    return;
                }
                List<String> months = AppUtilsKt.APP_MONTHS;
                // The month number is the name's position in APP_MONTHS plus one, so the third
                // name gives 3.
                int monthNumber = months.indexOf(month) + 1;
                // Day and month are padded to two digits: day 7 in the third month gives 07/03/
                // followed by the year as typed.
                String date = (day.length() == 1 ? "0" + day : day) + "/" + (monthNumber < 10 ? "0" + monthNumber : String.valueOf(monthNumber)) + "/" + year;
                RecoverPasswordViewModel viewModel = (RecoverPasswordViewModel) fragment.viewModel.getValue();
                // The request runs in the view model's scope, so it goes on if this view is
                // destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, c) -> RecoverPasswordRequestCoroutineKt.RecoverPasswordRequestCoroutine(viewModel, cardNumber, date, phone, c));
                return;
            }
            default: {
                NavDestination current = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // Navigates up only while the recovery screen is current, so a second quick tap
                // does not pop another screen.
                if (current != null && current.getId() == R.id.recoverPasswordFragment) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            }
        }
    }
}
