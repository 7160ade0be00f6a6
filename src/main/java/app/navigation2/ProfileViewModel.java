package app.navigation2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ResourceCallback;

public final class ProfileViewModel extends W_2 {

    public final MutableLiveData status = new MutableLiveData();
    public final MutableLiveData mutableCardStatus = new MutableLiveData();
    /**
     * Same object as mutableCardStatus, so values set on one are seen through the other.
     */
    public final MutableLiveData cardStatus = mutableCardStatus;
    public final MutableLiveData mutableProfile = new MutableLiveData();
    /**
     * Same object as mutableProfile.
     */
    public final MutableLiveData profile = mutableProfile;
    public final MutableLiveData mutableLogout = new MutableLiveData();
    public final MutableLiveData logout = mutableLogout;
    public final ResourceCallback navigationEvents = new ResourceCallback(0);
    public final ResourceCallback toastEvents = new ResourceCallback(0);
}
