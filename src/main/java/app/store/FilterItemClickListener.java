/*
 * Handles a pick in one of the screen dropdowns, with `kind` choosing which dropdown. For kinds 0
 * to 2 it works on the store filter screen in three steps: it drops focus and the keyboard, reads
 * the dropdown's current text, and resolves that text to a model value. That value is a filter
 * option matched by label, a `Discount` matched by `getDescrizione` in `filterExposed`, or a
 * `Category` matched by `getCategoria` in `itemsExposed`. The value is written into the view
 * model's LiveData and a Boolean flag is reset. Every other kind forwards the year dropdown text
 * of the allelia screen.
 */
package app.store;

import app.storefilter.StoreFilterBinding;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AppUtilsKt;
import bindings.AlleliaBinding;
import app.allelia.AlleliaViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment;
import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;
import com.dalbetro.smac_card.network.response.Category;
import com.dalbetro.smac_card.network.response.Discount;
import com.dalbetro.smac_card.network.response.Resource;

import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/** Dropdown selection handlers; each kind maps the chosen text back to its model value. */
public final class FilterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Branch selector: 0 is the filter option, 1 the discount, 2 the category, and any other value
     * the allelia year. The fragment's concrete class must match the kind, since each branch casts
     * it.
     */
    public final int kind;
    public final Fragment fragment;

    public FilterItemClickListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * The click position and id are ignored. AutoCompleteTextView puts the chosen entry into its
     * text before calling this listener, so the picked item is recovered from the text.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        StoreFilterOption storeFilterOption;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if this listener was built with kind 0 for a
                // fragment other than StoreFilterFragment.
                StoreFilterFragment storeFilterFragment = (StoreFilterFragment) this.fragment;
                StoreFilterBinding storeFilterBinding = storeFilterFragment.binding;
                // The binding is non-null only while the fragment's view exists, and checkNotNull
                // throws otherwise. The same check guards every later use of the binding.
                Intrinsics.checkNotNull(storeFilterBinding);
                ((TextInputLayout) storeFilterBinding.filterLayout).clearFocus();
                StoreFilterBinding storeFilterBinding2 = storeFilterFragment.binding;
                Intrinsics.checkNotNull(storeFilterBinding2);
                // Keyboard hiding follows the focus clear on the same layout, so the field does
                // not keep the keyboard up after a pick.
                AppUtilsKt.hideKeyboard((TextInputLayout) storeFilterBinding2.filterLayout);
                StoreViewModel viewModel = storeFilterFragment.getViewModel();
                StoreFilterBinding storeFilterBinding3 = storeFilterFragment.binding;
                Intrinsics.checkNotNull(storeFilterBinding3);
                String obj = ((MaterialAutoCompleteTextView) storeFilterBinding3.filterDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(obj, "taxDisc");
                MutableLiveData filterState = viewModel.selectedFilter;
                StoreFilterOption.Companion.getClass();
                // Linear scan over the enum constants in declaration order, using case-sensitive
                // equals. If two options share a label, the earlier constant wins.
                StoreFilterOption[] values = StoreFilterOption.values();
                int length = values.length;
                int i2 = 0;
                // first option whose label matches the selected text
                while (true) {
                    if (i2 >= length) {
                        storeFilterOption = null;
                        break;
                    }
                    storeFilterOption = values[i2];
                    if (storeFilterOption.label.equals(obj)) {
                        break;
                    }
                    i2++;
                }
                // Text that matches no label falls back to NONE, so this branch never writes null
                // into `selectedFilter`.
                if (storeFilterOption == null) {
                    storeFilterOption = StoreFilterOption.NONE;
                }
                // The filter value is set before `isRefreshing` is cleared, so observers see the
                // new filter first. Both calls run on the main thread, as LiveData's setValue
                // requires.
                filterState.setValue(storeFilterOption);
                viewModel.isRefreshing.setValue(Boolean.FALSE);
                return;
            case 1:
                StoreFilterFragment storeFilterFragment2 = (StoreFilterFragment) this.fragment;
                StoreFilterBinding storeFilterBinding4 = storeFilterFragment2.binding;
                Intrinsics.checkNotNull(storeFilterBinding4);
                ((TextInputLayout) storeFilterBinding4.discountLayout).clearFocus();
                StoreFilterBinding storeFilterBinding5 = storeFilterFragment2.binding;
                Intrinsics.checkNotNull(storeFilterBinding5);
                AppUtilsKt.hideKeyboard((TextInputLayout) storeFilterBinding5.discountLayout);
                StoreViewModel viewModel2 = storeFilterFragment2.getViewModel();
                StoreFilterBinding storeFilterBinding6 = storeFilterFragment2.binding;
                Intrinsics.checkNotNull(storeFilterBinding6);
                String obj2 = ((MaterialAutoCompleteTextView) storeFilterBinding6.discountDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(obj2, "discountDescr");
                // `filterExposed` may hold no value yet, or a resource without data. In either
                // case the branch returns without touching `selectedDiscount` or `isRefreshing`,
                // so the previous selection stays.
                Resource resource = viewModel2.filterExposed.getValue();
                List data;
                if (resource != null && (data = (List) resource.getData()) != null) {
                    Discount discount = null;
                    // Finds the first discount whose `getDescrizione` equals the text. areEqual
                    // tolerates a null description.
                    Iterator iterator = data.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((Discount) next).getDescrizione(), obj2)) {
                            discount = (Discount) next;
                            break;
                        }
                    }
                    // When no discount matched, null is written, which clears the discount
                    // selection rather than keeping the old one.
                    viewModel2.selectedDiscount.setValue(discount);
                    viewModel2.isRefreshing.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 2:
                StoreFilterFragment storeFilterFragment3 = (StoreFilterFragment) this.fragment;
                StoreFilterBinding storeFilterBinding7 = storeFilterFragment3.binding;
                Intrinsics.checkNotNull(storeFilterBinding7);
                ((TextInputLayout) storeFilterBinding7.categoryLayout).clearFocus();
                StoreFilterBinding storeFilterBinding8 = storeFilterFragment3.binding;
                Intrinsics.checkNotNull(storeFilterBinding8);
                AppUtilsKt.hideKeyboard((TextInputLayout) storeFilterBinding8.categoryLayout);
                StoreViewModel viewModel3 = storeFilterFragment3.getViewModel();
                StoreFilterBinding storeFilterBinding9 = storeFilterFragment3.binding;
                Intrinsics.checkNotNull(storeFilterBinding9);
                String obj3 = ((MaterialAutoCompleteTextView) storeFilterBinding9.categoryDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(obj3, "categoryDescr");
                // Categories are looked up in `itemsExposed`; as with discounts, missing data
                // leaves the selection untouched.
                Resource resource2 = viewModel3.itemsExposed.getValue();
                List data2;
                if (resource2 != null && (data2 = (List) resource2.getData()) != null) {
                    Category category = null;
                    Iterator iterator2 = data2.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        Object next2 = iterator2.next();
                        // Finds the first category whose `getCategoria` equals the text; with no
                        // match, `category` stays null.
                        if (Intrinsics.areEqual(((Category) next2).getCategoria(), obj3)) {
                            category = (Category) next2;
                            break;
                        }
                    }
                    // Unlike kinds 0 and 1, this branch resets `isEnabled` instead of
                    // `isRefreshing` after writing the selection.
                    viewModel3.selectedCategory.setValue(category);
                    viewModel3.isEnabled.setValue(Boolean.FALSE);
                    return;
                }
                return;
            default:
                // The default kind serves the allelia screen. The year is passed as the
                // displayed text, unparsed.
                AlleliaFragment alleliaFragment = (AlleliaFragment) this.fragment;
                AlleliaViewModel viewModel4 = alleliaFragment.getViewModel();
                AlleliaBinding alleliaBinding = alleliaFragment.binding;
                Intrinsics.checkNotNull(alleliaBinding);
                // The binding must be non-null here too.
                viewModel4.setYear(alleliaBinding.yearDropdown.getText().toString());
                return;
        }
    }
}
