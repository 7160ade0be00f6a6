package app.ui;

import androidx.lifecycle.MediatorLiveData;

/** R8-merged LiveData holder; kind 1: a MediatorLiveData (its sources are added with addSource). */
public final class ResourceCallback extends MediatorLiveData<Object> {
    public final int kind;

    public ResourceCallback(int kind) {
        switch (kind) {
            case 1:
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        this.kind = kind;
    }
}
