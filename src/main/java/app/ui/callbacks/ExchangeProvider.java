/*
 * Each invoke returns either the default ViewModel factory or the ViewModelStore of the wrapped
 * exchange activity, as picked by the mode set at construction.
 */
package app.ui.callbacks;

import com.dalbetro.smac_card.activities.ExchangeActivity;

public final class ExchangeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final ExchangeActivity activity;

    public ExchangeProvider(ExchangeActivity exchangeActivity, int mode)
    {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.mode = mode;
        activity = exchangeActivity;
    }

    @Override
    public final Object invoke()
    {
        switch (mode) {
        case 0:
            return activity.getDefaultViewModelProviderFactory();

        case 1:
            return activity.getViewModelStore();

        // Any other mode, negatives included, gives null.
        default:
            return null;
        }
    }

    public final int mode;
}
