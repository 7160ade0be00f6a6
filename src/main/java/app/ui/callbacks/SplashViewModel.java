package app.ui.callbacks;

import androidx.lifecycle.F_2;
import androidx.lifecycle.W_2;

public final class SplashViewModel extends W_2
{
    public final F_2 messages = new F_2();
    /**
     * This is the same instance as messages; both fields always refer to one F_2.
     */
    public final F_2 messagesView;

    public SplashViewModel()
    {
        messagesView = messages;
    }
}
