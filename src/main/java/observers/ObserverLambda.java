/*
 * Reacts to values published to the app's screens. invoke switches on type, casts owner to the
 * activity or fragment that registered the observer, and casts the value to that screen's payload,
 * which is usually a Resource. The Resource's Status then drives a progress indicator, a
 * navigation step, an error dialog or a return to login. Navigation is guarded by a
 * current-destination check, so a late or repeated value does not fire an action from a screen
 * that has already moved on. The login cases share saveSession, otpArgs, canAuthenticate and
 * openMain, the card screens share panOf and draw, and an unknown type throws
 * IllegalStateException.
 */
package observers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleOwnerKt;
import app.auth2.AuthFailure;
import app.authenticator.AuthenticatorCountdownKt;
import app.card.ActionCardPinToGenericDialogDirections;
import app.card.CardPinCountdownCoroutineKt;
import com.dalbetro.smac_card.activities.RechargeActivity;
import com.dalbetro.smac_card.fragments.authenticator.AuthenticatorFragment;
import com.dalbetro.smac_card.fragments.card_data.CardPinFragment;
import com.dalbetro.smac_card.fragments.card_qr.BarcodeFragment;
import com.dalbetro.smac_card.fragments.card_qr.CardQrFragment;
import com.dalbetro.smac_card.network.response.AuthenticatorOTPResponse;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.ProfilePin;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import app.exchange.AskExchangeToAskQrCodeAction;
import app.exchange.AskExchangeToGenericDialogAction;
import app.payment.ActionConfirmP2PToGenericDialogAction;
import app.payment.ActionConfirmPaymentToGenericDialogAction;
import app.payment.ActionConfirmTaxToGenericDialogAction;
import app.payment.ConfirmP2PToSuccessAction;
import app.payment.ConfirmPaymentToSuccessAction;
import app.payment.ConfirmTaxToSuccessAction;
import com.dalbetro.smac_card.fragments.exchange.AskExchangeFirstFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmP2PFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmPaymentFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmTaxFragment;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.network.response.Transaction;
import android.app.Activity;
import android.widget.TextView;
import com.dalbetro.smac_card.activities.EventActivity;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MiSmaccoActivity;
import com.dalbetro.smac_card.fragments.mismacco.ChooseInsertTypeFragment;
import com.dalbetro.smac_card.network.response.GasStation;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.biometric.BiometricManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import app.login.LoginToGenericDialogAction;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.login.LoginFragment;
import com.dalbetro.smac_card.fragments.login.OldSessionFragment;
import com.dalbetro.smac_card.fragments.login.RegistrationFragment;
import com.dalbetro.smac_card.fragments.login.recover_password.RecoverPasswordFragment;
import com.dalbetro.smac_card.network.response.ApiResponse;
import com.dalbetro.smac_card.network.response.ErrorResponseType;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import app.store.MapFragment;
import com.dalbetro.smac_card.network.response.Merchant;
import com.google.maps.android.clustering.ClusterManager;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import android.content.Intent;

import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.SplashActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The observers of the app's screens, one per type. */
public final class ObserverLambda extends Lambda implements Function1 {
    /**
     * Selects the case in invoke and so fixes what owner and the value are cast to. A type paired
     * with the wrong owner or value fails with ClassCastException.
     */
    public final int type;
    /**
     * The screen that registered this observer. It is held for as long as this object lives.
     */
    public final Object owner;

    public ObserverLambda(int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (type) {
            case 10: {
                // Splash: a stored token that the backend still accepts opens the home screen.
                SplashActivity activity = (SplashActivity) owner;
                Resource resource = (Resource) value;
                // Only SUCCESS opens home. LOADING is ignored, so the splash keeps waiting, while
                // any other status sends the user to login. A null resource does nothing.
                if (resource != null && resource.getStatus() == Status.SUCCESS) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK drops the splash and everything below it,
                    // so Back from home cannot return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (resource != null && resource.getStatus() != Status.LOADING) {
                    activity.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            // Map screen: replaces the clustered items with the merchants that have usable
            // coordinates, then reclusters them. Nothing happens before the fragment has a cluster
            // manager or when the list is null.
            case 23: {
                ClusterManager clusterManager = ((MapFragment) this.owner).clusterManager;
                if (clusterManager == null || value == null) {
                    return Unit.INSTANCE;
                }
                ArrayList located = new ArrayList();
                for (Object item : (List) value) {
                    Merchant merchant = (Merchant) item;
                    Double latitude = merchant.getLatitudine() != null ? StringsKt.toDoubleOrNull(merchant.getLatitudine()) : null;
                    Double longitude = merchant.getLongitudine() != null ? StringsKt.toDoubleOrNull(merchant.getLongitudine()) : null;
                    // Exactly 0.0 and -1.0 are both treated as "no position". A merchant whose
                    // latitude or longitude is one of those values is dropped, just like a null
                    // one.
                    if (latitude != null && latitude != -1.0d && latitude != 0.0d
                            && longitude != null && longitude != -1.0d && longitude != 0.0d) {
                        located.add(merchant);
                    }
                }
                // clearItems runs first so merchants from an earlier list do not linger, and
                // cluster() must follow addItems for the new set to be grouped and drawn.
                clusterManager.clearItems();
                clusterManager.addItems(located);
                clusterManager.cluster();
                return Unit.INSTANCE;
            }
            case 11: {
                Resource resource = (Resource) value;
                Status status = resource != null ? resource.getStatus() : null;
                // Only UNAUTHORIZED or UNAVAILABLE logs out. Every other status, and a null
                // resource, leaves the transactions screen as it is.
                if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    ((TransactionsActivity) this.owner).logout();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Password login: OTP step, or straight in (fingerprint offer or home); errors in the dialog.
                LoginFragment fragment = (LoginFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // The progress indicator is shown for LOADING and hidden for every other status,
                // and this happens before any early return.
                fragment.setProgressVisible(resource.getStatus() == Status.LOADING);
                NavController nav = NavHostFragment.findNavController(fragment);
                // Nothing more happens while loading, or once the login screen is no longer the
                // current destination. This stops a repeated value from navigating twice.
                if (resource.getStatus() == Status.LOADING || !isCurrent(nav, R.id.loginFragment)) {
                    return Unit.INSTANCE;
                }
                if (resource.getStatus() == Status.SUCCESS) {
                    ApiResponse response = (ApiResponse) resource.getData();
                    // The OTP step is signalled through the error field of an otherwise successful
                    // answer. This branch relies on SUCCESS carrying an ApiResponse.
                    if (ErrorResponseType.fromValue(response.getErrore()) == ErrorResponseType.OTP) {
                        nav.navigate(R.id.action_loginFragment_to_otpFragment, otpArgs(false, false), null);
                    } else if (saveSession(fragment.requireContext(), response) && canAuthenticate(fragment.requireContext())) {
                        nav.navigate(R.id.action_loginFragment_to_fingerprintFragment, null, null);
                    } else {
                        openMain(fragment.requireContext());
                    }
                } else {
                    // The server's message is preferred, and the generic error text is the
                    // fallback. Any non-LOADING, non-SUCCESS status lands here.
                    String message = resource.getMessage() != null ? resource.getMessage() : fragment.getString(R.string.general_error_message);
                    nav.navigate(new LoginToGenericDialogAction(new GenericDialogConfig(message, null, null, null)));
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Saved-session login: as case 18; the fingerprint offer only when biometricPending.
                OldSessionFragment fragment = (OldSessionFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                fragment.showProgress(resource.getStatus() == Status.LOADING);
                NavController nav = NavHostFragment.findNavController(fragment);
                // The same guard as case 18, checked against the saved-session screen.
                if (resource.getStatus() == Status.LOADING || !isCurrent(nav, R.id.oldSessionFragment)) {
                    return Unit.INSTANCE;
                }
                if (resource.getStatus() == Status.SUCCESS) {
                    ApiResponse response = (ApiResponse) resource.getData();
                    if (ErrorResponseType.fromValue(response.getErrore()) == ErrorResponseType.OTP) {
                        nav.navigate(R.id.action_oldSessionFragment_to_otpFragment, otpArgs(false, false), null);
                    } else if (saveSession(fragment.requireContext(), response) && fragment.biometricPending) {
                        nav.navigate(R.id.action_oldSessionFragment_to_fingerprintFragment, null, null);
                    } else {
                        openMain(fragment.requireContext());
                    }
                } else {
                    // The message is passed on as it is, null included.
                    fragment.showErrorDialog(resource.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 20: {
                // Registration sent: the OTP step of the registration.
                RegistrationFragment fragment = (RegistrationFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // The progress indicator is shown for LOADING and hidden for every other status.
                fragment.showProgress(resource.getStatus() == Status.LOADING);
                if (resource.getStatus() == Status.SUCCESS) {
                    NavController nav = NavHostFragment.findNavController(fragment);
                    // Only success navigates, and only from the registration screen. An error
                    // shows its dialog even if the screen is no longer current.
                    if (isCurrent(nav, R.id.RegistrationFragment)) {
                        // otpArgs(true, false) tells the OTP step that this is a registration.
                        nav.navigate(R.id.action_registrationFragment_to_otpFragment, otpArgs(true, false), null);
                    }
                } else if (resource.getStatus() != Status.LOADING) {
                    fragment.showErrorDialog(resource.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 22: {
                // Password recovery request sent: the OTP step of the recovery.
                RecoverPasswordFragment fragment = (RecoverPasswordFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                fragment.showProgress(resource.getStatus() == Status.LOADING);
                if (resource.getStatus() == Status.SUCCESS) {
                    NavController nav = NavHostFragment.findNavController(fragment);
                    if (isCurrent(nav, R.id.recoverPasswordFragment)) {
                        // otpArgs(false, true) tells the OTP step that this is a password
                        // recovery.
                        nav.navigate(R.id.action_recoverPasswordFragment_to_otpFragment, otpArgs(false, true), null);
                    }
                } else if (resource.getStatus() != Status.LOADING) {
                    fragment.showError(resource.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Cases 4 and 8 share endSession: any non-null value clears the token and restarts at
            // login, while null does nothing.
            case 4:
                endSession((EventActivity) owner, value);
                return Unit.INSTANCE;
            case 8:
                endSession((MiSmaccoActivity) owner, value);
                return Unit.INSTANCE;
            case 24: {
                ChooseInsertTypeFragment fragment = (ChooseInsertTypeFragment) owner;
                GasStation station = (GasStation) value;
                // The text is filled only once the view binding exists. The address joins address,
                // number and location with ", ".
                if (station != null && fragment.binding != null) {
                    ((TextView) fragment.binding.nameText).setText(station.getGss_description());
                    ((TextView) fragment.binding.addressText).setText(station.getGss_address() + ", " + station.getGss_number() + ", " + station.getGss_location());
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // AskExchangeFirst: the request QR made by the backend opens its screen.
                AskExchangeFirstFragment fragment = (AskExchangeFirstFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // LOADING shows the spinner. SUCCESS and ERROR hide it and navigate only while
                // this screen is current. Every other status hides it and returns to login.
                switch (resource.getStatus()) {
                    case LOADING:
                        fragment.setLoading(true);
                        break;
                    case SUCCESS:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, R.id.askExchangeFirstFragment)) {
                            // The success payload is the P2PQrCode that the QR screen shows.
                            NavHostFragment.findNavController(fragment).navigate(new AskExchangeToAskQrCodeAction((P2PQrCode) resource.getData()));
                        }
                        break;
                    case ERROR:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, R.id.askExchangeFirstFragment)) {
                            // errorConfig supplies the server's message, or the network error text
                            // when there is none.
                            NavHostFragment.findNavController(fragment).navigate(new AskExchangeToGenericDialogAction(errorConfig(fragment, resource)));
                        }
                        break;
                    default:
                        fragment.setLoading(false);
                        fragment.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                // ConfirmP2P: a paid person opens the outcome screen (this user is the debtor).
                ConfirmP2PFragment fragment = (ConfirmP2PFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // Same four-way handling as case 17, with the Transaction as the success payload.
                switch (resource.getStatus()) {
                    case LOADING:
                        fragment.setLoadingVisible(true);
                        break;
                    case SUCCESS:
                        fragment.setLoadingVisible(false);
                        if (isCurrent(fragment, R.id.confirmP2PFragment)) {
                            NavHostFragment.findNavController(fragment).navigate(new ConfirmP2PToSuccessAction((Transaction) resource.getData()));
                        }
                        break;
                    case ERROR:
                        fragment.setLoadingVisible(false);
                        if (isCurrent(fragment, R.id.confirmP2PFragment)) {
                            NavHostFragment.findNavController(fragment).navigate(new ActionConfirmP2PToGenericDialogAction(errorConfig(fragment, resource)));
                        }
                        break;
                    default:
                        fragment.setLoadingVisible(false);
                        fragment.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // ConfirmPayment: a paid merchant QR opens the receipt.
                ConfirmPaymentFragment fragment = (ConfirmPaymentFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // Same handling as case 17, with a ConfirmationResponse carried to the receipt.
                switch (resource.getStatus()) {
                    case LOADING:
                        fragment.setLoading(true);
                        break;
                    case SUCCESS:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, R.id.confirmPaymentFragment)) {
                            NavHostFragment.findNavController(fragment).navigate(new ConfirmPaymentToSuccessAction((ConfirmationResponse) resource.getData()));
                        }
                        break;
                    case ERROR:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, R.id.confirmPaymentFragment)) {
                            NavHostFragment.findNavController(fragment).navigate(new ActionConfirmPaymentToGenericDialogAction(errorConfig(fragment, resource)));
                        }
                        break;
                    default:
                        fragment.setLoading(false);
                        fragment.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // ConfirmTax: a paid tax opens its receipt.
                ConfirmTaxFragment fragment = (ConfirmTaxFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                // Same handling again, guarded by the tax confirmation destination.
                switch (resource.getStatus()) {
                    case LOADING:
                        fragment.setLoading(true);
                        break;
                    case SUCCESS:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, R.id.confirmTaxFragment)) {
                            NavHostFragment.findNavController(fragment).navigate(new ConfirmTaxToSuccessAction((ConfirmationResponse) resource.getData()));
                        }
                        break;
                    case ERROR:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, R.id.confirmTaxFragment)) {
                            NavHostFragment.findNavController(fragment).navigate(new ActionConfirmTaxToGenericDialogAction(errorConfig(fragment, resource)));
                        }
                        break;
                    default:
                        fragment.setLoading(false);
                        fragment.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // RechargeActivity: an ended session logs out.
                RechargeActivity activity = (RechargeActivity) owner;
                // Only these two failures end the session. Any other value, null included, is
                // ignored.
                if (value == AuthFailure.UNAUTHENTICATED || value == AuthFailure.SESSION_EXPIRED) {
                    // commit writes synchronously, so the token is already removed when the login
                    // activity starts.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("tokenKey").commit();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // A zero transition means login replaces this screen without an animation.
                    activity.overridePendingTransition(0, 0);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // AuthenticatorFragment: the one-time code, then its validity counted down.
                AuthenticatorFragment fragment = (AuthenticatorFragment) owner;
                Resource resource = (Resource) value;
                // A null binding means the view is gone, so a value that arrives late is dropped.
                if (resource == null || fragment.binding == null) {
                    return Unit.INSTANCE;
                }
                Status status = resource.getStatus();
                if (status == Status.LOADING) {
                    fragment.setLoadingState(true);
                } else if (status == Status.SUCCESS) {
                    fragment.setLoadingState(false);
                    AuthenticatorOTPResponse otp = (AuthenticatorOTPResponse) resource.getData();
                    if (otp != null) {
                        fragment.binding.labelText.setText(otp.getOtp());
                        // Cancels the countdown left from the previous code, so two coroutines
                        // never update the same label.
                        if (fragment.job != null) {
                            fragment.job.cancel((java.util.concurrent.CancellationException) null);
                        }
                        long seconds = otp.getValidSeconds();
                        // The countdown runs in the view lifecycle scope, so it stops when the
                        // view is destroyed. It lasts validSeconds from the response.
                        fragment.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> AuthenticatorCountdownKt.authenticatorCountdown(fragment, seconds, continuation));
                    }
                } else if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    fragment.setLoadingState(false);
                    // Both UNAUTHORIZED and UNAVAILABLE are handed to the fragment's
                    // handleUnauthorized.
                    fragment.handleUnauthorized();
                } else {
                    fragment.setLoadingState(false);
                    String message = resource.getMessage();
                    fragment.binding.labelText.setText(message != null ? message : fragment.getString(R.string.network_error));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // CardPinFragment: the PIN, shown for five seconds.
                CardPinFragment fragment = (CardPinFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null || fragment.binding == null) {
                    return Unit.INSTANCE;
                }
                Status status = resource.getStatus();
                if (status == Status.LOADING) {
                    fragment.setLoadingState(true);
                } else if (status == Status.SUCCESS) {
                    fragment.setLoadingState(false);
                    ProfilePin pin = (ProfilePin) resource.getData();
                    // A missing PIN shows an empty label rather than the text "null".
                    fragment.binding.labelText.setText(pin != null && pin.getPin() != null ? pin.getPin() : "");
                    if (fragment.job != null) {
                        fragment.job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    // Any previous countdown is cancelled first, as in case 13. This countdown
                    // takes no duration from the response.
                    fragment.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> CardPinCountdownCoroutineKt.cardPinCountdown(fragment, continuation));
                } else if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    fragment.setLoadingState(false);
                    fragment.handleUnauthorized();
                } else {
                    fragment.setLoadingState(false);
                    NavController navController = NavHostFragment.findNavController(fragment);
                    NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                    // The error dialog opens only while the PIN screen is the current back stack
                    // entry, so a late error cannot navigate from another screen.
                    if (entry != null && entry.getDestination().getId() == R.id.card_pin) {
                        String message = resource.getMessage();
                        navController.navigate(new ActionCardPinToGenericDialogDirections(new GenericDialogConfig(
                                message != null ? message : fragment.getString(R.string.network_error), null, null, null)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // BarcodeFragment: the card number as a barcode.
                BarcodeFragment fragment = (BarcodeFragment) owner;
                String pan = panOf(value);
                if (pan != null && fragment.binding != null) {
                    // Draws a CODE_128 barcode at 800 × 300 px. If encoding fails, the image is
                    // left empty.
                    draw(fragment.binding.image, pan, BarcodeFormat.CODE_128, 800, 300);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // CardQrFragment: the card number as a QR code.
                CardQrFragment fragment = (CardQrFragment) owner;
                String pan = panOf(value);
                if (pan != null && fragment.binding != null) {
                    // Draws a square 600 × 600 px QR code. A missing profile or binding draws
                    // nothing.
                    draw(fragment.binding.image, pan, BarcodeFormat.QR_CODE, 600, 600);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ObserverLambda type " + type);
        }
    }

    /**
     * Compares the controller's current destination with the given id. It returns false when the
     * controller has no destination.
     */
    private static boolean isCurrent(NavController nav, int destinationId) {
        NavDestination current = nav.getCurrentDestination();
        return current != null && current.getId() == destinationId;
    }

    /**
     * Builds the arguments the OTP step reads. The login cases pass (false, false), registration
     * passes (true, false) and recovery passes (false, true).
     */
    private static Bundle otpArgs(boolean isRegistration, boolean isRecover) {
        Bundle args = new Bundle();
        args.putBoolean("isRegistration", isRegistration);
        args.putBoolean("isRecover", isRecover);
        return args;
    }

    /** Stores the session as OtpResultObserver case 0 does; false when the answer holds no token. */
    private static boolean saveSession(Context context, ApiResponse response) {
        // With no token nothing is stored, and the callers go straight home without the
        // fingerprint offer.
        if (response.getToken() == null) {
            return false;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The token and the refresh token are committed synchronously before the caller navigates,
        // while the username is written with apply.
        preferences.edit().putString("tokenKey", response.getToken()).commit();
        preferences.edit().putString("refreshTokenKey", response.getRefreshToken()).commit();
        if (response.getSmacId() != null) {
            preferences.edit().putString("usernameKey", response.getSmacId()).apply();
        }
        return true;
    }

    private static boolean canAuthenticate(Context context) {
        // Only strong biometrics count. Weak ones, or none enrolled, make this false.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Clears the task so the login screens are not left below home.
     */
    private static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Any non-null failure removes only tokenKey and restarts at login in a fresh task. The
     * refresh token and username stay stored.
     */
    private static void endSession(Activity activity, Object failure) {
        if (failure != null) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("tokenKey").commit();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    /** The message dialog for a failed call: the server's message, else the generic one. */
    static GenericDialogConfig errorConfig(Fragment fragment, Resource resource) {
        String message = resource.getMessage();
        return new GenericDialogConfig(message != null ? message : fragment.getString(R.string.network_error), null, null, null);
    }

    /** The card number of a loaded profile, or null. */
    public static String panOf(Object value) {
        // Anything other than a Resource, null included, gives null, and so does a Resource whose
        // data is not a Profile.
        if (!(value instanceof Resource)) {
            return null;
        }
        Object data = ((Resource) value).getData();
        return data instanceof Profile ? ((Profile) data).getPan() : null;
    }

    /** Encodes text with ZXing and shows it in the image view. */
    public static void draw(ImageView imageView, String text, BarcodeFormat format, int width, int height) {
        try {
            // encode may throw WriterException, or IllegalArgumentException, for example for empty
            // text. Either way the catch clears the image.
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            // Colours one pixel per matrix cell, for example 800 × 300 = 240,000 calls for the
            // barcode. The bitmap takes the matrix's own size, which may exceed the requested one.
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imageView.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Checks the current back stack entry rather than getCurrentDestination. It is used by the
     * exchange and payment cases.
     */
    static boolean isCurrent(androidx.fragment.app.Fragment fragment, int destinationId) {
        androidx.navigation.NavBackStackEntry entry = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        return entry != null && entry.getDestination().getId() == destinationId;
    }
}
