package app.ui.callbacks;

import androidx.lifecycle.Q_2;

import com.dalbetro.smac_card.activities.SplashActivity;

import java.util.TimerTask;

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
        // This runs on the Timer thread, not the main thread. The work is handed on to n7.x_2.i
        // with the stored destination.
        SplashViewModel splashviewmodel = (SplashViewModel)activity.viewModel.getValue();
        n7.x_2.i(Q_2.g(splashviewmodel), null, new EventsViewModel(splashviewmodel, destination, null), 3);
    }
}
