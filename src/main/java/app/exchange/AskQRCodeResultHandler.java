package app.exchange;

import I2.q6_2;

import U0.x_2;

import M0.E_2;

import app.auth2.AppUtilsKt;

import android.media.MediaPlayer;

import com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Transaction;
import com.dalbetro.smac_card.network.response.TransactionConfirmed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Mode 0 handles a transaction resource result. Any other mode handles the back-press callback.
 */
public final class AskQRCodeResultHandler implements d7.l_2 {
    public final AskQRCodeFragment fragment;
    public final int mode;

    public AskQRCodeResultHandler(AskQRCodeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object j(Object obj) {
        switch (mode) {
            case 0: {
                Resource it = (Resource) obj;
                e7.i.f(it, "res");
                AskQRCodeFragment fragment = this.fragment;
                // Loading is cleared first, so every status except LOADING ends with loading off.
                fragment.setLoading(false);
                switch (it.getStatus()) {
                    case LOADING:
                        fragment.setLoading(true);
                        break;
                    case SUCCESS:
                        // A success with no data or an unconfirmed transaction falls through to
                        // the failure sound and vibration below. The response message is then
                        // shown as an error.
                        if (it.getData() != null && ((Transaction) it.getData()).getTra_isConfirmed()
                                == TransactionConfirmed.CONFIRMED.getType()) {
                            // Sound and vibration play only when fragment.m() is non-null. The
                            // navigation below runs either way.
                            if (fragment.m() != null) {
                                AppUtilsKt.vibrateShort(fragment.R());
                                MediaPlayer player = MediaPlayer.create(fragment.R(), 2131951624);
                                e7.i.e(player, "create(...)");
                                player.start();
                            }
                            // Only navigate while the QR code screen is the current destination
                            x_2 currentEntry = q6_2.a(fragment).b.f();
                            if (currentEntry != null && currentEntry.Y.b == 2131361990) {
                                ActionAskQRCodeToP2PSuccess actionAskQRCodeFragmentToP2PSuccessFragment = new ActionAskQRCodeToP2PSuccess((Transaction) it.getData());
                                q6_2.a(fragment).c(actionAskQRCodeFragmentToP2PSuccessFragment);
                            }
                            break;
                        }
                        if (fragment.m() != null) {
                            AppUtilsKt.vibrateLong(fragment.R());
                            MediaPlayer player2 = MediaPlayer.create(fragment.R(), 2131951616);
                            e7.i.e(player2, "create(...)");
                            player2.start();
                        }
                        fragment.showError(it.getMessage());
                        break;
                    case ERROR:
                        if (fragment.m() != null) {
                            AppUtilsKt.vibrateLong(fragment.R());
                            MediaPlayer player3 = MediaPlayer.create(fragment.R(), 2131951616);
                            e7.i.e(player3, "create(...)");
                            player3.start();
                        }
                        fragment.showError(it.getMessage());
                        break;
                    case UNAUTHORIZED:
                    // Both statuses send the user to login without showing an error.
                    case UNAVAILABLE:
                        fragment.navigateToLogin();
                        break;
                    default:
                        // Reached only if the status has a value outside the five handled above.
                        throw new NoWhenBranchMatchedException();
                }
                return Q6.l_2.a;
            }

            default: {
                E_2 addCallback = (E_2) obj;
                e7.i.f(addCallback, "$this$addCallback");
                // A back press runs confirmExchange, and this handler does not navigate back
                // itself.
                fragment.confirmExchange();
                return Q6.l_2.a;
            }
        }
    }
}
