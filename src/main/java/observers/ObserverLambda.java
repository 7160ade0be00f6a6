package observers;

import app.store.MapFragment;

import com.dalbetro.smac_card.network.response.Merchant;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * LiveData observers of the app's screens; type selects the screen and owner is its fragment or
 * activity. 23: the stores map puts the merchants of the new list on the map (those with
 * coordinates that parse and are neither -1 nor 0, as setupMap does) and clusters them again.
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
        switch (this.type) {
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
            default:
                throw new IllegalStateException("ObserverLambda type " + this.type);
        }
    }
}
