package app.navigation2;

import I2.q6_2;
import I2.u6_2;

import M7.BiometricCallbackFactory;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.card.action.ActionUnlockToGenericDialogArgs;
import app.asyncqueue.DispatchTask;
import app.auth2.AppUtilsKt;
import app.login.BiometricAuthCallback;

import B6.CardStatusCompanion;
import B6.ErrorResponseTypeCompanion;
import b4.ModifyPasswordBinding;
import c.DelayedFragmentAction;
import v.ProfileBinding;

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

/**
 * Each instance serves one fragment, chosen by kind: 0 DeleteUserFragment, 1
 * ManageFingerprintFragment, 2 ModifyPasswordFragment, 3 ProfileFragment, and any other value
 * UnlockFragment. target must be of the type that matches kind, or the cast in j throws
 * ClassCastException.
 */
public final class ResourceObserver implements d7.l_2 {
   // Selects which fragment's resource updates this observer handles.
   public final int kind;
   public final M0.t_2 target;

   public ResourceObserver(int kind, M0.t_2 target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Handles one resource update for the fragment selected by kind. The return value is always the
    * unit value a.
    */
   @Override
   public final Object j(Object resource) {
      Q6.l_2 unit = Q6.l_2.a;
      switch (this.kind) {
         case 0: {
            DeleteUserFragment fragment = (DeleteUserFragment) this.target;
            Resource res = (Resource) resource;
            // Progress is hidden first on every update, so only LOADING turns it back on and every
            // other status leaves it hidden.
            fragment.showProgress(false);
            switch (res.getStatus()) {
               case LOADING: {
                  fragment.showProgress(true);
                  break;
               }
               case SUCCESS: {
                  // Stored password, username and refresh token are all cleared before logout.
                  // Only the refresh token is written with commit, which writes synchronously
                  // before logout runs; the other two use apply.
                  SharedPreferences prefs = u6_2.a(fragment.R());
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putString("pwdUserKey", null);
                  editor.apply();
                  SharedPreferences prefs2 = u6_2.a(fragment.R());
                  SharedPreferences.Editor editor2 = prefs2.edit();
                  editor2.putString("usernameKey", null);
                  editor2.apply();
                  SharedPreferences prefs3 = u6_2.a(fragment.R());
                  SharedPreferences.Editor editor3 = prefs3.edit();
                  editor3.putString("refreshTokenKey", null);
                  editor3.commit();
                  fragment.logout();
                  break;
               }
               case ERROR: {
                  String msg = res.getMessage();
                  // A null message falls back to a string resource, so the dialog always has text.
                  if (msg == null) {
                     msg = fragment.q(2132017491);
                  }
                  GenericDialogConfig config = new GenericDialogConfig(msg, null, null, null);
                  GenericDialogDirection action = new GenericDialogDirection(config);
                  q6_2.a(fragment).c(action);
                  break;
               }
               case UNAUTHORIZED:
               case UNAVAILABLE: {
                  fragment.logout();
                  break;
               }
               // Reached only by a Status constant that has no branch above.
               default:
                  throw new NoWhenBranchMatchedException();
            }
            break;
         }
         case 1: {
            ManageFingerprintFragment fragment = (ManageFingerprintFragment) this.target;
            Resource<ApiResponse> resource2 = (Resource<ApiResponse>) resource;
            // A null resource is ignored completely, and the progress state is left as it was.
            if (resource2 != null) {
               fragment.showProgress(false);
               switch (resource2.getStatus()) {
                  case SUCCESS: {
                     ApiResponse response3 = (ApiResponse) resource2.getData();
                     // Only a response that carries an error code is acted on. A SUCCESS with null
                     // data or a null code only hides progress. Error types other than OK and
                     // ERROR are ignored.
                     if (response3 != null && response3.getErrore() != null) {
                        ErrorResponseType responseType = ErrorResponseTypeCompanion.fromString(response3.getErrore());
                        switch (responseType) {
                           case OK: {
                              // Both tokens are written with commit before the delayed action is
                              // posted. The username is written with apply.
                              SharedPreferences prefs4 = u6_2.a(fragment.R());
                              String refreshToken = response3.getRefreshToken();
                              SharedPreferences.Editor editor4 = prefs4.edit();
                              editor4.putString("refreshTokenKey", refreshToken);
                              editor4.commit();
                              SharedPreferences prefs5 = u6_2.a(fragment.R());
                              String token = response3.getToken();
                              SharedPreferences.Editor editor5 = prefs5.edit();
                              editor5.putString("tokenKey", token);
                              editor5.commit();
                              SharedPreferences prefs6 = u6_2.a(fragment.R());
                              String smacId = String.valueOf(response3.getSmacId());
                              SharedPreferences.Editor editor6 = prefs6.edit();
                              editor6.putString("usernameKey", smacId);
                              editor6.apply();
                              // The follow-up runs 300 ms later, not within this update.
                              new Handler().postDelayed(new DelayedFragmentAction(13, fragment), 300L);
                              break;
                           }
                           case ERROR: {
                              fragment.showError(response3.getMessaggio());
                              break;
                           }
                           default:
                              break;
                        }
                     }
                     break;
                  }
                  case LOADING: {
                     fragment.showProgress(true);
                     break;
                  }
                  // ERROR, UNAUTHORIZED and UNAVAILABLE all show the resource message here. Unlike
                  // the other kinds, this one never logs out.
                  default:
                     fragment.showError(resource2.getMessage());
                     break;
               }
            }
            break;
         }
         case 2: {
            ModifyPasswordFragment fragment = (ModifyPasswordFragment) this.target;
            Resource res2 = (Resource) resource;
            fragment.showProgress(false);
            switch (res2.getStatus()) {
               case LOADING: {
                  fragment.showProgress(true);
                  break;
               }
               case SUCCESS: {
                  // The biometric prompt is used only when m() is non-null, g(15) returns 0 and a
                  // password is stored under pwdUserKey. Every other path ends in showSuccess.
                  if (fragment.m() != null) {
                     boolean can = false;
                     Log.d("BIO", "checkForBiometrics started");
                     if (fragment.m() != null) {
                        if (p3.f.k(fragment.R()).g(15) != 0) {
                           Log.w("BIO", "checkForBiometrics, biometrics not supported");
                        } else {
                           can = true;
                        }
                        Log.d("BIO", "checkForBiometrics ended, canAuthenticate=" + can + " ");
                     }
                     if (can) {
                        SharedPreferences prefs7 = u6_2.a(fragment.R());
                        String pwd = prefs7.getString("pwdUserKey", null);
                        if (pwd != null) {
                           ModifyPasswordBinding modifyPasswordBinding = fragment.binding;
                           EditText editText = ((TextInputLayout) modifyPasswordBinding.newPasswordLayout).getEditText();
                           String newPassword = com.google.android.gms.internal.measurement.k_2.g(editText != null ? editText.getText() : null);
                           // Any earlier helper gets b() before it is replaced, so only one helper
                           // is held at a time.
                           M0.I_2 biometricPromptHelper = fragment.factory;
                           if (biometricPromptHelper != null) {
                              biometricPromptHelper.b();
                           }
                           BiometricCallbackFactory biometricCallbackFactory = new BiometricCallbackFactory(5);
                           BiometricAuthCallback biometricAuthCallback = new BiometricAuthCallback(3, fragment, newPassword);
                           fragment.factory = new M0.I_2(fragment, biometricCallbackFactory, biometricAuthCallback);
                           K6.a_2 promptInfoBuilder = new K6.a_2(1);
                           promptInfoBuilder.b = fragment.q(2132017202);
                           promptInfoBuilder.c = fragment.q(2132017201);
                           // This is the same value 15 that was passed to g in the check above.
                           promptInfoBuilder.d = 15;
                           C7.h_2 promptInfo = promptInfoBuilder.a();
                           DispatchTask dispatchTask = new DispatchTask(fragment, 29, promptInfo);
                           // The prompt is dispatched 100 ms later through DispatchTask.
                           new Handler().postDelayed(dispatchTask, 100L);
                        } else {
                           fragment.showSuccess();
                        }
                     } else {
                        fragment.showSuccess();
                     }
                  } else {
                     fragment.showSuccess();
                  }
                  break;
               }
               case ERROR: {
                  fragment.showError(res2.getMessage());
                  break;
               }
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
            fragment.setProgressVisible(false);
            Status status = resource3.getStatus();
            // The labels come from an ordinal mapping table, not from the enum order. Label 1
            // shows progress, 2 fills the profile, 3 and 4 log out, and anything else only hides
            // progress.
            switch (ProfileSwitchMaps.$SwitchMap$com$dalbetro$smac_card$network$response$Status[status.ordinal()]) {
               case 1: {
                  fragment.setProgressVisible(true);
                  break;
               }
               case 2: {
                  Profile profile = (Profile) resource3.getData();
                  // A null profile leaves the screen unchanged apart from the hidden progress.
                  if (profile == null) {
                     break;
                  }
                  ProfileBinding profileBinding = fragment.binding;
                  ((TextView) profileBinding.nameText).setText(AppUtilsKt.toSlug(profile.getNome()) + " " + AppUtilsKt.toSlug(profile.getCognome()));
                  ProfileBinding profileBinding2 = fragment.binding;
                  ((TextView) profileBinding2.smacIdText).setText(profile.getSmacId().toString());
                  List<ProfileMenuItem> arr = new ArrayList<>();
                  // Two mapped card statuses add BLOCK or UNLOCK, plus DELETE_USER. Any other
                  // status offers neither of them and no DELETE_USER.
                  switch (ProfileSwitchMaps.$SwitchMap$com$dalbetro$smac_card$network$response$CardStatus[CardStatusCompanion.fromString(profile.getStatus()).ordinal()]) {
                     case 1: {
                        arr = R6.k_2.d(new ProfileMenuItem[]{ProfileMenuItem.PROFILE, ProfileMenuItem.PASSWORD, ProfileMenuItem.PRIVACY, ProfileMenuItem.BLOCK, ProfileMenuItem.DELETE_USER, ProfileMenuItem.CONTACTS, ProfileMenuItem.LOGOUT});
                        break;
                     }
                     case 2: {
                        arr = R6.k_2.d(new ProfileMenuItem[]{ProfileMenuItem.PROFILE, ProfileMenuItem.PASSWORD, ProfileMenuItem.PRIVACY, ProfileMenuItem.UNLOCK, ProfileMenuItem.DELETE_USER, ProfileMenuItem.CONTACTS, ProfileMenuItem.LOGOUT});
                        break;
                     }
                     default: {
                        arr = R6.k_2.d(new ProfileMenuItem[]{ProfileMenuItem.PROFILE, ProfileMenuItem.PASSWORD, ProfileMenuItem.PRIVACY, ProfileMenuItem.CONTACTS, ProfileMenuItem.LOGOUT});
                        break;
                     }
                  }
                  boolean can2 = false;
                  Log.d("BIO", "checkForBiometrics started");
                  if (fragment.m() != null) {
                     if (p3.f.k(fragment.R()).g(15) != 0) {
                        Log.w("BIO", "checkForBiometrics, biometrics not supported");
                     } else {
                        can2 = true;
                     }
                     Log.d("BIO", "checkForBiometrics ended, canAuthenticate=" + can2 + " ");
                  }
                  if (can2) {
                     // Index 2 places FINGERPRINT after PROFILE and PASSWORD, before PRIVACY.
                     // Every list above has at least 5 items, so the index is always in range. add
                     // needs the list returned by d to accept insertion.
                     arr.add(2, ProfileMenuItem.FINGERPRINT);
                  }
                  ProfileMenuAdapter profileMenuAdapter = fragment.adapter;
                  // The adapter's list is replaced in place, and d() is called only after the full
                  // new contents are in.
                  ArrayList<ProfileMenuItem> arrayList5 = profileMenuAdapter.items;
                  arrayList5.clear();
                  arrayList5.addAll(arr);
                  profileMenuAdapter.d();
                  break;
               }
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
            fragment.setLoading(false);
            switch (it.getStatus()) {
               case LOADING: {
                  fragment.setLoading(true);
                  break;
               }
               case SUCCESS: {
                  // On success the app navigates to a fixed destination id.
                  q6_2.a(fragment).b(2131361954, null, null);
                  break;
               }
               case ERROR: {
                  String msg2 = it.getMessage();
                  if (msg2 == null) {
                     msg2 = fragment.q(2132017491);
                  }
                  GenericDialogConfig config2 = new GenericDialogConfig(msg2, null, null, null);
                  ActionUnlockToGenericDialogArgs action2 = new ActionUnlockToGenericDialogArgs(config2);
                  // The error dialog opens only while the current destination is this id.
                  // Otherwise the error is dropped without any message.
                  U0.x_2 currentEntry = q6_2.a(fragment).b.f();
                  if (currentEntry != null && currentEntry.Y.b == 2131362868) {
                     q6_2.a(fragment).c(action2);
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
