/*
 * Turns the message dialog's navigation Bundle into a typed object: fromBundle reads the
 * GenericDialogConfig stored under "genericDialogConfig" and wraps it.
 */
package k6;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;

/** Arguments of the message dialog: the GenericDialogConfig under "genericDialogConfig". */
public final class GenericDialogArgs implements NavArgs {
    public final GenericDialogConfig config;

    public GenericDialogArgs(GenericDialogConfig config) {
        this.config = config;
    }

    public static GenericDialogArgs fromBundle(Bundle bundle) {
        // The class loader is set first so that getParcelable can resolve the GenericDialogConfig
        // class when it unparcels the value.
        bundle.setClassLoader(GenericDialogArgs.class.getClassLoader());
        // A missing key and a key holding null are rejected separately, each with its own
        // IllegalArgumentException message.
        if (!bundle.containsKey("genericDialogConfig")) {
            throw new IllegalArgumentException("Required argument \"genericDialogConfig\" is missing and does not have an android:defaultValue");
        }
        GenericDialogConfig config = bundle.getParcelable("genericDialogConfig");
        if (config == null) {
            throw new IllegalArgumentException("Argument \"genericDialogConfig\" is marked as non-null but was passed a null value.");
        }
        return new GenericDialogArgs(config);
    }
}
