/*
 * Applies values from the ViewModel to the events screen, and each instance is built with a kind
 * that picks which value it handles. Kind 0 takes the filtered event list, refreshes the adapter
 * and switches between the empty-state view and the list. Kinds 1 and 2 rebuild the two label
 * lists behind the filter pop-ups. Kinds 3, 4 and any other kind relabel the category, place and
 * period buttons. Every branch that touches the view null-checks the fragment's binding and throws
 * if it is null, so the observer must fire only while the fragment's view exists.
 */
package app.events;

import android.view.View;
import com.dalbetro.smac_card.R;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.fragments.events.EditorFilter;
import com.dalbetro.smac_card.fragments.events.EventsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import binding.EventsAndReceiptCameraBinding;

/**
 * The super(1) call gives this Kotlin lambda an arity of one, so instances can be passed wherever
 * a one-argument Kotlin function is expected.
 */
public final class EventsUiObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * Picks the branch of invoke: 0 to 4, with any other value taking the period-button branch.
     */
    public final int kind;
    public final EventsFragment fragment;

    public EventsUiObserver(EventsFragment eventsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = eventsFragment;
    }

    @Override // Function1
    public final Object invoke(Object p) {

        int i = this.kind;
        EventsFragment eventsFragment = this.fragment;

        switch (i) {
            case 0:
                List list = (List) p;
                Log.i("Events to show", String.valueOf(list));
                // The adapter gets both lists, with the incoming filtered list first and the
                // current value of getEvents second. Kind 1 fills the same two positions from the
                // same two sources, with its own input in the second slot.
                eventsFragment.eventsAdapter.updateData(list, (List) eventsFragment.getViewModel().getEvents().getValue());

                // A null or empty list shows the empty state and hides the RecyclerView. For
                // example, a list of 3 events gives emptyState GONE and recyclerView VISIBLE.
                EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding = eventsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventsAndReceiptCameraBinding);
                ((ConstraintLayout) eventsAndReceiptCameraBinding.emptyState).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding2 = eventsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventsAndReceiptCameraBinding2);
                ((RecyclerView) eventsAndReceiptCameraBinding2.recyclerView).setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);

                return kotlin.Unit.INSTANCE;
            case 1:
                List list2 = (List) p;
                // Here p takes the second position, the one that kind 0 fills from getEvents(),
                // and it is paired with the last filtered list.
                eventsFragment.eventsAdapter.updateData((List) eventsFragment.getViewModel().getFilteredEvents().getValue(), list2);
                ArrayList arrayList = eventsFragment.firstFilterItems;
                // The labels are rebuilt from scratch and skip filters with no description or no
                // value. For example, filters A, one without a description, and B give the labels
                // [A, B]. Label positions can therefore differ from filter positions, which is why
                // FilterItemClickListener matches labels back to filters by text.
                arrayList.clear();
                kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    EditorValueM _description = ((EditorFilter) it.next()).get_description();
                    if (_description != null) {
                        String value = _description.value;
                        if (value != null) {
                            arrayList.add(value);
                        }
                    }
                }
                // When the adapter is null the labels are still stored and no change notification
                // is sent.
                ArrayAdapter arrayAdapter = eventsFragment.firstFilterAdapter;
                if (arrayAdapter != null) {
                    arrayAdapter.notifyDataSetChanged();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Iterable iterable = (List) p;
                ArrayList arrayList2 = eventsFragment.secondFilterItems;
                // This is the same rebuild as kind 1, but for the second label list, and this kind
                // does not refresh the events adapter.
                arrayList2.clear();
                kotlin.jvm.internal.Intrinsics.checkNotNull(iterable);
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    EditorValueM _description2 = ((EditorFilter) it2.next()).get_description();
                    if (_description2 != null) {
                        String value2 = _description2.value;
                        if (value2 != null) {
                            arrayList2.add(value2);
                        }
                    }
                }
                ArrayAdapter arrayAdapter2 = eventsFragment.secondFilterAdapter;
                if (arrayAdapter2 != null) {
                    arrayAdapter2.notifyDataSetChanged();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                EditorFilter editorFilter = (EditorFilter) p;
                EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding3 = eventsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventsAndReceiptCameraBinding3);
                Button button = (Button) eventsAndReceiptCameraBinding3.categoryBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "categoryBtn");
                // A null filter, or one without a description, passes a null label to
                // updateFilterButton along with the default category string resource.
                EditorValueM _description3 = editorFilter != null ? editorFilter.get_description() : null;
                eventsFragment.updateFilterButton(button, _description3 != null ? _description3.value : null, R.string.events_filter_category);
                return kotlin.Unit.INSTANCE;
            case 4:
                EditorFilter editorFilter2 = (EditorFilter) p;

                EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding4 = eventsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventsAndReceiptCameraBinding4);
                Button button2 = (Button) eventsAndReceiptCameraBinding4.placeBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button2, "placeBtn");

                EditorValueM _description4 = editorFilter2 != null ? editorFilter2.get_description() : null;
                eventsFragment.updateFilterButton(button2, _description4 != null ? _description4.value : null, R.string.events_filter_place);

                return kotlin.Unit.INSTANCE;
            default:
                PeriodFilter periodFilter = (PeriodFilter) p;

                EventsAndReceiptCameraBinding eventsAndReceiptCameraBinding5 = eventsFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventsAndReceiptCameraBinding5);

                Button button3 = (Button) eventsAndReceiptCameraBinding5.periodBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button3, "periodBtn");

                Integer valueOf = periodFilter != null ? Integer.valueOf(periodFilter.getTextRes()) : null;
                // The label text comes from getString() only when a period is set; otherwise null is
                // passed, just as for the other two buttons.
                eventsFragment.updateFilterButton(button3, valueOf != null ? eventsFragment.getString(periodFilter.getTextRes()) : null, R.string.events_filter_period);
                return kotlin.Unit.INSTANCE;
        }
    }
}
