/*
 * Keeps this how-it-works page's root layout and its one button as final fields, both fixed at
 * construction.
 */
package Y5;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a one-button how-it-works page. */
public final class MiSmaccoHowItWorks4Binding {
    public final ConstraintLayout root;
    public final Button button;

    public MiSmaccoHowItWorks4Binding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }
}
