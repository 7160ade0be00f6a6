/*
 * Defers a lookup on CardDataActivity: invoke() returns the activity's default ViewModel provider
 * factory for type 0, its ViewModelStore for type 1, and null for any other type. Each call reads
 * from the activity afresh, and no result is kept.
 */
package app.ui.callbacks;

import com.dalbetro.smac_card.activities.CardDataActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardDataAccessor extends Lambda implements Function0 {
    public final int type;
    public final CardDataActivity activity;

    public CardDataAccessor(CardDataActivity cardDataActivity, int type) {
        super(0);
        this.type = type;
        this.activity = cardDataActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return null;
        }
    }
}
