package controls;

import android.widget.CompoundButton;

import app.store.StoreViewModel;
import app.store.StoresListFragment;

/**
 * Switch listeners; kind selects the screen. Kind 1: the stores list switch keeps only the first
 * merchant list (StoreViewModel.isRefreshing, read by publishItems) and shows the list again.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public SwitchChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 1:
                StoreViewModel viewModel = ((StoresListFragment) this.owner).getViewModel();
                viewModel.isRefreshing.setValue(isChecked);
                viewModel.publishItems();
                return;
            default:
                throw new IllegalStateException("SwitchChangeListener kind " + this.kind);
        }
    }
}
