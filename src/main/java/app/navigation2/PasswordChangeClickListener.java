package app.navigation2;

import I2.q6_2;
import I2.u6_2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Q_2;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.profile.ModifyPasswordFragment;

import b4.ModifyPasswordBinding;

/**
 * kind 0 calls d() with no checks. Every other kind validates the three fields and then submits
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
            q6_2.a(fragment).d();
            break;
         }
         default: {
            ModifyPasswordBinding modifyPasswordBinding = fragment.binding;
            EditText editText = ((TextInputLayout) modifyPasswordBinding.oldPasswordLayout).getEditText();
            String oldPassword = com.google.android.gms.internal.measurement.k_2.g(editText != null ? editText.getText() : null);
            ModifyPasswordBinding modifyPasswordBinding2 = fragment.binding;
            EditText editText2 = ((TextInputLayout) modifyPasswordBinding2.newPasswordLayout).getEditText();
            String newPassword = com.google.android.gms.internal.measurement.k_2.g(editText2 != null ? editText2.getText() : null);
            ModifyPasswordBinding modifyPasswordBinding3 = fragment.binding;
            EditText editText3 = ((TextInputLayout) modifyPasswordBinding3.confirmPasswordLayout).getEditText();
            String confirmPassword = com.google.android.gms.internal.measurement.k_2.g(editText3 != null ? editText3.getText() : null);
            // The checks run in order: blank fields, then mismatch, then the token. A single error
            // is shown for any failing field.
            if (l7.h_2.t(oldPassword) || l7.h_2.t(newPassword) || l7.h_2.t(confirmPassword)) {
               fragment.showError(fragment.q(2132017181));
            }
             else {
               // Only the new and confirm fields are compared, and String.equals makes the match
               // exact and case-sensitive.
               if (!newPassword.equals(confirmPassword)) {
                  fragment.showError(fragment.q(2132017513));
               }
                else {
                  SharedPreferences prefs = u6_2.a(fragment.R());
                  String token = prefs.getString("tokenKey", null);
                  // Without a stored token the request is never sent, and the user is logged out.
                  if (token == null) {
                     fragment.logout();
                  }
                   else {
                     ModifyPasswordViewModel passwordViewModel = (ModifyPasswordViewModel) fragment.passwordViewModel.getValue();
                     // The request runs in the view model's scope and carries the token with the
                     // old and new passwords.
                     n7.x_2.i(Q_2.g(passwordViewModel), null, new ModifyPasswordCoroutine(passwordViewModel, token, oldPassword, newPassword, null), 3);
                  }
               }
            }
            break;
         }
      }
   }
}
