/*
 * Reacts to resource updates from the OTP requests, with caseIndex choosing which request: 0 the
 * login code check, 1 the registration code check, 2 the recover-password code check, and any
 * other index a resent code. Every branch first hides the progress indicator and shows it again
 * only for LOADING, so any finished status leaves it hidden. A SUCCESS moves the user on, and each
 * navigation only happens while the OTP screen is still current. Any other status shows the
 * resource's message in an error dialog. On a login success the tokens are stored first, and the
 * next screen then depends on whether strong biometrics are available.
 */
package app.login;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.login.OtpFragment;
import com.dalbetro.smac_card.network.response.ApiResponse;
import com.dalbetro.smac_card.network.response.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OtpResultObserver implements Function1 {
    /**
     * Fragment used for progress, dialogs, navigation and context; it is read on each update, not
     * cached state.
     */
    public final OtpFragment fragment;

    /**
     * Chooses which request's result this observer handles; see the overview for the mapping.
     */
    public final int caseIndex;

    public OtpResultObserver(OtpFragment otpFragment, int cIndex) {
        super();

        fragment = otpFragment;

        caseIndex = cIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (caseIndex) {
            case 0:
                Resource<ApiResponse> res0 = (Resource<ApiResponse>) p0;

                // A null resource is ignored, leaving the screen unchanged, including the progress
                // indicator.
                if (res0 != null) {
                    final OtpFragment fragment = this.fragment;

                    fragment.showProgress(false);

                    // Every status other than LOADING and SUCCESS falls to the default branch and
                    // shows the resource's message.
                    switch (res0.getStatus()) {
                        case LOADING:
                            fragment.showProgress(true);

                            break;
                        case SUCCESS:
                            final ApiResponse apiResponse = res0.getData();

                            // A success without data stores nothing and does not navigate, and the
                            // progress indicator stays hidden.
                            if (apiResponse == null) {
                                break;
                            }

                            // If fragment.getContext() is null, the success is dropped: no token is stored
                            // and no navigation happens.
                            if (fragment.getContext() == null) {
                                break;
                            }

                            final SharedPreferences tokenPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());

                            final String token = apiResponse.getToken();

                            final SharedPreferences.Editor tokenPreferencesEditor = tokenPreferences.edit();

                            tokenPreferencesEditor.putString("tokenKey", token);

                            // Token and refresh token are written with commit, which blocks until
                            // the write is done, so both are stored before any navigation below;
                            // the id under usernameKey uses apply, which finishes in the
                            // background.
                            tokenPreferencesEditor.commit();

                            final SharedPreferences refreshTokenPreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());

                            final String refreshToken = apiResponse.getRefreshToken();

                            final SharedPreferences.Editor refreshTokenPreferencesEditor = refreshTokenPreferences.edit();

                            refreshTokenPreferencesEditor.putString("refreshTokenKey", refreshToken);

                            refreshTokenPreferencesEditor.commit();

                            final SharedPreferences usernamePreferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());

                            final String smacId = String.valueOf(apiResponse.getSmacId());

                            final SharedPreferences.Editor usernamePreferencesEditor = usernamePreferences.edit();

                            usernamePreferencesEditor.putString("usernameKey", smacId);

                            usernamePreferencesEditor.apply();

                            boolean canAuthenticate;

                            Log.d("BIO", "checkForBiometrics started");

                            if (fragment.getContext() == null) {
                                canAuthenticate = false;
                            } else {
                                // only strong biometrics count as supported
                                int authenticationResult = BiometricManager
                                        .from(fragment.requireContext())
                                        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);

                                // Zero is BiometricManager.BIOMETRIC_SUCCESS. Every other result,
                                // such as no hardware or nothing enrolled, counts as unsupported
                                // and leads to the main activity instead.
                                canAuthenticate = authenticationResult == 0;

                                if (!canAuthenticate) {
                                    Log.w("BIO", "checkForBiometrics, biometrics not supported");
                                }

                                Log.d("BIO", "checkForBiometrics ended, canAuthenticate=" + canAuthenticate + " ");
                            }

                            if (canAuthenticate) {
                                final boolean result;

                                // Navigates only while the current back stack entry has
                                // the OTP screen's id, so a result delivered after leaving that
                                // screen does not navigate again.
                                final NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();

                                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.OtpFragment) {
                                    result = true;
                                } else {
                                    result = false;
                                }

                                if (result) {
                                    // With strong biometrics available, the user goes to the
                                    // biometric check screen instead of straight to the main
                                    // activity.
                                    NavHostFragment.findNavController(fragment).navigate(R.id.biometricCheckFragment, null, null);
                                }
                            } else {
                                // Without strong biometrics the main activity starts directly,
                                // using the tokens just stored.
                                final Intent intent = new Intent(fragment.requireContext(), MainActivity.class);

                                // CLEAR_TASK together with NEW_TASK replaces the whole task, so
                                // Back from the main activity does not return to the OTP or login
                                // screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                fragment.startActivity(intent);
                            }
                            break;
                        default:
                            // Errors and any other status show the resource's message, while the
                            // progress indicator stays hidden from the first step.
                            fragment.showErrorDialog(res0.getMessage());
                    }
                }

                return Unit.INSTANCE;
            case 1:
                // Registration code result: the data string is not read, and only the status
                // decides what happens.
                Resource<String> res1 = (Resource<String>) p0;

                if (res1 != null) {
                    final OtpFragment fragment = this.fragment;

                    fragment.showProgress(false);

                    switch (res1.getStatus()) {
                        case LOADING:
                            fragment.showProgress(true);

                            break;
                        case SUCCESS:
                            final boolean result;

                            final NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();

                            // Same current-destination guard as the login path, so a late or
                            // repeated success does not navigate a second time.
                            if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.OtpFragment) {
                                result = true;
                            } else {
                                result = false;
                            }

                            if (result) {
                                NavHostFragment.findNavController(fragment).navigate(R.id.RegistrationSuccessFragment, null, null);
                            }
                            break;
                        default:
                            fragment.showErrorDialog(res1.getMessage());
                    }
                }

                return Unit.INSTANCE;
            case 2:
                // Recover-password code result: on success it navigates to
                // recoverPasswordSetFragment, guarded the same way.
                Resource<String> res2 = (Resource<String>) p0;

                if (res2 != null) {
                    final OtpFragment fragment = this.fragment;

                    fragment.showProgress(false);

                    switch (res2.getStatus()) {
                        case LOADING:
                            fragment.showProgress(true);

                            break;
                        case SUCCESS:
                            final boolean result;

                            final NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();

                            if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.OtpFragment) {
                                result = true;
                            } else {
                                result = false;
                            }

                            if (result) {
                                NavHostFragment.findNavController(fragment).navigate(R.id.recoverPasswordSetFragment, null, null);
                            }

                            break;
                        default:
                            fragment.showErrorDialog(res2.getMessage());
                    }
                }

                return Unit.INSTANCE;
            default:
            // Any index not matched above lands here through default, so this branch handles the
            // resend result for all other values.
            case 3:
                final Resource<String> res3 = (Resource<String>) p0;

                final OtpFragment fragment = this.fragment;

                // Progress is hidden before the status is checked, so only LOADING shows it again.
                fragment.showProgress(false);

                switch (res3.getStatus()) {
                    case LOADING:
                        fragment.showProgress(true);

                        break;
                    case SUCCESS:
                        // Success shows a generic dialog with the otp_sent text and icon, and the
                        // two remaining config values are passed as null.
                        final String text = fragment.getString(R.string.otp_sent);

                        final OtpToGenericDialogAction action = new OtpToGenericDialogAction(new GenericDialogConfig(text, R.drawable.ic_otp_sent, null, null));
                        final boolean result;

                        final NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();

                        if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.OtpFragment) {
                            result = true;
                        } else {
                            result = false;
                        }

                        if (result) {
                            // The dialog is reached through an action object built from that
                            // config, not through a bare destination id.
                            NavHostFragment.findNavController(fragment).navigate(action);
                        }

                        break;
                    default:
                        fragment.showErrorDialog(res3.getMessage());
                }

                return Unit.INSTANCE;
        }
    }
}
