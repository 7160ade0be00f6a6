package app.events;

import androidx.lifecycle.F_2;

import com.dalbetro.smac_card.fragments.events.EditorFilter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Kind 0 publishes into mutableEvents and any other kind into mutableFilterChoice. Both read the
 * snapshot the same way.
 */
public final class FirebaseEventListener implements g4.h_2 {

    public final int kind;
    public final EventsViewModel viewModel;

    public FirebaseEventListener(EventsViewModel eventsViewModel, int i) {
      this.kind = i;
        this.viewModel = eventsViewModel;
    }

    @Override // g4.h_2
    public final void m(g4.c_2 error) {

        int i = this.kind;

        switch (i) {

            // Errors are ignored for every kind, so the last published list stays in place.
            default:
                e7.i.f(error, "databaseError");
                return;
        }
    }

    @Override // g4.h_2
    public final void o(g4.b_2 snapshot) {

        int i = this.kind;

        EventsViewModel eventsViewModel = this.viewModel;

        switch (i) {
            case 0:
                F_2 filterChoice = eventsViewModel.mutableEvents;
                Iterator it = snapshot.a.iterator();
                 // The wrapper and the loop below share the iterator it, so both advance over the
                 // same children.
                 g4.a_2 events = new g4.a_2(snapshot, it);
                ArrayList arrayList = new ArrayList(R6.l_2.f(events, 10));

                 while (it.hasNext()) {

                    s4.q_2 events2 = (s4.q_2) it.next();
                     // A child snapshot is built for each entry, then mapped into an EditorFilter.
                     g4.b_2 dataSnapshot = new g4.b_2(((g4.b_2) events.Z).b.b(events2.a.X), s4.m_2.b(events2.b));

                     EditorFilter.Companion.getClass();
                     arrayList.add(EditorFilterMapper.fromSnapshot(dataSnapshot));
                }
                 // Drop entries whose id is 0
                 ArrayList filtered = new ArrayList();
                 int size = arrayList.size();
                 int index = 0;
                 while (index < size) {
                     Object item = arrayList.get(index);
                     index++;
                     Long id = ((EditorFilter) item).get_id();
                     // A missing id is kept; only an explicit 0 is dropped. Every child is mapped
                     // before this pass, so mapping cost does not depend on filtering.
                     if (id == null || id.longValue() != 0L) {
                         filtered.add(item);
                     }
                 }

                 // A new list is published each time, never arrayList itself.
                 filterChoice.j(filtered);

                return;
             default:
                 F_2 filterChoice_ = eventsViewModel.mutableFilterChoice;
                  // it and arrayList are declared in case 0 and reused here; they are reassigned
                  // before any read.
                  it = snapshot.a.iterator();
                 g4.a_2 events3 = new g4.a_2(snapshot, it);
                  arrayList = new ArrayList(R6.l_2.f(events3, 10));

                 while (it.hasNext()) {
                     s4.q_2 events4 = (s4.q_2) it.next();
                     g4.b_2 dataSnapshot_ = new g4.b_2(((g4.b_2) events3.Z).b.b(events4.a.X), s4.m_2.b(events4.b));

                    EditorFilter.Companion.getClass();
                    arrayList.add(EditorFilterMapper.fromSnapshot(dataSnapshot_));
                }
               // Drop entries whose id is 0
               ArrayList filtered_ = new ArrayList();
               int size_ = arrayList.size();
               int index_ = 0;
               while (index_ < size_) {
                   Object item_ = arrayList.get(index_);
                   index_++;
                   Long id_ = ((EditorFilter) item_).get_id();
                   if (id_ == null || id_.longValue() != 0L) {
                       filtered_.add(item_);
                   }
               }

                filterChoice_.j(filtered_);
                return;

        }
    }
}
