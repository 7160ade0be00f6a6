/*
 * Handles picks in three dropdowns of the filter screen. classId selects the dropdown: 0 for the
 * transaction type, 1 for the category, and any other id for the deducibility group. Each branch
 * first clears focus and hides the keyboard for its dropdown, then writes the choice into LiveData
 * of MovementsViewModel. A transaction type becomes a mix of four boolean flags. A category is
 * found by its shown text in the loaded category list. A deducibility group is taken from
 * alleliaTypes by position.
 */
package app.movements;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;
import com.dalbetro.smac_card.network.response.Category;
import com.dalbetro.smac_card.network.response.DeducibilityType;
import com.dalbetro.smac_card.network.response.Resource;

import java.util.Iterator;
import java.util.List;

import app.auth2.AppUtilsKt;
import layouts.TransactionsFilterBinding;
import kotlin.NoWhenBranchMatchedException;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set once in the constructor. Any value other than 0 or 1 runs the deducibility branch.
     */
    public final int classId;
    public final TransactionsFilterFragment fragment;

    public FilterItemClickListener(TransactionsFilterFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.classId) {
            case 0:
                TransactionsFilterFragment transactionsFilterFragment = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding = transactionsFilterFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding);
                transactionsFilterBinding.comboTransactionType.clearFocus();
                TransactionsFilterBinding transactionsFilterBinding2 = transactionsFilterFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding2);
                AppUtilsKt.hideKeyboard(transactionsFilterBinding2.comboTransactionType);
                // position comes from the dropdown, so transactionTypes must list types in the
                // order the dropdown shows them, or the wrong type is applied.
                List list = transactionsFilterFragment.transactionTypes;
                // Picking ALL also blanks the secondary filter text. Every other type leaves that
                // text as it was.
                if (list.get(position) == FilterOpType.ALL) {
                    TransactionsFilterBinding transactionsFilterBinding3 = transactionsFilterFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding3);
                    transactionsFilterBinding3.comboSecondaryFilter.setText("", false);
                }
                MovementsViewModel viewModel = transactionsFilterFragment.getViewModel();
                FilterOpType filterOpType = (FilterOpType) list.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterOpType, "opType");
                // All four flags are cleared before the switch, so a new type never inherits flags
                // from the one picked before. The switch then turns on only the flags for this
                // type.
                Boolean off = Boolean.FALSE;
                viewModel.fiscalFilter.setValue(off);
                viewModel.rechargeFilter.setValue(off);
                viewModel.expenseFilter.setValue(off);
                viewModel.p2pFilter.setValue(off);
                // Ordinal 0 (ALL) leaves every filter flag off
                switch (filterOpType.ordinal()) {
                    case 0:
                        return;
                    case 1:
                        viewModel.fiscalFilter.setValue(Boolean.TRUE);
                        return;
                    case 2:
                        viewModel.rechargeFilter.setValue(Boolean.TRUE);
                        return;
                    // Some types map to two flags. Ordinal 3 sets expense and fiscal, and ordinal
                    // 4 sets expense and recharge.
                    case 3:
                        viewModel.expenseFilter.setValue(Boolean.TRUE);
                        viewModel.fiscalFilter.setValue(Boolean.TRUE);
                        return;
                    case 4:
                        viewModel.expenseFilter.setValue(Boolean.TRUE);
                        viewModel.rechargeFilter.setValue(Boolean.TRUE);
                        return;
                    case 5:
                        viewModel.p2pFilter.setValue(Boolean.TRUE);
                        return;
                    default:
                        // Any ordinal above 5 throws here, after all four flags have already been
                        // cleared.
                        throw new NoWhenBranchMatchedException();
                }
            case 1:
                TransactionsFilterFragment transactionsFilterFragment2 = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding4 = transactionsFilterFragment2.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding4);
                transactionsFilterBinding4.comboCategory.clearFocus();
                TransactionsFilterBinding transactionsFilterBinding5 = transactionsFilterFragment2.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding5);
                AppUtilsKt.hideKeyboard(transactionsFilterBinding5.comboCategory);
                MovementsViewModel viewModel2 = transactionsFilterFragment2.getViewModel();
                TransactionsFilterBinding transactionsFilterBinding6 = transactionsFilterFragment2.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding6);
                // The category is matched by the dropdown's current text, not by position. The
                // text is compared with getCategoria() of each loaded Category.
                String categoryDescr = transactionsFilterBinding6.comboCategory.getText().toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryDescr, "categoryDescr");
                Resource resource = (Resource) viewModel2.pageStateLive.getValue();
                List categories;
                // If there is no page state or its data is null, nothing is stored, and
                // selectedCategory keeps its earlier value.
                if (resource != null && (categories = (List) resource.getData()) != null) {
                    Iterator it = categories.iterator();
                    Object match;
                    // A linear search for the first category whose getCategoria() equals the text
                    // exactly. With duplicate names the earliest wins. With no match, the loop
                    // ends with match set to null.
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        } else {
                            match = it.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((Category) match).getCategoria(), categoryDescr)) {
                                break;
                            }
                        }
                    }
                    Category category = (Category) match;
                    // A null match is stored too, which clears any category chosen before.
                    viewModel2.selectedCategory.setValue(category);
                    return;
                }
                return;
            default:
                TransactionsFilterFragment transactionsFilterFragment3 = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding7 = transactionsFilterFragment3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding7);
                transactionsFilterBinding7.comboType.clearFocus();
                TransactionsFilterBinding transactionsFilterBinding8 = transactionsFilterFragment3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding8);
                AppUtilsKt.hideKeyboard(transactionsFilterBinding8.comboType);
                MovementsViewModel viewModel3 = transactionsFilterFragment3.getViewModel();
                // position indexes alleliaTypes, which must match the dropdown order.
                DeducibilityType deducibilityType = transactionsFilterFragment3.alleliaTypes.get(position);
                // Throws if alleliaTypes holds null at that index. The deducibility filter is then
                // left unchanged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deducibilityType, "groupDeduc");
                viewModel3.deducibilityFilter.setValue(deducibilityType);
                return;
        }
    }
}
