package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.dalbetro.smac_card.fragments.main.store.StoreDetailFragment;
import com.google.android.gms.maps.GoogleMap;

/**
 * Results of permission requests; kind selects the screen. 6: the merchant detail shows the
 * user's location on its map once the location permission is granted.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public PermissionResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 6:
                GoogleMap map = ((StoreDetailFragment) this.owner).map;
                if (Boolean.TRUE.equals(result) && map != null) {
                    map.setMyLocationEnabled(true);
                }
                return;
            default:
                throw new IllegalStateException("PermissionResultCallback kind " + this.kind);
        }
    }
}
