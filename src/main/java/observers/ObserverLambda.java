package observers;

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
                    if (latitude != null && latitude != -1.0d && latitude != 0.0d
                            && longitude != null && longitude != -1.0d && longitude != 0.0d) {
                        located.add(merchant);
                    }
                }
                clusterManager.clearItems();
                clusterManager.addItems(located);
                clusterManager.cluster();
                return Unit.INSTANCE;
            }
            case 11: {
                Resource resource = (Resource) value;
                Status status = resource != null ? resource.getStatus() : null;
                if (status == Status.UNAUTHORIZED || status == Status.UNAVAILABLE) {
                    ((TransactionsActivity) this.owner).logout();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ObserverLambda type " + type);
        }
    }
}
