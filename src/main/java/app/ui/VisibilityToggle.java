package app.ui;

import androidx.lifecycle.MutableLiveData;

public abstract class VisibilityToggle {

    public static final MutableLiveData toggled = new MutableLiveData(Boolean.FALSE);

    public static final MutableLiveData toggledAlias = toggled;

    public static void toggle() {
        MutableLiveData toggled = VisibilityToggle.toggled;
        Boolean current = (Boolean) toggled.getValue();
        // A missing value counts as true, so toggling from null stores false.
        toggled.setValue(!(current != null ? current : true));
    }
}
