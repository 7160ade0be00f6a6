package app.ui.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel
{
    public final MutableLiveData messages = new MutableLiveData();
    /**
     * This is the same instance as messages; both fields always refer to one MutableLiveData.
     */
    public final MutableLiveData messagesView;

    public SplashViewModel()
    {
        messagesView = messages;
    }
}
