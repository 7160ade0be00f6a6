/*
 * Observer callbacks for the stores list screen, with `kind` choosing the value type. Kind 0
 * replaces the adapter's items, switches between the empty-state layout and the list, and scrolls
 * to the top. Kind 1 reacts to a Resource status: it shows loading, opens an error dialog through
 * navigation, or hands unauthorized and unavailable states to the fragment. Kind 2 colors the
 * filter card from a Boolean, and other kinds sync the search field text. Each branch needs the
 * fragment's binding.
 */
package app.store;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogConfig;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;


import java.util.List;

import support.StoresBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import app.events.ItemAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Observer callbacks of the stores list screen; {@code kind} selects which value is handled. */
public final class StoresUiUpdater implements Function1 {

    /**
     * 0 is the store list, 1 a load Resource, 2 the filter-active Boolean, and anything else the
     * search string.
     */
    public final int kind;
    public final StoresListFragment fragment;

    public StoresUiUpdater(StoresListFragment storesListFragment, int i) {
        this.kind = i;
        this.fragment = storesListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                StoresListFragment storesListFragment = this.fragment;
                ItemAdapter itemAdapter = storesListFragment.adapter;
                // Items are cleared before adding, so a null list leaves the adapter empty.
                // notifyDataSetChanged then rebinds every row.
                itemAdapter.items.clear();
                if (list != null) {
                    itemAdapter.items.addAll(list);
                }
                itemAdapter.notifyDataSetChanged();
                StoresBinding storesBinding = storesListFragment.binding;
                Intrinsics.checkNotNull(storesBinding);
                ((ConstraintLayout) storesBinding.layout).setVisibility(itemAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                StoresBinding storesBinding2 = storesListFragment.binding;
                Intrinsics.checkNotNull(storesBinding2);
                ((RecyclerView) storesBinding2.recyclerView).setVisibility(!itemAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
                StoresBinding storesBinding3 = storesListFragment.binding;
                Intrinsics.checkNotNull(storesBinding3);
                // Each new list resets the scroll to the first row; a list without a layout
                // manager is left as it is.
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) storesBinding3.recyclerView).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                return unit;
            case 1:
                Resource resource = (Resource) obj;
                StoresListFragment storesListFragment2 = this.fragment;
                // Loading is hidden first and shown again only for LOADING, so every other status
                // ends with it hidden.
                storesListFragment2.setLoadingVisible(false);
                Status status = resource.getStatus();
                switch (status) {
                    case LOADING:
                        storesListFragment2.setLoadingVisible(true);
                        break;
                    case ERROR: {
                        Fragment storesFragment = storesListFragment2.storesFragment;
                        // `storesFragment` must be initialized before a Resource arrives, or this
                        // throws UninitializedPropertyAccessException.
                        if (storesFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        String str2 = resource.getMessage();
                        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(storesFragment).getCurrentBackStackEntry();
                        // the error dialog is only shown while the stores destination is on top
                        if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.nav_stores) {
                            // A resource without a message falls back to the network_error string.
                            if (str2 == null) {
                                str2 = storesFragment.getString(R.string.network_error);
                                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                            }
                            // The dialog config carries only the message; its other three
                            // arguments are null.
                            NavHostFragment.findNavController(storesFragment).navigate(new StoresToGenericDialogAction(new GenericDialogConfig(str2, null, null, null)));
                        }
                        break;
                    }
                    // UNAVAILABLE and UNAUTHORIZED take the same path through handleUnauthorized.
                    case UNAVAILABLE:
                    case UNAUTHORIZED:
                        storesListFragment2.handleUnauthorized();
                        break;
                    default:
                        break;
                }
                return unit;
            case 2:
                Boolean bool = (Boolean) obj;
                StoresListFragment storesListFragment3 = this.fragment;
                StoresBinding storesBinding4 = storesListFragment3.binding;
                Intrinsics.checkNotNull(storesBinding4);
                MaterialCardView materialCardView = (MaterialCardView) storesBinding4.cardView;
                Context context;
                int i;
                // The Boolean must be non-null. True picks the active card color, false the
                // default background.
                if (bool.booleanValue()) {
                    context = storesListFragment3.requireContext();
                    i = R.color.filter_card_active;
                } else {
                    context = storesListFragment3.requireContext();
                    i = R.color.filter_default_background;
                }
                materialCardView.setCardBackgroundColor(context.getColor(i));
                return unit;
            default:
                String str3 = (String) obj;
                StoresListFragment storesListFragment4 = this.fragment;
                StoresBinding storesBinding5 = storesListFragment4.binding;
                Intrinsics.checkNotNull(storesBinding5);
                EditText editText = ((TextInputLayout) storesBinding5.searchLayout).getEditText();
                // The text is written only when it differs. Setting equal text would still fire
                // the field's text watchers and move the cursor. A missing EditText yields the
                // string "null" here, and the inner null check then skips the write.
                if (!String.valueOf(editText != null ? editText.getText() : null).equals(str3)) {
                    StoresBinding storesBinding6 = storesListFragment4.binding;
                    Intrinsics.checkNotNull(storesBinding6);
                    EditText editText2 = ((TextInputLayout) storesBinding6.searchLayout).getEditText();
                    if (editText2 != null) {
                        editText2.setText(str3);
                    }
                }
                return unit;
        }
    }
}
