package Y5;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a two-button how-it-works page (button1 back, button2 next). */
public final class HowItWorks2Binding {
    public final ConstraintLayout root;
    public final Button button1;
    public final Button button2;

    public HowItWorks2Binding(ConstraintLayout root, Button button1, Button button2) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
    }
}
