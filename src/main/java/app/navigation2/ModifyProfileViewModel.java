package app.navigation2;

import androidx.lifecycle.W_2;

import app.ui.ResourceCallback;

/**
 * Each instance owns its own state field, built with argument 0.
 */
public final class ModifyProfileViewModel extends W_2 {
    public final ResourceCallback state = new ResourceCallback(0);
}
