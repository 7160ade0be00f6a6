package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel
{
    public final MutableLiveData profileResource = new MutableLiveData();
    /**
     * This is the same instance as profileResource; both fields always refer to one MutableLiveData.
     */
    public final MutableLiveData profileResult;

    public SplashViewModel()
    {
        profileResult = profileResource;
    }
}
