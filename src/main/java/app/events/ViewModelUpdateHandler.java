package app.events;

import com.dalbetro.smac_card.fragments.events.EditorFilter;

import java.util.List;

/**
 * Every kind reruns applyFilters no matter which value changed; the casts only fix the expected
 * type, and a null still passes.
 */
public final class ViewModelUpdateHandler implements d7.l_2 {

    public final int kind;
    public final EventsViewModel viewModel;

    public ViewModelUpdateHandler(EventsViewModel eventsViewModel, int i) {

        this.kind = i;
        this.viewModel = eventsViewModel;
    }

    @Override // d7.l_2
    public final Object j(Object p) {

        int i = this.kind;
       EventsViewModel eventsViewModel = this.viewModel;

         switch (i) {
                case 0:
                    List list1 = (List) p;
                    // The whole filter pass is recomputed from view model state, so the value
                    // passed in is not used directly.
                    eventsViewModel.applyFilters();

                    return Q6.l_2.a;
                 case 1:
                     PeriodFilter period = (PeriodFilter) p;
                     eventsViewModel.applyFilters();

                     return Q6.l_2.a;
                 case 2:
                     EditorFilter filterChoice = (EditorFilter) p;
                     eventsViewModel.applyFilters();

                     return Q6.l_2.a;
                case 3:
                    EditorFilter categoryFilter = (EditorFilter) p;
                    eventsViewModel.applyFilters();

                    return Q6.l_2.a;
                default:
                    String query = (String) p;
                    eventsViewModel.applyFilters();

                    return Q6.l_2.a;
            }


    }
}
