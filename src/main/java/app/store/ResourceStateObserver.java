/*
 * A Function1 that is called with a Resource emission, ignores the resource's contents and,
 * depending on its kind, asks StoreViewModel to recompute one of its outputs; it always returns
 * Unit.
 */
package app.store;

import kotlin.Unit;

import com.dalbetro.smac_card.network.response.Resource;

import kotlin.jvm.functions.Function1;

public final class ResourceStateObserver implements Function1 {
    /**
     * Fixed at construction; it selects which StoreViewModel method each invoke calls.
     */
    public final int kind;
    public final StoreViewModel viewModel;

    public ResourceStateObserver(StoreViewModel storeViewModel, int i) {
        this.kind = i;
        this.viewModel = storeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Resource argument, although the value is
        // not read afterwards.
        Resource resource = (Resource) obj;
        int i = this.kind;
        StoreViewModel storeViewModel = this.viewModel;
        // Kinds 0 and 1 call mergeResults(), 2 and 3 publishItems() (the filtered list shows
        // whichever request succeeded); 4 and any other value call publishMessage().
        switch (i) {
            case 0:
                storeViewModel.mergeResults();
                break;
            case 1:
                storeViewModel.mergeResults();
                break;
            case 2:
                storeViewModel.publishItems();
                break;
            case 3:
                storeViewModel.publishItems();
                break;
            case 4:
                storeViewModel.publishMessage();
                break;
            default:
                storeViewModel.publishMessage();
                break;
        }
        return Unit.INSTANCE;
    }
}
