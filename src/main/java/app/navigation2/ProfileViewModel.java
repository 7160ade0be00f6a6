package app.navigation2;

import androidx.lifecycle.F_2;
import androidx.lifecycle.W_2;

import app.ui.ResourceCallback;

public final class ProfileViewModel extends W_2 {

    public final F_2 status = new F_2();
    public final F_2 mutableCardStatus = new F_2();
    /**
     * Same object as mutableCardStatus, so values set on one are seen through the other.
     */
    public final F_2 cardStatus = mutableCardStatus;
    public final F_2 mutableProfile = new F_2();
    /**
     * Same object as mutableProfile.
     */
    public final F_2 profile = mutableProfile;
    public final F_2 mutableLogout = new F_2();
    public final F_2 logout = mutableLogout;
    public final ResourceCallback navigationEvents = new ResourceCallback(0);
    public final ResourceCallback toastEvents = new ResourceCallback(0);
}
