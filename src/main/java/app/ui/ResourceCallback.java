package app.ui;

import androidx.lifecycle.MediatorLiveData;

/**
 * R8-merged LiveData: type 0 is used as a plain MutableLiveData, type 1 as a MediatorLiveData
 * (addSource). MediatorLiveData serves both.
 */
public class ResourceCallback extends MediatorLiveData {
    public final int type;

    public ResourceCallback(int type) {
        this.type = type;
    }
}
