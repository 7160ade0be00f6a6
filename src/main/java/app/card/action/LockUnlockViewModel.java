package app.card.action;

import androidx.lifecycle.F_2;
import androidx.lifecycle.W_2;

import app.ui.ResourceCallback;

public final class LockUnlockViewModel extends W_2 {
    public final F_2 mutableResource;
    public final F_2 resource;
    public final ResourceCallback blockResource;
    public final ResourceCallback unlockResource;
    public final ResourceCallback otpResource;

    /**
     * mutableResource and resource are the same object, so anything posted through one is what
     * observers of the other see. Each operation gets its own callback instance.
     */
    public LockUnlockViewModel() {
        F_2 reasons = new F_2();
        this.mutableResource = reasons;
        this.resource = reasons;
        this.blockResource = new ResourceCallback(0);
        this.unlockResource = new ResourceCallback(0);
        this.otpResource = new ResourceCallback(0);
    }
}
