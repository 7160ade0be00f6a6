package app.store;

import android.view.View;

import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;

/** Click handlers of the store filter screen; the last kind clears every filter. */
public final class StoreFilterClickListener implements View.OnClickListener {

    public final int kind;
    public final StoreFilterFragment fragment;

    public StoreFilterClickListener(StoreFilterFragment storeFilterFragment, int i) {
        this.kind = i;
        this.fragment = storeFilterFragment;
    }

    /**
     * Kinds 0 and 1 both delegate to applyFiltersAndClose. Any other kind resets the view model state
     * itself and reloads.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.applyFiltersAndClose();
                return;
            case 1:
                this.fragment.applyFiltersAndClose();
                return;
            default:
                StoreViewModel viewModel = this.fragment.getViewModel();
                // Every filter value is reset before loadData, so the reload runs with no filter
                // option, an empty store text, no merchant and no discount trigger.
                viewModel.isRefreshing.setValue(Boolean.FALSE);
                viewModel.selectedFilter.setValue(StoreFilterOption.NONE);
                viewModel.storeNameQuery.setValue("");
                viewModel.selectedCategory.setValue(null);
                viewModel.selectedDiscount.setValue(null);
                viewModel.loadData();
                return;
        }
    }
}
