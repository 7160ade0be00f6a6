/*
 * Declares a message type with a flags int, an S0_2 settings reference and four fields with
 * defaults: format Q_2.Y, mode 1, threshold 0.75 and enabled true. As in EmptyConfig, one shared
 * default instance is created and registered at class load. Method m answers operation codes with
 * that instance, fresh instances, builders or an A0_2 built from it.
 */
package barcode.internal;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Q_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class ScanConfig extends e0_2 implements t0_2 {
    private static final ScanConfig defaultInstance;
    
    private int flags;
    private S0_2 detectorSettings;
    
    // Default field values
    private Q_2 format = Q_2.Y; 
    private int mode = 1;
    private float threshold = 0.75f;
    private boolean enabled = true;

    // Dispatches the generated-message operations by their ordinal
    @Override
    public final Object m(int i, e0_2 message) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // A new six-entry array is built on every call and handed to A0_2 along with the
                // default instance.
                Object[] info = new Object[]{"", "", "", "", "", ""};
                ScanConfig instance = defaultInstance;
                return new A0_2(instance, "", info);
            case 3:
                // A new instance takes its values from the field initializers, such as mode 1 and
                // threshold 0.75f, not from defaultInstance.
                return new ScanConfig();
            case 4:
                return new Builder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        defaultInstance = new ScanConfig();
        e0_2.h(ScanConfig.class, defaultInstance);
    }
}
