/*
 * Handles clicks on the fingerprint settings screen for a ManageFingerprintFragment, and kind
 * decides whether a click applies the switch or leaves the screen. Turning the switch off is
 * handled locally in the default shared preferences and then opens the success screen. Turning it
 * on re-authenticates through the fragment's LoginViewModel with the stored refresh token, the
 * latest profile's smacId and the typed password, and this method does not handle the login
 * result. Leaving uses the nav controller and navigates up only while the fingerprint screen is
 * the current destination.
 */
package app.navigation2;

import com.dalbetro.smac_card.R;
import androidx.navigation.NavBackStackEntry;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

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

import card.ManageFingerprintBinding;

/**
 * kind 0 applies the fingerprint switch state. Any other kind goes back only while the current
 * destination is 2131362420.
 */
public final class FingerprintClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Fragment whose binding, view models, context and nav controller every branch reads at click
    * time.
    */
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
            ManageFingerprintBinding manageFingerprintBinding = fix.binding;
            // Switch off clears the stored password and sets askedForFingerprint to true. This
            // happens only when getActivity() is non-null; otherwise the click does nothing.
            if (!manageFingerprintBinding.fingerprintSwitch.isChecked()) {
               // getActivity() returns null when the fragment is not attached, so this null check
               // skips the whole update instead of throwing.
               FragmentActivity ref = fix.getActivity();
               if (ref != null) {
                  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ref);
                  SharedPreferences.Editor editor = prefs.edit();
                  // Writing null for a key removes it from SharedPreferences, so a later getString
                  // with a null default returns null.
                  editor.putString("pwdUserKey", null);
                  // apply() stores the value in memory at once and writes to disk in the
                  // background; each of the two edits uses its own editor and its own apply.
                  editor.apply();
                  SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(ref);
                  SharedPreferences.Editor editor2 = prefs2.edit();
                  editor2.putBoolean("askedForFingerprint", true);
                  editor2.apply();
                  String msg = fix.getString(R.string.fingerprint_disabled_summary);
                  // The success screen gets the localized disabled summary as its message.
                  fix.navigateToSuccess(msg);
               }
            }
             else {
               ManageFingerprintBinding manageFingerprintBinding2 = fix.binding;
               EditText editText = manageFingerprintBinding2.passwordLayout.getEditText();
               // When there is no EditText, String.valueOf returns the text "null", which is not
               // blank, so that case passes the blank check below.
               String password = String.valueOf(editText != null ? editText.getText() : null);
               // A blank password only gives an error message.
               if (kotlin.text.StringsKt.isBlank(password)) {
                  // Nothing is stored or sent; only the dialog appears.
                  fix.showErrorDialog(fix.getString(R.string.insert_password));
               }
                else {
                  ManageFingerprintBinding bnd = fix.binding;
                  // Focus is cleared and the keyboard hidden before the refresh-token check, so
                  // both happen even when no token is stored.
                  bnd.passwordLayout.clearFocus();
                  ManageFingerprintBinding manageFingerprintBinding3 = fix.binding;
                  AppUtilsKt.hideKeyboard(manageFingerprintBinding3.passwordLayout);
                  SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(fix.requireContext());
                  String refreshToken = prefs3.getString("refreshTokenKey", null);
                  // With no stored refresh token the click ends here, with no login and no
                  // navigation.
                  if (refreshToken != null) {
                     // Login needs the refresh token, the smacId of the latest profile value and
                     // the typed password. If the profile value, its data or its smacId is
                     // missing, the code falls through to going back instead.
                     Resource res = (Resource) ((ProfileViewModel) fix.profileViewModel.getValue()).profileLiveData.getValue();
                     if (res != null) {
                        Profile profile = (Profile) res.getData();
                        if (profile != null) {
                           Number smacId = profile.getSmacId();
                           if (smacId != null) {
                              // toString gives the decimal text of the Number; for example, an
                              // Integer 1234 becomes "1234".
                              String smacIdText = smacId.toString();
                              if (smacIdText != null) {
                                 String smacId2 = smacIdText;
                                 ((LoginViewModel) fix.loginViewModel.getValue()).loginWithRefreshToken(refreshToken, smacId2, password, false);
                                 // Returning keeps the fragment on screen and skips the
                                 // navigate-up check below.
                                 return;
                              }
                           }
                        }
                     }
                     // This is reached only when the profile, its data or its smacId was missing;
                     // a null current entry ends the click.
                     NavBackStackEntry  currentEntry = NavHostFragment.findNavController(fix).getCurrentBackStackEntry();
                     if (currentEntry == null) {
                        return;
                     }
                     // The destination check keeps navigateUp from leaving another screen when
                     // this fragment is no longer current, for example after a second tap.
                     if (currentEntry.getDestination().getId() == R.id.manageFingerprintFragment) {
                        NavHostFragment.findNavController(fix).navigateUp();
                     }
                  }
               }
            }
            break;
         }
         default: {
            // Same guarded navigate-up as the fallback in kind 0; nothing happens unless the
            // fingerprint fragment is the current destination.
            NavBackStackEntry  currentEntry2 = NavHostFragment.findNavController(fix).getCurrentBackStackEntry();
            if (currentEntry2 == null) {
               break;
            }
            if (currentEntry2.getDestination().getId() == R.id.manageFingerprintFragment) {
               NavHostFragment.findNavController(fix).navigateUp();
            }
            break;
         }
      }
   }
}
