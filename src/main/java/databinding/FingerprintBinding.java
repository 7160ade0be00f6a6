/*
 * Holds the fingerprint screen's root and its three buttons. All fields are final and set only
 * through the constructor, so the binding never changes after it is built.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/** Binding of fingerprint_layout: continue (primaryButton), next time (secondaryView), turn on (tertiaryView). */
public final class FingerprintBinding {
    public final ConstraintLayout root;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryView;
    public final MaterialButton tertiaryView;

    public FingerprintBinding(ConstraintLayout root, MaterialButton primaryButton, MaterialButton secondaryView, MaterialButton tertiaryView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }
}
