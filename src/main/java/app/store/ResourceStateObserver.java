package app.store;

import core.Unit;

import com.dalbetro.smac_card.network.response.Resource;

import functions.ResultCallback;

/**
 * Reacts to a Resource update; kind selects the StoreViewModel action, and the Resource value
 * itself is not used.
 */
public final class ResourceStateObserver implements ResultCallback {
    public final int kind;
    public final StoreViewModel viewModel;

    public ResourceStateObserver(StoreViewModel storeViewModel, int i) {
        this.kind = i;
        this.viewModel = storeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int i = this.kind;
        StoreViewModel storeViewModel = this.viewModel;
        // Kinds 0 to 3 call mergeResults(); 4 and any other value call publishMessage().
        switch (i) {
            case 0:
                storeViewModel.mergeResults();
                break;
            case 1:
                storeViewModel.mergeResults();
                break;
            case 2:
                storeViewModel.mergeResults();
                break;
            case 3:
                storeViewModel.mergeResults();
                break;
            case 4:
                storeViewModel.publishMessage();
                break;
            default:
                storeViewModel.publishMessage();
                break;
        }
        return Unit.a;
    }
}
