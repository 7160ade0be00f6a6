package app.exchange;

import androidx.lifecycle.W_2;

import app.ui.ResourceCallback;

/**
 * Holds the transfer and profile resource callbacks, both created with 0.
 */
public final class AskExchangeViewModel extends W_2 {
    public final ResourceCallback transferResource = new ResourceCallback(0);
    public final ResourceCallback profileResource = new ResourceCallback(0);
}
