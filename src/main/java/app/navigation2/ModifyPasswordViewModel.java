package app.navigation2;

import androidx.lifecycle.ViewModel;

import app.ui.ResourceCallback;

/**
 * Each instance owns its own state field, built with argument 0.
 */
public final class ModifyPasswordViewModel extends ViewModel {
    public final ResourceCallback state = new ResourceCallback(0);
}
