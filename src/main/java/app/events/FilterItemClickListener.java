/*
 * Handles a tap in one of three filter pop-ups, writes the chosen value into the ViewModel, then
 * dismisses the pop-up. Kind 0 maps the tapped label back to a category filter from getEvents(),
 * and kind 1 maps it to a place filter from getFilterChoice(). Any other kind takes a period from
 * dateRanges by position. The tapped position indexes firstFilterItems, secondFilterItems or
 * dateRanges, so each must hold its entries in the order the pop-up displays them.
 */
package app.events;

import android.view.View;
import android.widget.AdapterView;

import app.ui.AutoWidthPopup;

import com.dalbetro.smac_card.fragments.events.EditorFilter;
import com.dalbetro.smac_card.fragments.events.EventsFragment;

import java.util.Iterator;
import java.util.List;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Chooses the pop-up: 0 for category, 1 for place, and anything else for period.
     */
    public final int kind;

    public FilterItemClickListener(EventsFragment eventsFragment, AutoWidthPopup autoWidthPopup, int i) {
        this.kind = i;
        this.fragment = eventsFragment;
        this.dialog = autoWidthPopup;
    }

    public final EventsFragment fragment;
    public final AutoWidthPopup dialog;

    @Override // android.widget.AdapterView.OnItemClickListener
       public final void onItemClick(AdapterView adapterView , View view , int i , long l) {

        int i2 = this.kind;
        EventsFragment eventsFragment = this.fragment;

         switch ( i2) {
                case 0:

                    {
                        // The position can't index this list directly, so the filter is found by
                        // comparing its description value with the tapped label. The first equal
                        // match wins, so two filters both labelled "Music" always resolve to the
                        // earlier one.
                        Iterable iterable = (List) eventsFragment.getViewModel().getEvents().getValue();
                         Object obj = null;
                        if (iterable != null) {
                            Iterator it = iterable.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                EditorValueM _description = ((EditorFilter) next).get_description();
                                 if (kotlin.jvm.internal.Intrinsics.areEqual(_description != null ? _description.value : null, eventsFragment.firstFilterItems.get(i))) {
                                    obj = next;
                                     break;
                                }
                         }
                            obj = (EditorFilter) obj;
                        }
                        // If the list is null or no description matches, null is stored in
                        // categoryFilter.
                        eventsFragment.getViewModel().categoryFilter.setValue((EditorFilter) obj);
                        dialog.dismiss();
                        return;
                    }
                 case 1:

                    {
                        // This is the same text lookup as kind 0, but it runs against the place
                        // choices and secondFilterItems.
                        Iterable iterable = (List) eventsFragment.getViewModel().getFilterChoice().getValue();
                         Object obj = null;
                        if (iterable != null) {
                            Iterator it = iterable.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                EditorValueM _description = ((EditorFilter) next).get_description();
                                 if (kotlin.jvm.internal.Intrinsics.areEqual(_description != null ? _description.value : null, eventsFragment.secondFilterItems.get(i))) {
                                    obj = next;
                                     break;
                                }
                            }
                                obj = (EditorFilter) obj;
                        }
                        eventsFragment.getViewModel().placeFilter.setValue((EditorFilter) obj);
                        dialog.dismiss();
                        return;
                    }
                default:

                    {
                        EventsViewModel viewModel = eventsFragment.getViewModel();
                        // The position is used directly, so an index outside dateRanges throws
                        // from get before anything is stored.
                        PeriodFilter period = (PeriodFilter) eventsFragment.dateRanges.get(i);

                        viewModel.dateRange.setValue(period);
                        dialog.dismiss();
                        return;
                    }
            }

    }
}
