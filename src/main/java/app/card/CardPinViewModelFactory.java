package app.card;

import com.dalbetro.smac_card.fragments.card_data.CardPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * activityViewModels() producers of CardPinFragment: kind 0 the activity's view-model store, 1 its creation
 * extras (none in Lifecycle 2.3), 2 its default factory.
 */
public final class CardPinViewModelFactory extends Lambda implements Function0 {
    public final CardPinFragment fragment;
    public final int kind;

    public CardPinViewModelFactory(CardPinFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return null;
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
