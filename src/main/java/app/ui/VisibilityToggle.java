package app.ui;

import androidx.lifecycle.F_2;

public abstract class VisibilityToggle {

    public static final F_2 toggled = new F_2(Boolean.FALSE);

    public static final F_2 toggledAlias = toggled;

    public static void toggle() {
        F_2 toggled = VisibilityToggle.toggled;
        Boolean current = (Boolean) toggled.d();
        // A missing value counts as true, so toggling from null stores false.
        toggled.j(!(current != null ? current : true));
    }
}
