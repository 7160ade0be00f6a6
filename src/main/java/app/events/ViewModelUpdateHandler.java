/*
 * Re-runs the ViewModel's filtering whenever an observed input changes, whichever kind the
 * instance was built for.
 */
package app.events;

import com.dalbetro.smac_card.fragments.events.EditorFilter;

import java.util.List;

public final class ViewModelUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * 0 is the list, 1 is the period, 2 and 3 are filters, and other values are the text query.
     */
    public final int kind;
    public final EventsViewModel viewModel;

    public ViewModelUpdateHandler(EventsViewModel eventsViewModel, int i) {

        super(1);
        this.kind = i;
        this.viewModel = eventsViewModel;
    }

    @Override // Function1
    public final Object invoke(Object p) {

        int i = this.kind;
       EventsViewModel eventsViewModel = this.viewModel;

         // The incoming value is cast but never read. applyFilters takes no argument, so it must
         // get what it needs from the ViewModel itself. A value of the wrong type still fails the
         // cast with ClassCastException, while null passes.
         switch (i) {
                case 0:
                    List list1 = (List) p;
                    eventsViewModel.applyFilters();

                    return kotlin.Unit.INSTANCE;
                 case 1:
                     PeriodFilter period = (PeriodFilter) p;
                     eventsViewModel.applyFilters();

                     return kotlin.Unit.INSTANCE;
                 case 2:
                     EditorFilter filterChoice = (EditorFilter) p;
                     eventsViewModel.applyFilters();

                     return kotlin.Unit.INSTANCE;
                case 3:
                    EditorFilter categoryFilter = (EditorFilter) p;
                    eventsViewModel.applyFilters();

                    return kotlin.Unit.INSTANCE;
                default:
                    String query = (String) p;
                    eventsViewModel.applyFilters();

                    return kotlin.Unit.INSTANCE;
            }


    }
}
