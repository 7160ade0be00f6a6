package app.ui.callbacks;

import androidx.lifecycle.ViewModelKt;

import com.dalbetro.smac_card.activities.SplashActivity;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashTimerTask extends TimerTask
{
    public final SplashActivity activity;
    public final String destination;

    public SplashTimerTask(SplashActivity splashactivity, String s)
    {
        super();
        activity = splashactivity;
        destination = s;
    }

    @Override
    public final void run()
    {
        // Reading the static field makes sure the activity class is initialized
        int i = SplashActivity.DEFAULT_INDEX;
        // This runs on the Timer thread, not the main thread. The work is launched in the view model's
        // scope with the stored token.
        SplashViewModel splashviewmodel = (SplashViewModel)activity.viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(splashviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LoadSplashProfileTask(splashviewmodel, destination).invoke(c));
    }
}
