package app.ui.callbacks;

import com.dalbetro.smac_card.activities.TransactionsActivity;

public final class TransactionsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final TransactionsActivity activity;

    public TransactionsProvider(TransactionsActivity transactionsActivity, int mode)
    {
        super(0);
        this.mode = mode;
        activity = transactionsActivity;
    }

    @Override
    public final Object invoke()
    {
        // Only modes 0 and 1 are matched; any other mode value, including negatives, returns the
        // creation extras, which Lifecycle 2.3.1 does not have.
        switch (mode) {
        case 0:
            return activity.getDefaultViewModelProviderFactory();

        case 1:
            return activity.getViewModelStore();

        default:
            return null;
        }
    }

    public final int mode;
}
