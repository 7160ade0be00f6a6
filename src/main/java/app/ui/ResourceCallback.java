package app.ui;

import androidx.lifecycle.MediatorLiveData;

/**
 * The app's LiveData holder; kind 1 is a MediatorLiveData that follows the sources added to it.
 */
public final class ResourceCallback extends MediatorLiveData {
    public final int kind;

    public ResourceCallback(int kind) {
        if (kind != 1) {
            throw new IllegalStateException("ResourceCallback kind " + kind);
        }
        this.kind = kind;
    }
}
