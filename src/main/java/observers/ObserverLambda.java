package observers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.auth2.AuthFailure;
import app.authenticator.AuthenticatorCountdownKt;
import app.card.ActionCardPinToGenericDialogDirections;
import app.card.CardPinCountdownCoroutineKt;

import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.RechargeActivity;
import com.dalbetro.smac_card.activities.SplashActivity;
import com.dalbetro.smac_card.fragments.authenticator.AuthenticatorFragment;
import com.dalbetro.smac_card.fragments.card_data.CardPinFragment;
import com.dalbetro.smac_card.fragments.card_qr.BarcodeFragment;
import com.dalbetro.smac_card.fragments.card_qr.CardQrFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.AuthenticatorOTPResponse;
import com.dalbetro.smac_card.network.response.Profile;
import com.dalbetro.smac_card.network.response.ProfilePin;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The LiveData observers of many screens, merged into one class: type picks the case, owner is
 * the screen it acts on.
 */
public final class ObserverLambda extends Lambda implements Function1 {
    public final int type;
    public final Object owner;

    public ObserverLambda(int type, Object owner) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (type) {
            case 9: {
                // RechargeActivity: an ended session logs out.
                RechargeActivity activity = (RechargeActivity) owner;
                if (value == AuthFailure.UNAUTHENTICATED || value == AuthFailure.SESSION_EXPIRED) {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("tokenKey").commit();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Splash: a stored token that the backend still accepts opens the home screen.
                SplashActivity activity = (SplashActivity) owner;
                Resource resource = (Resource) value;
                if (resource != null && resource.getStatus() == Status.SUCCESS) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else if (resource != null && resource.getStatus() != Status.LOADING) {
                    activity.navigateToLogin();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // AuthenticatorFragment: the one-time code, then its validity counted down.
                AuthenticatorFragment fragment = (AuthenticatorFragment) owner;
                Resource resource = (Resource) value;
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
                        if (fragment.job != null) {
                            fragment.job.cancel((java.util.concurrent.CancellationException) null);
                        }
                        long seconds = otp.getValidSeconds();
                        fragment.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> AuthenticatorCountdownKt.authenticatorCountdown(fragment, seconds, continuation));
                    }
                } else if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    fragment.setLoadingState(false);
                    fragment.handleUnauthorized();
                } else {
                    fragment.setLoadingState(false);
                    String message = resource.getMessage();
                    fragment.binding.labelText.setText(message != null ? message : fragment.getString(2132017491));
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
                    fragment.binding.labelText.setText(pin != null && pin.getPin() != null ? pin.getPin() : "");
                    if (fragment.job != null) {
                        fragment.job.cancel((java.util.concurrent.CancellationException) null);
                    }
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
                    if (entry != null && entry.getDestination().getId() == 2131362044) {
                        String message = resource.getMessage();
                        navController.navigate(new ActionCardPinToGenericDialogDirections(new GenericDialogConfig(
                                message != null ? message : fragment.getString(2132017491), null, null, null)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // BarcodeFragment: the card number as a barcode.
                BarcodeFragment fragment = (BarcodeFragment) owner;
                String pan = panOf(value);
                if (pan != null && fragment.binding != null) {
                    draw(fragment.binding.image, pan, BarcodeFormat.CODE_128, 800, 300);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // CardQrFragment: the card number as a QR code.
                CardQrFragment fragment = (CardQrFragment) owner;
                String pan = panOf(value);
                if (pan != null && fragment.binding != null) {
                    draw(fragment.binding.image, pan, BarcodeFormat.QR_CODE, 600, 600);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ObserverLambda case " + type);
        }
    }

    /** The card number of a loaded profile, or null. */
    public static String panOf(Object value) {
        if (!(value instanceof Resource)) {
            return null;
        }
        Object data = ((Resource) value).getData();
        return data instanceof Profile ? ((Profile) data).getPan() : null;
    }

    /** Encodes text with ZXing and shows it in the image view. */
    public static void draw(ImageView imageView, String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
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
}
