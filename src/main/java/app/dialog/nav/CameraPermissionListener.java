/*
 * Starts the fragment's camera when a permission result grants camera access and does nothing
 * otherwise. Selector 0 expects a single Boolean result. Any other selector expects a map from
 * permission name to Boolean and reads only the camera entry.
 */
package app.dialog.nav;

import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;

import java.util.Map;

public final class CameraPermissionListener implements androidx.activity.result.ActivityResultCallback {

    public final int selector;

    public final MiSmaccoFragment fragment;

    public CameraPermissionListener(MiSmaccoFragment miSmaccoFragment, int selector) {
        this.selector = selector;
        this.fragment = miSmaccoFragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.selector) {
            case 0:
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bool, "granted");
                if (bool.booleanValue()) {
                    this.fragment.startCamera();
                    break;
                }
                break;
            default:
                Map map = (Map) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "granted");
                // areEqual with Boolean.TRUE treats a missing entry (null) or false as not
                // granted, so the camera is not started.
                if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.CAMERA"), Boolean.TRUE)) {
                    this.fragment.startCamera();
                    break;
                }
                break;
        }
    }
}
