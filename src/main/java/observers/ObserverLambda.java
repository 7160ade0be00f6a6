package observers;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.exchange.AskExchangeToAskQrCodeAction;
import app.exchange.AskExchangeToGenericDialogAction;
import app.payment.ActionConfirmP2PToGenericDialogAction;
import app.payment.ActionConfirmPaymentToGenericDialogAction;
import app.payment.ActionConfirmTaxToGenericDialogAction;
import app.payment.ConfirmP2PToSuccessAction;
import app.payment.ConfirmPaymentToSuccessAction;
import app.payment.ConfirmTaxToSuccessAction;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.exchange.AskExchangeFirstFragment;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmP2PFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmPaymentFragment;
import com.dalbetro.smac_card.fragments.payment_qr.ConfirmTaxFragment;
import com.dalbetro.smac_card.network.response.ConfirmationResponse;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.network.response.Transaction;

import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.SplashActivity;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The observers of the app's screens, one per type. */
public final class ObserverLambda extends Lambda implements Function1 {
    public final int type;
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
            case 17: {
                // AskExchangeFirst: the request QR made by the backend opens its screen.
                AskExchangeFirstFragment fragment = (AskExchangeFirstFragment) owner;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return Unit.INSTANCE;
                }
                switch (resource.getStatus()) {
                    case LOADING:
                        fragment.setLoading(true);
                        break;
                    case SUCCESS:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, 2131361989)) {
                            NavHostFragment.findNavController(fragment).navigate(new AskExchangeToAskQrCodeAction((P2PQrCode) resource.getData()));
                        }
                        break;
                    case ERROR:
                        fragment.setLoading(false);
                        if (isCurrent(fragment, 2131361989)) {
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
            default:
                throw new IllegalStateException("ObserverLambda type " + type);
        }
    }

    /** True while the fragment's screen is the top of its back stack. */
    static boolean isCurrent(Fragment fragment, int destinationId) {
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        return entry != null && entry.getDestination().getId() == destinationId;
    }

    /** The message dialog for a failed call: the server's message, else the generic one. */
    static GenericDialogConfig errorConfig(Fragment fragment, Resource resource) {
        String message = resource.getMessage();
        return new GenericDialogConfig(message != null ? message : fragment.getString(2132017491), null, null, null);
    }
}
