/*
 * Reacts to resource status updates for five profile screens, and kind decides which fragment type
 * target is cast to and which handler runs. The handlers first clear their loading indicator and
 * set it again only for the loading status, so it follows the latest update. Success paths write
 * or clear values in the default shared preferences, navigate, start a biometric prompt, or
 * rebuild the profile menu. Error paths show a dialog or navigate to the generic dialog, and
 * unauthorized or unavailable states log the user out in the delete, password, profile and unlock
 * handlers.
 */
package app.navigation2;

import com.dalbetro.smac_card.R;
import androidx.navigation.NavBackStackEntry;

import kotlin.collections.CollectionsKt;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.card.action.ActionUnlockToGenericDialogArgs;
import app.asyncqueue.DispatchTask;
import app.auth2.AppUtilsKt;
import app.login.BiometricAuthCallback;

import com.dalbetro.smac_card.network.response.CardStatus;
import password.ModifyPasswordBinding;
import app.ui.DelayedFragmentAction;
import bindings.ProfileBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.profile.DeleteUserFragment;
import com.dalbetro.smac_card.fragments.profile.ManageFingerprintFragment;
import com.dalbetro.smac_card.fragments.profile.ModifyPasswordFragment;
import com.dalbetro.smac_card.fragments.profile.ProfileFragment;
import com.dalbetro.smac_card.fragments.profile.lock_unlock.UnlockFragment;
import com.dalbetro.smac_card.network.response.ApiResponse;
import com.dalbetro.smac_card.network.response.ErrorResponseType;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ResourceObserver implements Function1 {
   // Selects which fragment's resource updates this observer handles.
   public final int kind;
   /**
    * Cast to the fragment type that kind expects; a mismatched pair throws ClassCastException on
    * the first update.
    */
   public final Fragment target;

   public ResourceObserver(int kind, Fragment target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Handles one resource update for the fragment selected by kind. The return value is always the
    * unit value.
    */
   @Override
   public final Object invoke(Object resource) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            DeleteUserFragment fragment = (DeleteUserFragment) this.target;
            Resource res = (Resource) resource;
            // Loading is hidden before the switch, so every status except LOADING leaves it off.
            fragment.showLoading(false);
            switch (res.getStatus()) {
               case LOADING: {
                  fragment.showLoading(true);
                  break;
               }
               case SUCCESS: {
                  // Deleting the account clears the stored password, username and refresh token.
                  // The last write uses commit(), which writes synchronously, so the refresh token
                  // is gone before logout runs.
                  SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putString("pwdUserKey", null);
                  editor.apply();
                  SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                  SharedPreferences.Editor editor2 = prefs2.edit();
                  editor2.putString("usernameKey", null);
                  editor2.apply();
                  SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                  SharedPreferences.Editor editor3 = prefs3.edit();
                  editor3.putString("refreshTokenKey", null);
                  editor3.commit();
                  fragment.logout();
                  break;
               }
               case ERROR: {
                  String msg = res.getMessage();
                  // A null server message falls back to the localized network error text.
                  if (msg == null) {
                     msg = fragment.getString(R.string.network_error);
                  }
                  GenericDialogConfig config = new GenericDialogConfig(msg, null, null, null);
                  // The dialog is reached through the delete-user screen's navigation action,
                  // which carries the message config.
                  ActionDeleteUserFragmentToGenericDialogFragment action = new ActionDeleteUserFragmentToGenericDialogFragment(config);
                  NavHostFragment.findNavController(fragment).navigate(action);
                  break;
               }
               // Both statuses end the session the same way a successful delete does, but without
               // clearing preferences here.
               case UNAUTHORIZED:
               case UNAVAILABLE: {
                  fragment.logout();
                  break;
               }
               default:
                  // Reached only for a Status constant not listed above; the switch throws instead
                  // of ignoring it.
                  throw new NoWhenBranchMatchedException();
            }
            break;
         }
         case 1: {
            ManageFingerprintFragment fragment = (ManageFingerprintFragment) this.target;
            Resource<ApiResponse> resource2 = (Resource<ApiResponse>) resource;
            // Only this handler accepts a null resource; a null update does nothing, and loading
            // is not hidden either.
            if (resource2 != null) {
               fragment.showLoading(false);
               switch (resource2.getStatus()) {
                  case SUCCESS: {
                     ApiResponse response3 = resource2.getData();
                     // A SUCCESS with no data or no errore field is ignored: loading stays hidden
                     // and no dialog appears.
                     if (response3 != null && response3.getErrore() != null) {
                        // The errore value picks the branch; results other than OK and ERROR are
                        // ignored.
                        ErrorResponseType responseType = ErrorResponseType.fromValue(response3.getErrore());
                        switch (responseType) {
                           case OK: {
                              SharedPreferences prefs4 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                              String refreshToken = response3.getRefreshToken();
                              SharedPreferences.Editor editor4 = prefs4.edit();
                              // If the response has no refresh token, putString with null removes
                              // the stored one.
                              editor4.putString("refreshTokenKey", refreshToken);
                              editor4.commit();
                              SharedPreferences prefs5 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                              String token = response3.getToken();
                              SharedPreferences.Editor editor5 = prefs5.edit();
                              editor5.putString("tokenKey", token);
                              editor5.commit();
                              SharedPreferences prefs6 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                              // A null smacId becomes the text "null" through String.valueOf and
                              // is stored as the username.
                              String smacId = String.valueOf(response3.getSmacId());
                              SharedPreferences.Editor editor6 = prefs6.edit();
                              editor6.putString("usernameKey", smacId);
                              editor6.apply();
                              // DelayedFragmentAction with code 13 runs after 300 ms on the
                              // current thread's looper. The token values were committed and the
                              // username applied before that, so all three are readable from
                              // preferences when it runs.
                              new Handler().postDelayed(new DelayedFragmentAction(13, fragment), 300L);
                              break;
                           }
                           case ERROR: {
                              fragment.showErrorDialog(response3.getMessaggio());
                              break;
                           }
                           default:
                              break;
                        }
                     }
                     break;
                  }
                  case LOADING: {
                     fragment.showLoading(true);
                     break;
                  }
                  default:
                     // Every other status, including ERROR, UNAUTHORIZED and UNAVAILABLE, shows
                     // the resource message as it is, even when null, and this handler never logs
                     // out.
                     fragment.showErrorDialog(resource2.getMessage());
                     break;
               }
            }
            break;
         }
         case 2: {
            ModifyPasswordFragment fragment = (ModifyPasswordFragment) this.target;
            Resource res2 = (Resource) resource;
            fragment.showLoading(false);
            switch (res2.getStatus()) {
               case LOADING: {
                  fragment.showLoading(true);
                  break;
               }
               case SUCCESS: {
                  // The biometric prompt is used only when getContext() is non-null, g(15) returns 0 and a
                  // password is stored under pwdUserKey. Every other path ends in showSuccess.
                  if (fragment.getContext() != null) {
                     // can starts false, so a missing context in the inner check also counts as
                     // biometrics not available.
                     boolean can = false;
                     Log.d("BIO", "checkForBiometrics started");
                     if (fragment.getContext() != null) {
                        // canAuthenticate returns 0, BiometricManager's success result, only when
                        // authentication with the requested authenticators is available; any other
                        // result leaves can false.
                        if (BiometricManager.from(fragment.requireContext()).canAuthenticate(15) != 0) {
                           Log.w("BIO", "checkForBiometrics, biometrics not supported");
                        } else {
                           can = true;
                        }
                        Log.d("BIO", "checkForBiometrics ended, canAuthenticate=" + can + " ");
                     }
                     if (can) {
                        SharedPreferences prefs7 = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                        // pwdUserKey is removed when fingerprint is switched off or the user is
                        // deleted, so a null here leads straight to the success screen.
                        String pwd = prefs7.getString("pwdUserKey", null);
                        if (pwd != null) {
                           ModifyPasswordBinding modifyPasswordBinding = fragment.binding;
                           EditText editText = modifyPasswordBinding.newPasswordLayout.getEditText();
                           // The new password is read from the field now, not when authentication
                           // finishes, and is handed to the callback.
                           String newPassword = String.valueOf(editText != null ? editText.getText() : null);
                           // Any earlier prompt is cancelled before it is replaced, so only one prompt
                           // is held at a time.
                           BiometricPrompt biometricPromptHelper = fragment.biometricPromptHelper;
                           if (biometricPromptHelper != null) {
                              biometricPromptHelper.cancelAuthentication();
                           }
                           java.util.concurrent.Executor biometricCallbackFactory = ContextCompat.getMainExecutor(fragment.requireContext());
                           BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(3, fragment, newPassword);
                           // The prompt is created with the fragment as its host, and its
                           // callbacks are delivered through the main-thread executor.
                           fragment.biometricPromptHelper = new BiometricPrompt(fragment, biometricCallbackFactory, biometricAuthCallback);
                           BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
                           promptInfoBuilder.setTitle(fragment.getString(R.string.biometric_login_title));
                           promptInfoBuilder.setDescription(fragment.getString(R.string.biometric_login_cancel));
                           // This is the same value 15 that was passed to canAuthenticate in the check above.
                           promptInfoBuilder.setAllowedAuthenticators(15);
                           promptInfoBuilder.setNegativeButtonText(fragment.getString(android.R.string.cancel));
                           BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();
                           DispatchTask dispatchTask = new DispatchTask(fragment, 29, promptInfo);
                           // The prompt info goes to DispatchTask with code 29, which is posted to
                           // run after 100 ms on the current thread's looper.
                           new Handler().postDelayed(dispatchTask, 100L);
                        } else {
                           fragment.navigateToSuccess();
                        }
                     } else {
                        fragment.navigateToSuccess();
                     }
                  } else {
                     fragment.navigateToSuccess();
                  }
                  break;
               }
               case ERROR: {
                  // The message is passed on as it is, even when null.
                  fragment.showErrorDialog(res2.getMessage());
                  break;
               }
               // Both statuses end the session.
               case UNAVAILABLE:
               case UNAUTHORIZED: {
                  fragment.logout();
                  break;
               }
               default:
                  throw new NoWhenBranchMatchedException();
            }
            break;
         }
         case 3: {
            ProfileFragment fragment = (ProfileFragment) this.target;
            Resource<Profile> resource3 = (Resource<Profile>) resource;
            // Progress is hidden first; only table position 1 shows it again.
            fragment.setProgressVisible(false);
            Status status = resource3.getStatus();
            // The case number comes from ResponseStatusMaps, indexed by the status ordinal. A
            // status the table maps to no listed case falls to default and is ignored instead of
            // throwing.
            switch (ResponseStatusMaps.$SwitchMap$com$dalbetro$smac_card$network$response$Status[status.ordinal()]) {
               case 1: {
                  fragment.setProgressVisible(true);
                  break;
               }
               case 2: {
                  Profile profile = resource3.getData();
                  // A success without a profile leaves the name, id and menu unchanged.
                  if (profile == null) {
                     break;
                  }
                  ProfileBinding profileBinding = fragment.binding;
                  // The displayed name is the first name and then the surname, each passed through
                  // capitalizeWords and joined by one space.
                  profileBinding.nameText.setText(AppUtilsKt.capitalizeWords(profile.getNome()) + " " + AppUtilsKt.capitalizeWords(profile.getCognome()));
                  ProfileBinding profileBinding2 = fragment.binding;
                  // toString on the smacId throws NullPointerException if the profile has none.
                  profileBinding2.smacIdText.setText(profile.getSmacId().toString());
                  // The empty list is always replaced by one of the three branches below.
                  List<MenuItem> arr = new ArrayList<>();
                  // The card status picks the menu. The first mapped status offers BLOCK and the
                  // second offers UNLOCK, both together with DELETE_USER. Any other status gets
                  // the five-item list with neither of them.
                  switch (ResponseStatusMaps.$SwitchMap$com$dalbetro$smac_card$network$response$CardStatus[CardStatus.fromValue(profile.getStatus()).ordinal()]) {
                     case 1: {
                        arr = CollectionsKt.mutableListOf(new MenuItem[]{MenuItem.PROFILE, MenuItem.PASSWORD, MenuItem.PRIVACY, MenuItem.BLOCK, MenuItem.DELETE_USER, MenuItem.CONTACTS, MenuItem.LOGOUT});
                        break;
                     }
                     case 2: {
                        arr = CollectionsKt.mutableListOf(new MenuItem[]{MenuItem.PROFILE, MenuItem.PASSWORD, MenuItem.PRIVACY, MenuItem.UNLOCK, MenuItem.DELETE_USER, MenuItem.CONTACTS, MenuItem.LOGOUT});
                        break;
                     }
                     default: {
                        arr = CollectionsKt.mutableListOf(new MenuItem[]{MenuItem.PROFILE, MenuItem.PASSWORD, MenuItem.PRIVACY, MenuItem.CONTACTS, MenuItem.LOGOUT});
                        break;
                     }
                  }
                  // Same biometric availability check as in the password handler; without a
                  // context can2 stays false and FINGERPRINT is not added.
                  boolean can2 = false;
                  Log.d("BIO", "checkForBiometrics started");
                  if (fragment.getContext() != null) {
                     if (BiometricManager.from(fragment.requireContext()).canAuthenticate(15) != 0) {
                        Log.w("BIO", "checkForBiometrics, biometrics not supported");
                     } else {
                        can2 = true;
                     }
                     Log.d("BIO", "checkForBiometrics ended, canAuthenticate=" + can2 + " ");
                  }
                  if (can2) {
                     // Index 2 places FINGERPRINT after PROFILE and PASSWORD, before PRIVACY.
                     // Every list above has at least 5 items, so the index is always in range. add
                     // needs the list returned by mutableListOf to accept insertion.
                     arr.add(2, MenuItem.FINGERPRINT);
                  }
                  // items is the adapter's own list, so editing it changes what the adapter shows.
                  MenuAdapter profileMenuAdapter = fragment.adapter;
                  // The adapter's list is replaced in place, and notifyDataSetChanged() is called only after the full
                  // new contents are in.
                  ArrayList<MenuItem> arrayList5 = profileMenuAdapter.items;
                  arrayList5.clear();
                  arrayList5.addAll(arr);
                  profileMenuAdapter.notifyDataSetChanged();
                  break;
               }
               // Table positions 3 and 4 both log the user out.
               case 3:
               case 4: {
                  fragment.logout();
                  break;
               }
               default:
                  break;
            }
            break;
         }
         default: {
            UnlockFragment fragment = (UnlockFragment) this.target;
            Resource it = (Resource) resource;
            // Loading is reset before the switch, as in the other handlers.
            fragment.setLoading(false);
            switch (it.getStatus()) {
               case LOADING: {
                  fragment.setLoading(true);
                  break;
               }
               case SUCCESS: {
                  // SUCCESS goes straight to the OTP step of the unlock flow, with no arguments.
                  NavHostFragment.findNavController(fragment).navigate(R.id.action_unlock_to_unlockOtp, null, null);
                  break;
               }
               case ERROR: {
                  String msg2 = it.getMessage();
                  if (msg2 == null) {
                     msg2 = fragment.getString(R.string.network_error);
                  }
                  GenericDialogConfig config2 = new GenericDialogConfig(msg2, null, null, null);
                  ActionUnlockToGenericDialogArgs action2 = new ActionUnlockToGenericDialogArgs(config2);
                  // The dialog opens only while the unlock screen is current, so an error that
                  // arrives after the user has moved on shows nothing.
                  NavBackStackEntry  currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                  if (currentEntry != null && currentEntry.getDestination().getId() == R.id.unlock) {
                     NavHostFragment.findNavController(fragment).navigate(action2);
                     break;
                  }
                  break;
               }
               case UNAUTHORIZED:
               case UNAVAILABLE: {
                  fragment.logout();
                  break;
               }
               default:
                  throw new NoWhenBranchMatchedException();
            }
            break;
         }
      }
      return unit;
   }
}
