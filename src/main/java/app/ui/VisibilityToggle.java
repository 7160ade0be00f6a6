/*
 * Holds one shared observable boolean that starts as false and that toggle flips. toggledAlias
 * refers to the same LiveData object.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

public abstract class VisibilityToggle {

    public static final MutableLiveData<Boolean> toggled = new MutableLiveData<>(Boolean.FALSE);

    public static final MutableLiveData<Boolean> toggledAlias = toggled;

    public static void toggle() {
        MutableLiveData<Boolean> toggled = VisibilityToggle.toggled;
        Boolean current = toggled.getValue();
        // A null value counts as true and so becomes false. setValue has to be called on the main
        // thread.
        toggled.setValue(!(current != null ? current : true));
    }
}
