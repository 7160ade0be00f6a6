/*
 * Observer callbacks that push view-model values into the store filter screen's widgets, with
 * `kind` choosing the value type. Kinds 0, 1 and 4 write a selected category, discount or filter
 * option into its dropdown text. Kind 2 mirrors the search string into the search input. Kinds 3,
 * 5 and the default rebuild the option, category and discount adapters from fresh lists and store
 * them on the fragment. Each branch needs the fragment's binding, so these callbacks may only run
 * while its view exists.
 */
package app.store;

import com.dalbetro.smac_card.R;
import app.storefilter.StoreFilterBinding;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;
import com.dalbetro.smac_card.network.response.Category;
import com.dalbetro.smac_card.network.response.Discount;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Observer callbacks of the store filter screen; {@code kind} selects which value is handled. */
public final class StoreFilterUpdater implements Function1 {

    /**
     * Selects the handled value: 0 Category, 1 Discount, 2 String, 3 List of StoreFilterOption, 4
     * StoreFilterOption, 5 category Resource, and anything else a discount Resource.
     */
    public final int kind;
    public final StoreFilterFragment fragment;

    public StoreFilterUpdater(StoreFilterFragment storeFilterFragment, int i) {
        this.kind = i;
        this.fragment = storeFilterFragment;
    }

    /**
     * `obj` must have the type its kind expects, or the cast throws ClassCastException. Every
     * branch returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Category category = (Category) obj;
                StoreFilterFragment storeFilterFragment = this.fragment;
                StoreFilterBinding storeFilterBinding = storeFilterFragment.binding;
                Intrinsics.checkNotNull(storeFilterBinding);
                AutoCompleteTextView autoCompleteTextView = (MaterialAutoCompleteTextView) storeFilterBinding.categoryDropdown;
                // A null category, or one whose `getCategoria` is null, shows a blank field, so
                // clearing the selection clears the dropdown text.
                if (category == null || (str = category.getCategoria()) == null) {
                    str = "";
                }
                // Passing false to setText stops AutoCompleteTextView from filtering and popping
                // up its suggestion list for text set by code.
                autoCompleteTextView.setText(str, false);
                break;
            case 1:
                Discount discount = (Discount) obj;
                StoreFilterFragment storeFilterFragment2 = this.fragment;
                StoreFilterBinding storeFilterBinding2 = storeFilterFragment2.binding;
                Intrinsics.checkNotNull(storeFilterBinding2);
                AutoCompleteTextView autoCompleteTextView2 = (MaterialAutoCompleteTextView) storeFilterBinding2.discountDropdown;
                // Same null handling as for categories, using `getDescrizione`.
                if (discount == null || (str = discount.getDescrizione()) == null) {
                    str = "";
                }
                autoCompleteTextView2.setText(str, false);
                break;
            case 2:
                // A null string reaches TextView.setText, which shows it as empty text.
                String str2 = (String) obj;
                StoreFilterFragment storeFilterFragment3 = this.fragment;
                StoreFilterBinding storeFilterBinding3 = storeFilterFragment3.binding;
                Intrinsics.checkNotNull(storeFilterBinding3);
                TextView editText = ((TextInputLayout) storeFilterBinding3.searchInput).getEditText();
                // getEditText is null when the TextInputLayout has no EditText child; nothing is
                // then written.
                if (editText != null) {
                    editText.setText(str2);
                }
                return unit;
            case 3:
                List<StoreFilterOption> list = (List) obj;
                // A null list leaves the current option adapter and its entries in place.
                if (list != null) {
                    StoreFilterFragment storeFilterFragment4 = this.fragment;
                    List<StoreFilterOption> list2 = list;
                    // collectionSizeOrDefault presizes the list to the source size, or 10 for a
                    // non-Collection Iterable.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator<StoreFilterOption> it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().label);
                    }
                    Context context = storeFilterFragment4.requireContext();
                    // A new adapter replaces the old one on every emission. Entries keep the list
                    // order, so three options give three labels in that order. Kind 0 of the
                    // item-click handler maps them back by label.
                    storeFilterFragment4.stationAdapter = new ArrayAdapter(context, R.layout.dropdown_item, arrayList);
                    StoreFilterBinding storeFilterBinding4 = storeFilterFragment4.binding;
                    Intrinsics.checkNotNull(storeFilterBinding4);
                    ((MaterialAutoCompleteTextView) storeFilterBinding4.filterDropdown).setAdapter(storeFilterFragment4.stationAdapter);
                }
                return unit;
            case 4:
                StoreFilterFragment storeFilterFragment5 = this.fragment;
                StoreFilterBinding storeFilterBinding5 = storeFilterFragment5.binding;
                Intrinsics.checkNotNull(storeFilterBinding5);
                ((MaterialAutoCompleteTextView) storeFilterBinding5.filterDropdown).setText(((StoreFilterOption) obj).label, false);
                break;
            case 5:
                Resource resource = (Resource) obj;
                StoreFilterFragment storeFilterFragment6 = this.fragment;
                // Loading is hidden first and only turned back on for LOADING. So SUCCESS, any
                // other status, and a change away from LOADING all end with the indicator hidden.
                storeFilterFragment6.setLoading(false);
                Status status = resource.getStatus();
                switch (status) {
                    case LOADING:
                        storeFilterFragment6.setLoading(true);
                        break;
                    case SUCCESS: {
                        // SUCCESS with null data keeps the previous category adapter.
                        List<Category> iterable = (List) resource.getData();
                        if (iterable != null) {
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator<Category> it2 = iterable.iterator();
                            while (it2.hasNext()) {
                                arrayList2.add(it2.next().getCategoria());
                            }
                            Context context2 = storeFilterFragment6.requireContext();
                            // Entries are the `getCategoria` strings, which the category
                            // item-click handler compares against when mapping a pick back to a
                            // `Category`.
                            storeFilterFragment6.categoryAdapter = new ArrayAdapter(context2, R.layout.dropdown_item, arrayList2);
                            StoreFilterBinding storeFilterBinding6 = storeFilterFragment6.binding;
                            Intrinsics.checkNotNull(storeFilterBinding6);
                            ((MaterialAutoCompleteTextView) storeFilterBinding6.categoryDropdown).setAdapter(storeFilterFragment6.categoryAdapter);
                        }
                        break;
                    }
                    // Statuses other than LOADING and SUCCESS only hide the loading indicator; no
                    // message is shown here.
                    default:
                        break;
                }
                return unit;
            default:
                // Same flow as kind 5, for discounts.
                Resource resource2 = (Resource) obj;
                StoreFilterFragment storeFilterFragment7 = this.fragment;
                storeFilterFragment7.setLoading(false);
                Status status2 = resource2.getStatus();
                switch (status2) {
                    case LOADING:
                        storeFilterFragment7.setLoading(true);
                        break;
                    case SUCCESS: {
                        List<Discount> iterable2 = (List) resource2.getData();
                        if (iterable2 != null) {
                            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            Iterator<Discount> it3 = iterable2.iterator();
                            while (it3.hasNext()) {
                                arrayList3.add(it3.next().getDescrizione());
                            }
                            Context context3 = storeFilterFragment7.requireContext();
                            // Entries are the `getDescrizione` strings, which the discount
                            // item-click handler matches back to a `Discount`.
                            storeFilterFragment7.discountAdapter = new ArrayAdapter(context3, R.layout.dropdown_item, arrayList3);
                            StoreFilterBinding storeFilterBinding7 = storeFilterFragment7.binding;
                            Intrinsics.checkNotNull(storeFilterBinding7);
                            ((MaterialAutoCompleteTextView) storeFilterBinding7.discountDropdown).setAdapter(storeFilterFragment7.discountAdapter);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return unit;
        }
        // Kinds 0, 1 and 4 leave the switch with break and return Unit here.
        return unit;
    }
}
