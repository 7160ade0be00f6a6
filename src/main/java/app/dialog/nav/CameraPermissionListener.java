package app.dialog.nav;

import com.dalbetro.smac_card.fragments.mismacco.MiSmaccoFragment;

import java.util.Map;

/**
 * selector 0 receives one Boolean result. Any other selector receives a permission-to-result map
 * and checks only the camera entry. A denial or a missing entry does nothing.
 */
public final class CameraPermissionListener implements e.b_2 {

    public final int selector;

    public final MiSmaccoFragment fragment;

    public CameraPermissionListener(MiSmaccoFragment miSmaccoFragment, int selector) {
        this.selector = selector;
        this.fragment = miSmaccoFragment;
    }

    @Override // e.b_2
    public final void c(Object obj) {
        switch (this.selector) {
            case 0:
                Boolean bool = (Boolean) obj;
                e7.i.f(bool, "granted");
                if (bool.booleanValue()) {
                    this.fragment.startCamera();
                    break;
                }
                break;
            default:
                Map map = (Map) obj;
                e7.i.f(map, "granted");
                if (e7.i.b(map.get("android.permission.CAMERA"), Boolean.TRUE)) {
                    this.fragment.startCamera();
                    break;
                }
                break;
        }
    }
}
