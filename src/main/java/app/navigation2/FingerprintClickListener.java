package app.navigation2;

import I2.q6_2;
import I2.u6_2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import app.auth2.AppUtilsKt;
import app.auth2.ProfileViewModel;
import auth.LoginViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;

import E6.CardDataBinding;

/**
 * kind 0 applies the fingerprint switch state. Any other kind calls e() only while the current
 * destination is 2131362420.
 */
public final class FingerprintClickListener implements View.OnClickListener {
   public final int kind;
   public final ManageFingerprintFragment fragment;

   public FingerprintClickListener(ManageFingerprintFragment manageFingerprintFragment, int kind) {
      this.kind = kind;
      this.fragment = manageFingerprintFragment;
   }

   @Override
   public final void onClick(View view) {
      ManageFingerprintFragment fix = this.fragment;
      switch (this.kind) {
         case 0: {
            CardDataBinding cardDataBinding = fix.binding;
            // Switch off clears the stored password and sets askedForFingerprint to true. This
            // happens only when k() is non-null; otherwise the click does nothing.
            if (!((SwitchCompat) cardDataBinding.fingerprintSwitch).isChecked()) {
               h.h_2 ref = fix.k();
               if (ref != null) {
                  SharedPreferences prefs = u6_2.a(ref);
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putString("pwdUserKey", null);
                  editor.apply();
                  SharedPreferences prefs2 = u6_2.a(ref);
                  SharedPreferences.Editor editor2 = prefs2.edit();
                  editor2.putBoolean("askedForFingerprint", true);
                  editor2.apply();
                  String msg = fix.q(2132017554);
                  fix.showSuccess(msg);
               }
            }
             else {
               CardDataBinding cardDataBinding2 = fix.binding;
               EditText editText = ((TextInputLayout) cardDataBinding2.passwordLayout).getEditText();
               String password = com.google.android.gms.internal.measurement.k_2.g(editText != null ? editText.getText() : null);
               // When t is true for the password, the only result is an error message.
               if (l7.h_2.t(password)) {
                  fix.showError(fix.q(2132017512));
               }
                else {
                  CardDataBinding bnd = fix.binding;
                  ((TextInputLayout) bnd.passwordLayout).clearFocus();
                  CardDataBinding cardDataBinding3 = fix.binding;
                  AppUtilsKt.hideKeyboard((TextInputLayout) cardDataBinding3.passwordLayout);
                  SharedPreferences prefs3 = u6_2.a(fix.R());
                  String refreshToken = prefs3.getString("refreshTokenKey", null);
                  if (refreshToken != null) {
                     // Login needs the refresh token, the smacId of the latest profile value and
                     // the typed password. If the profile value, its data or its smacId is
                     // missing, the code falls through to e() instead.
                     Resource res = (Resource) ((ProfileViewModel) fix.userViewModel.getValue()).profileLiveData.d();
                     if (res != null) {
                        Profile profile = (Profile) res.getData();
                        if (profile != null) {
                           Number smacId = profile.getSmacId();
                           if (smacId != null) {
                              String smacIdText = smacId.toString();
                              if (smacIdText != null) {
                                 String smacId2 = smacIdText;
                                 ((LoginViewModel) fix.fingerprintViewModel.getValue()).login(refreshToken, smacId2, password, false);
                                 return;
                              }
                           }
                        }
                     }
                     U0.x_2 currentEntry = q6_2.a(fix).b.f();
                     if (currentEntry == null) {
                        return;
                     }
                     if (currentEntry.Y.b == 2131362420) {
                        q6_2.a(fix).e();
                     }
                  }
               }
            }
            break;
         }
         default: {
            U0.x_2 currentEntry2 = q6_2.a(fix).b.f();
            if (currentEntry2 == null) {
               break;
            }
            if (currentEntry2.Y.b == 2131362420) {
               q6_2.a(fix).e();
            }
            break;
         }
      }
   }
}
