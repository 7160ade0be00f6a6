/*
 * Handles the buttons of the change-password screen for a ModifyPasswordFragment. Kind 0 pops the
 * back stack. Every other kind reads the old, new and confirm fields and rejects blank fields or a
 * mismatch with an error dialog. It then starts the change in the fragment's
 * ModifyPasswordViewModel scope using the token stored under tokenKey, and if no token is stored
 * the fragment logs out without sending a request.
 */
package app.navigation2;

import com.dalbetro.smac_card.R;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.profile.ModifyPasswordFragment;

import password.ModifyPasswordBinding;

/**
 * kind 0 goes back with no checks. Every other kind validates the three fields and then submits
 * the change.
 */
public final class PasswordChangeClickListener implements View.OnClickListener {
   public final int kind;
   public final ModifyPasswordFragment fragment;

   public PasswordChangeClickListener(ModifyPasswordFragment modifyPasswordFragment, int kind) {
      this.kind = kind;
      this.fragment = modifyPasswordFragment;
   }

   @Override
   public final void onClick(View view) {
      ModifyPasswordFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            NavHostFragment.findNavController(fragment).popBackStack();
            break;
         }
         default: {
            ModifyPasswordBinding modifyPasswordBinding = fragment.binding;
            EditText editText = modifyPasswordBinding.oldPasswordLayout.getEditText();
            // When there is no EditText, String.valueOf returns the text "null", which counts as
            // filled for the blank check.
            String oldPassword = String.valueOf(editText != null ? editText.getText() : null);
            ModifyPasswordBinding modifyPasswordBinding2 = fragment.binding;
            EditText editText2 = modifyPasswordBinding2.newPasswordLayout.getEditText();
            String newPassword = String.valueOf(editText2 != null ? editText2.getText() : null);
            ModifyPasswordBinding modifyPasswordBinding3 = fragment.binding;
            EditText editText3 = modifyPasswordBinding3.confirmPasswordLayout.getEditText();
            String confirmPassword = String.valueOf(editText3 != null ? editText3.getText() : null);
            // Any blank field stops here, and whitespace-only input counts as blank; for example,
            // "  " fails while " a " passes.
            if (kotlin.text.StringsKt.isBlank(oldPassword) || kotlin.text.StringsKt.isBlank(newPassword) || kotlin.text.StringsKt.isBlank(confirmPassword)) {
               fragment.showErrorDialog(fragment.getString(R.string.fill_all_fields));
            }
             else {
               // The comparison is exact and case-sensitive and runs only after all three fields
               // are non-blank, so "abc" and "abc " are reported as not matching.
               if (!newPassword.equals(confirmPassword)) {
                  fragment.showErrorDialog(fragment.getString(R.string.passwords_not_match));
               }
                else {
                  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                  // If nothing is stored under tokenKey, no request is made and the fragment's
                  // logout runs instead.
                  String token = prefs.getString("tokenKey", null);
                  if (token == null) {
                     fragment.logout();
                  }
                   else {
                     ModifyPasswordViewModel passwordViewModel = (ModifyPasswordViewModel) fragment.viewModel.getValue();
                     // The lambda captures the values read above, so edits made to the fields
                     // after this click do not change the request. The work runs in the view
                     // model's scope, not the fragment's.
                     BuildersKt.launch(ViewModelKt.getViewModelScope(passwordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ChangePasswordCoroutineKt.changePassword(passwordViewModel, token, oldPassword, newPassword, continuation));
                  }
               }
            }
            break;
         }
      }
   }
}
