/*
 * Handles clicks on the registration screen: index 0 validates the form and submits it, and any
 * other index steps back. Submission reads ten fields from the binding and stops with an error
 * dialog at the first failing rule. If all rules pass, it builds a day/month/year birth date and
 * launches the registration request in the view model's scope. Results reach the user through that
 * view model, not through this listener.
 */
package app.login;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.login.RegistrationFragment;

import java.util.List;

import auth.RegistrationAction;
import auth.RegistrationViewModel;
import databinding.RegistrationBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.auth2.AppUtilsKt;

public final class RegistrationClickListener implements View.OnClickListener {
    /**
     * Source of the binding, view model, strings and nav controller; each click reads them afresh.
     */
    public final RegistrationFragment fragment;

    /**
     * 0 submits the form, and every other value takes the default branch, which navigates up.
     */
    public final int caseIndex;

    public RegistrationClickListener(RegistrationFragment registrationFragment, int cIndex) {
        super();

        fragment = registrationFragment;

        caseIndex = cIndex;
    }

    @Override
    public final void onClick(View view) {
        final RegistrationFragment fragment = this.fragment;

        switch (caseIndex) {
            case 0:
                final RegistrationBinding binding0 = fragment.binding;

                // Each field read checks the binding first, so a click after the view is gone
                // throws a NullPointerException before anything is sent.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding0);

                final EditText editText0 = binding0.cardNumberLayout.getEditText();

                // Fields are read as typed, without trimming; String.valueOf turns a missing
                // EditText into the text "null".
                final String name = String.valueOf(editText0 != null ? editText0.getText() : null);

                final RegistrationBinding binding1 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);

                final EditText editText1 = binding1.firstNameLayout.getEditText();

                final String surname = String.valueOf(editText1 != null ? editText1.getText() : null);

                final RegistrationBinding binding2 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);

                final EditText editText2 = binding2.lastNameLayout.getEditText();

                final String tin = String.valueOf(editText2 != null ? editText2.getText() : null);

                final RegistrationBinding binding3 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);

                final EditText editText3 = binding3.birthDayLayout.getEditText();

                final String birthDate0 = String.valueOf(editText3 != null ? editText3.getText() : null);

                final RegistrationBinding binding4 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);

                final EditText dropDown = binding4.birthMonthLayout.getEditText();

                final String birthDate1 = String.valueOf(dropDown != null ? dropDown.getText() : null);

                final RegistrationBinding binding5 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);

                final EditText editText4 = binding5.birthYearLayout.getEditText();

                final String birthDate2 = String.valueOf(editText4 != null ? editText4.getText() : null);

                final RegistrationBinding binding6 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);

                final EditText editText5 = binding6.phoneLayout.getEditText();

                final String placeOfBirth = String.valueOf(editText5 != null ? editText5.getText() : null);

                final RegistrationBinding binding7 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);

                final EditText editText6 = binding7.emailLayout.getEditText();

                final String email = String.valueOf(editText6 != null ? editText6.getText() : null);

                final RegistrationBinding binding8 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);

                final EditText editText7 = binding8.passwordLayout.getEditText();

                final String editText7Text = String.valueOf(editText7 != null ? editText7.getText() : null);

                final RegistrationBinding binding9 = fragment.binding;

                kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);

                final EditText editText8 = binding9.confirmPasswordLayout.getEditText();

                final String confirmPassword = String.valueOf(editText8 != null ? editText8.getText() : null);

                // Every field must hold at least one non-whitespace character, because isBlank
                // treats spaces-only input as empty; one blank field stops the submission with
                // fill_all_fields.
                if (StringsKt.isBlank(name) ||
                        StringsKt.isBlank(surname) ||
                        StringsKt.isBlank(tin) ||
                        StringsKt.isBlank(birthDate0) ||
                        StringsKt.isBlank(birthDate1) ||
                        StringsKt.isBlank(birthDate2) ||
                        StringsKt.isBlank(placeOfBirth) ||
                        StringsKt.isBlank(email) ||
                        StringsKt.isBlank(editText7Text) ||
                        StringsKt.isBlank(confirmPassword)
                ) {
                    fragment.showErrorDialog(fragment.getString(R.string.fill_all_fields));

                    break;
                }

                // Password and confirmation must match exactly, including case and surrounding
                // spaces, since nothing was trimmed.
                if (!editText7Text.equals(confirmPassword)) {
                    fragment.showErrorDialog(fragment.getString(R.string.passwords_not_match));

                    break;
                }

                final List<String> months = AppUtilsKt.months;

                // The email must match the platform's email address pattern. This check runs after
                // the password check, so only the first failing rule's message is shown.
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    fragment.showErrorDialog(fragment.getString(R.string.invalid_email));

                    break;
                }

                String day = birthDate0;

                // A one-character day gets a leading zero, so 7 becomes 07; longer input passes
                // unchanged.
                if (birthDate0.length() == 1) {
                    day = "0" + birthDate0;
                }

                // month number is the position of the chosen name in the months list
                final List<String> months1 = AppUtilsKt.months;
                // indexOf returns -1 for a name not in the list, which becomes month 00 below.
                final int indexOf = months1.indexOf(birthDate1);

                Object monthIndex;

                int monthIndex1 = indexOf + 1;

                // The month number is padded to two digits: position 2 gives 3, shown as 03, while
                // position 11 gives 12.
                if (monthIndex1 < 10) {
                    monthIndex = "0" + monthIndex1;
                } else {
                    monthIndex = String.valueOf(monthIndex1);
                }

                final RegistrationViewModel registrationViewModel = (RegistrationViewModel) fragment.viewModel.getValue();
                // Builds day/month/year with the year as typed, for example 07/03/1990.
                final String date = day + "/" + monthIndex + "/" + birthDate2;
                // Arguments follow the constructor's order: cardNumberLayout text, lastNameLayout
                // text, firstNameLayout text, the date, phoneLayout text, password and email.
                final RegistrationAction registrationVerificationAction = new RegistrationAction(registrationViewModel, name, tin, surname, date, placeOfBirth, editText7Text, email);

                // Started in the view model's scope, so the request outlives this click and is
                // cancelled only when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(registrationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> registrationVerificationAction.invoke(c));
                break;
            default:
            // Any caseIndex other than 0 lands here through default.
            case 1:
                final boolean result;

                final NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();

                // Navigating up only while the registration screen is current stops a repeated tap
                // from popping a further screen.
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.RegistrationFragment) {
                    result = true;
                } else {
                    result = false;
                }

                if (result) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
        }
    }
}
