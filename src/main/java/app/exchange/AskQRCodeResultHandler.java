/*
 * Callback for the QR code request screen, with mode choosing the role. Mode 0 receives
 * transaction Resource updates; any other mode handles a back press by calling closeRequest. In
 * mode 0 the loading flag is cleared first and set again only for LOADING. A confirmed transaction
 * gives a short vibration and a beep, then opens the success screen. An unconfirmed success or an
 * error gives a long vibration, a sonar sound and the message. UNAUTHORIZED and UNAVAILABLE send
 * the user to login.
 */
package app.exchange;

import com.dalbetro.smac_card.R;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;

import androidx.activity.OnBackPressedCallback;

import app.auth2.AppUtilsKt;

import android.media.MediaPlayer;

import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Transaction;
import com.dalbetro.smac_card.network.response.TransactionConfirmed;

import kotlin.NoWhenBranchMatchedException;

public final class AskQRCodeResultHandler implements Function1 {
    public final AskQRCodeFragment fragment;
    public final int mode;

    public AskQRCodeResultHandler(AskQRCodeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                Resource it = (Resource) obj;
                Intrinsics.checkNotNullParameter(it, "res");
                AskQRCodeFragment fragment = this.fragment;
                // Resetting the flag first means every status except LOADING leaves the loading
                // state off.
                fragment.setLoading(false);
                switch (it.getStatus()) {
                    case LOADING:
                        fragment.setLoading(true);
                        break;
                    case SUCCESS:
                        // A transaction counts as confirmed when tra_isConfirmed equals
                        // CONFIRMED.getType(). Null data or any other value falls through to the
                        // error handling below, so such a success is reported like an error, using
                        // its message.
                        if (it.getData() != null && ((Transaction) it.getData()).getTra_isConfirmed()
                                == TransactionConfirmed.CONFIRMED.getType()) {
                            // Sound and vibration play only when fragment.getContext() is non-null. The
                            // navigation below runs either way.
                            if (fragment.getContext() != null) {
                                AppUtilsKt.vibrateShort(fragment.requireContext());
                                MediaPlayer player = MediaPlayer.create(fragment.requireContext(), R.raw.beep);
                                Intrinsics.checkNotNullExpressionValue(player, "create(...)");
                                // Each player releases itself when playback completes, because no
                                // reference to it is kept.
                                player.setOnCompletionListener(mp -> mp.release());
                                player.start();
                            }
                            // Only navigate while the QR code screen is the current destination
                            NavBackStackEntry currentEntry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                            // Guards against navigating again if another update arrives after the
                            // success screen is already shown.
                            if (currentEntry != null && currentEntry.getDestination().getId() == R.id.askQRCodeFragment) {
                                ActionAskQRCodeToP2PSuccess actionAskQRCodeFragmentToP2PSuccessFragment = new ActionAskQRCodeToP2PSuccess((Transaction) it.getData());
                                NavHostFragment.findNavController(fragment).navigate(actionAskQRCodeFragmentToP2PSuccessFragment);
                            }
                            break;
                        }
                        if (fragment.getContext() != null) {
                            AppUtilsKt.vibrateLong(fragment.requireContext());
                            MediaPlayer player2 = MediaPlayer.create(fragment.requireContext(), R.raw.sonar);
                            Intrinsics.checkNotNullExpressionValue(player2, "create(...)");
                            player2.setOnCompletionListener(mp -> mp.release());
                            player2.start();
                        }
                        fragment.showError(it.getMessage());
                        break;
                    case ERROR:
                        if (fragment.getContext() != null) {
                            AppUtilsKt.vibrateLong(fragment.requireContext());
                            MediaPlayer player3 = MediaPlayer.create(fragment.requireContext(), R.raw.sonar);
                            Intrinsics.checkNotNullExpressionValue(player3, "create(...)");
                            player3.setOnCompletionListener(mp -> mp.release());
                            player3.start();
                        }
                        fragment.showError(it.getMessage());
                        break;
                    case UNAUTHORIZED:
                    case UNAVAILABLE:
                        fragment.navigateToLogin();
                        break;
                    default:
                        // Thrown for any status not listed above.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }

            default: {
                // obj must be an OnBackPressedCallback in this mode; any other type makes the cast
                // throw ClassCastException.
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // A back press runs closeRequest, and this handler does not navigate back
                // itself.
                fragment.closeRequest();
                return Unit.INSTANCE;
            }
        }
    }
}
