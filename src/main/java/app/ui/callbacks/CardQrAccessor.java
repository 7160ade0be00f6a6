/*
 * Hands out CardQrActivity's ViewModel pieces on demand: invoke() gives the default provider
 * factory for type 0, the ViewModelStore for type 1, and null otherwise. The activity is queried
 * on every call, and the type never changes after construction.
 */
package app.ui.callbacks;

import com.dalbetro.smac_card.activities.CardQrActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardQrAccessor extends Lambda implements Function0 {
    public final int type;
    public final CardQrActivity activity;

    public CardQrAccessor(CardQrActivity cardQrActivity, int type) {
        super(0);
        this.type = type;
        this.activity = cardQrActivity;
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
