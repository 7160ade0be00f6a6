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
import app.databinding.TransactionsFilterBinding;
import kotlin.NoWhenBranchMatchedException;

/**
 * Handles dropdown selections. classId 0 is the transaction type, 1 the category, and any other
 * value the deducibility type.
 */
public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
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
                e7.i.c(transactionsFilterBinding);
                transactionsFilterBinding.comboTransactionType.clearFocus();
                TransactionsFilterBinding transactionsFilterBinding2 = transactionsFilterFragment.binding;
                e7.i.c(transactionsFilterBinding2);
                AppUtilsKt.hideKeyboard(transactionsFilterBinding2.comboTransactionType);
                // position indexes transactionTypes, so that list must stay in the same order as
                // the items in the dropdown.
                List list = transactionsFilterFragment.transactionTypes;
                // Choosing ALL also clears the secondary filter text.
                if (list.get(position) == FilterOpType.ALL) {
                    TransactionsFilterBinding transactionsFilterBinding3 = transactionsFilterFragment.binding;
                    e7.i.c(transactionsFilterBinding3);
                    ((MaterialAutoCompleteTextView) transactionsFilterBinding3.comboSecondaryFilter).setText("", false);
                }
                MovementsViewModel viewModel = transactionsFilterFragment.getViewModel();
                FilterOpType filterOpType = (FilterOpType) list.get(position);
                e7.i.f(filterOpType, "opType");
                // All four flags are passed FALSE before one or two are passed TRUE, so no flag
                // from an earlier choice survives.
                Boolean off = Boolean.FALSE;
                viewModel.fiscalFilter.j(off);
                viewModel.rechargeFilter.j(off);
                viewModel.expenseFilter.j(off);
                viewModel.p2pFilter.j(off);
                // Ordinal 0 (ALL) leaves every filter flag off
                switch (filterOpType.ordinal()) {
                    case 0:
                        return;
                    case 1:
                        viewModel.fiscalFilter.j(Boolean.TRUE);
                        return;
                    case 2:
                        viewModel.rechargeFilter.j(Boolean.TRUE);
                        return;
                    case 3:
                        viewModel.expenseFilter.j(Boolean.TRUE);
                        viewModel.fiscalFilter.j(Boolean.TRUE);
                        return;
                    case 4:
                        viewModel.expenseFilter.j(Boolean.TRUE);
                        viewModel.rechargeFilter.j(Boolean.TRUE);
                        return;
                    case 5:
                        viewModel.p2pFilter.j(Boolean.TRUE);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 1:
                TransactionsFilterFragment transactionsFilterFragment2 = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding4 = transactionsFilterFragment2.binding;
                e7.i.c(transactionsFilterBinding4);
                transactionsFilterBinding4.comboType.clearFocus();
                TransactionsFilterBinding transactionsFilterBinding5 = transactionsFilterFragment2.binding;
                e7.i.c(transactionsFilterBinding5);
                AppUtilsKt.hideKeyboard(transactionsFilterBinding5.comboType);
                MovementsViewModel viewModel2 = transactionsFilterFragment2.getViewModel();
                TransactionsFilterBinding transactionsFilterBinding6 = transactionsFilterFragment2.binding;
                e7.i.c(transactionsFilterBinding6);
                // The category is matched by the combo's displayed text, not by position.
                String categoryDescr = transactionsFilterBinding6.comboCategory.getText().toString();
                e7.i.f(categoryDescr, "categoryDescr");
                Resource resource = (Resource) viewModel2.pageStateLive.d();
                List categories;
                // Without a loaded resource or its data, nothing is passed to errorMessage.
                if (resource != null && (categories = (List) resource.getData()) != null) {
                    Iterator it = categories.iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        } else {
                            match = it.next();
                            // The first category whose name equals the text wins. If none matches,
                            // null is passed to errorMessage.
                            if (e7.i.b(((Category) match).getCategoria(), categoryDescr)) {
                                break;
                            }
                        }
                    }
                    Category category = (Category) match;
                    viewModel2.errorMessage.j(category);
                    return;
                }
                return;
            default:
                TransactionsFilterFragment transactionsFilterFragment3 = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding7 = transactionsFilterFragment3.binding;
                e7.i.c(transactionsFilterBinding7);
                transactionsFilterBinding7.comboType.clearFocus();
                TransactionsFilterBinding transactionsFilterBinding8 = transactionsFilterFragment3.binding;
                e7.i.c(transactionsFilterBinding8);
                AppUtilsKt.hideKeyboard(transactionsFilterBinding8.comboType);
                MovementsViewModel viewModel3 = transactionsFilterFragment3.getViewModel();
                // position indexes deducibilityTypes, which must match the dropdown order.
                DeducibilityType deducibilityType = (DeducibilityType) transactionsFilterFragment3.deducibilityTypes.get(position);
                e7.i.f(deducibilityType, "groupDeduc");
                viewModel3.groupedMovements.j(deducibilityType);
                return;
        }
    }
}
