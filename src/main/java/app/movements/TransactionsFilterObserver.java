/*
 * Observer callbacks for the transaction filter screen, with classId choosing how one observed
 * value becomes view updates. Id 0 handles the category page state, ids 2 and 3 the from and to
 * dates, id 4 the selected category, and id 5 the deducibility group. Id 1 and any id above 5
 * write a Float into the minimum and maximum amount fields. Every branch writes through the
 * fragment's binding, which throws when null, and invoke always returns Unit.
 */
package app.movements;

import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;
import com.dalbetro.smac_card.network.response.Category;
import com.dalbetro.smac_card.network.response.DeducibilityType;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import layouts.TransactionsFilterBinding;

public final class TransactionsFilterObserver implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final TransactionsFilterFragment fragment;

    public TransactionsFilterObserver(TransactionsFilterFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The amount branches reuse unit as a marker for whether a number was written. Those
        // branches return Unit.INSTANCE directly, so every branch still returns Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                TransactionsFilterFragment transactionsFilterFragment = this.fragment;
                // The loading view is hidden first and shown again only for LOADING. ERROR, a null
                // resource and any other status all leave it hidden.
                transactionsFilterFragment.setLoadingVisible(false);
                Status status = obj != null ? ((Resource) obj).getStatus() : null;
                if (status == Status.LOADING) {
                    transactionsFilterFragment.setLoadingVisible(true);
                } else if (status == Status.SUCCESS) {
                    List list = (List) ((Resource) obj).getData();
                    if (list != null) {
                        // collectionSizeOrDefault returns the list's size, used as the initial
                        // capacity. It would return 10 only for an iterable that is not a
                        // collection.
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (Object obj3 : list) {
                            // Names keep the order of the data. FilterItemClickListener matches
                            // categories by this text, not by position, so duplicate names resolve
                            // to the first one.
                            arrayList.add(((Category) obj3).getCategoria());
                        }
                        // The adapter is kept on the fragment as well as set on the dropdown.
                        transactionsFilterFragment.adapter = new ArrayAdapter(transactionsFilterFragment.requireContext(), R.layout.dropdown_item, arrayList);
                        TransactionsFilterBinding transactionsFilterBinding = transactionsFilterFragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding);
                        transactionsFilterBinding.comboCategory.setAdapter(transactionsFilterFragment.adapter);
                    }
                }
                return unit;
            case 1:
                TransactionsFilterFragment transactionsFilterFragment2 = this.fragment;
                Float minValue = (Float) obj;
                unit = null;
                // A null amount, or a layout without an EditText, leaves unit null. That sends
                // control to the clearing step below.
                if (minValue != null) {
                    float minFloatValue = minValue.floatValue();
                    TransactionsFilterBinding transactionsFilterBinding2 = transactionsFilterFragment2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding2);
                    TextView editText = transactionsFilterBinding2.layoutMinAmount.getEditText();
                    if (editText != null) {
                        // String.valueOf on a float always prints a decimal part. For example, 50
                        // shows as 50.0, and 10000000 shows as 1.0E7.
                        editText.setText(String.valueOf(minFloatValue));
                        unit = kotlin.Unit.INSTANCE;
                    }
                }
                // Runs when no number was written. It clears the field so that a reset amount does
                // not leave old text on screen.
                if (unit == null) {
                    TransactionsFilterBinding transactionsFilterBinding3 = transactionsFilterFragment2.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding3);
                    TextView editText2 = transactionsFilterBinding3.layoutMinAmount.getEditText();
                    if (editText2 != null) {
                        editText2.setText((CharSequence) null);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                TransactionsFilterFragment transactionsFilterFragment3 = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding4 = transactionsFilterFragment3.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding4);
                // The Date is handed to dateFormat with no null check. The false argument keeps
                // the dropdown from filtering. The card colours are refreshed after the text is
                // set.
                transactionsFilterBinding4.inputDateFrom.setText(transactionsFilterFragment3.dateFormat.format((Date) obj), false);
                transactionsFilterFragment3.updateCardColors();
                return unit;
            case 3:
                Date date = (Date) obj;
                TransactionsFilterFragment transactionsFilterFragment4 = this.fragment;
                TransactionsFilterBinding transactionsFilterBinding5 = transactionsFilterFragment4.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding5);
                // Mirrors the from-date branch for the to-date input, including the refresh of the
                // card colours.
                transactionsFilterBinding5.inputDateTo.setText(transactionsFilterFragment4.dateFormat.format(date), false);
                transactionsFilterFragment4.updateCardColors();
                return unit;
            case 4:
                Category category = (Category) obj;
                TransactionsFilterBinding transactionsFilterBinding7 = this.fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding7);
                // A null category clears the field. The false argument keeps the suggestion list
                // closed.
                transactionsFilterBinding7.comboCategory.setText(category != null ? category.getCategoria() : null, false);
                return unit;
            case 5:
                DeducibilityType deducibilityType = (DeducibilityType) obj;
                TransactionsFilterFragment transactionsFilterFragment5 = this.fragment;
                // getDescr() is used as a string resource id. A null group gives an empty field
                // instead of the text null.
                String description = deducibilityType != null ? transactionsFilterFragment5.getString(deducibilityType.getDescr()) : null;
                if (description == null) {
                    description = "";
                }
                TransactionsFilterBinding transactionsFilterBinding8 = transactionsFilterFragment5.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding8);
                transactionsFilterBinding8.comboDeducibility.setText(description, false);
                return unit;
            default:
                TransactionsFilterFragment transactionsFilterFragment6 = this.fragment;
                Float maxValue = (Float) obj;
                unit = null;
                // Uses the same write-or-clear steps as id 1, applied to layoutMaxAmount.
                if (maxValue != null) {
                    float maxFloatValue = maxValue.floatValue();
                    TransactionsFilterBinding transactionsFilterBinding9 = transactionsFilterFragment6.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding9);
                    TextView editText3 = transactionsFilterBinding9.layoutMaxAmount.getEditText();
                    if (editText3 != null) {
                        editText3.setText(String.valueOf(maxFloatValue));
                        unit = kotlin.Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    TransactionsFilterBinding transactionsFilterBinding10 = transactionsFilterFragment6.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(transactionsFilterBinding10);
                    TextView editText4 = transactionsFilterBinding10.layoutMaxAmount.getEditText();
                    if (editText4 != null) {
                        editText4.setText((CharSequence) null);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
