/*
 * Declares a message type with no instance fields. One shared default instance is created and
 * registered through e0_2.h when the class loads. Method m answers an operation code by returning
 * that instance, a fresh instance, a Builder or an A0_2 built from it.
 */
package barcode.internal;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;

public final class EmptyConfig extends e0_2 implements t0_2 {
    private static final EmptyConfig defaultInstance;

    // Dispatches the generated-message operations by their ordinal
    @Override
    public final Object m(int i, e0_2 message) {
        // Codes are shifted down by one, so i = 1 reaches case 0 and i = 6 reaches case 5. An i of
        // 2, or any value outside 1..6, falls to default and gets null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                EmptyConfig instance = defaultInstance;
                // A null array is passed here, where ScanConfig passes a six-entry one.
                return new A0_2(instance, "", (Object[]) null); 
            case 3:
                return new EmptyConfig();
            case 4:
                return new Builder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        // The instance is built before registration, so h never receives null. Every later m call
        // that returns defaultInstance relies on this block having run.
        defaultInstance = new EmptyConfig();
        e0_2.h(EmptyConfig.class, defaultInstance);
    }
}
