/*
 * Receives Realtime Database snapshots and publishes them into the ViewModel as lists of
 * EditorFilter. Kind 0 fills mutableEvents and any other kind fills mutableFilterChoice. Both map
 * every child with EditorFilterMapper, drop the entries whose id is 0, and then call setValue
 * once. A cancelled listen only gets a null check, so the LiveData keeps its last value.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import com.dalbetro.smac_card.fragments.events.EditorFilter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class FirebaseEventListener implements ValueEventListener {

    /**
     * Selects the target LiveData: 0 for mutableEvents, anything else for mutableFilterChoice.
     */
    public final int kind;
    public final EventsViewModel viewModel;

    public FirebaseEventListener(EventsViewModel eventsViewModel, int i) {
      this.kind = i;
        this.viewModel = eventsViewModel;
    }

    @Override // ValueEventListener
    public final void onCancelled(DatabaseError error) {

        int i = this.kind;

        switch (i) {

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "databaseError");
                return;
        }
    }

    @Override // ValueEventListener
    public final void onDataChange(DataSnapshot snapshot) {

        int i = this.kind;

        EventsViewModel eventsViewModel = this.viewModel;

        switch (i) {
            case 0:
                MutableLiveData filterChoice = eventsViewModel.mutableEvents;
                Iterator it = snapshot.getChildren().iterator();
                // The child count only presizes the list, and the loop adds one entry per child in
                // snapshot order.
                ArrayList arrayList = new ArrayList((int) snapshot.getChildrenCount());

                 while (it.hasNext()) {

                     // Each child snapshot is mapped into an EditorFilter.
                     DataSnapshot dataSnapshot = (DataSnapshot) it.next();

                     EditorFilter.Companion.getClass();
                     arrayList.add(EditorFilterMapper.fromSnapshot(dataSnapshot));
                }
                 // Drop entries whose id is 0
                 ArrayList filtered = new ArrayList();
                 int size = arrayList.size();
                 int index = 0;
                 // Order is kept while filtering, so child ids 5, 0, 7 give a list of 5 and 7. An
                 // entry whose id is null is kept.
                 while (index < size) {
                     Object item = arrayList.get(index);
                     index++;
                     Long id = ((EditorFilter) item).get_id();
                     // A missing id was already mapped to 0, so it is dropped too. Every child is
                     // mapped before this pass.
                     if (id == null || id.longValue() != 0L) {
                         filtered.add(item);
                     }
                 }

                 // setValue has to run on the main thread, which is where the Firebase Android SDK
                 // delivers onDataChange by default. The whole list is replaced, not merged.
                 filterChoice.setValue(filtered);

                return;
             default:
                 // Applies the same mapping and id filter as kind 0, but publishes the result to
                 // mutableFilterChoice.
                 MutableLiveData filterChoice_ = eventsViewModel.mutableFilterChoice;
                  it = snapshot.getChildren().iterator();
                  arrayList = new ArrayList((int) snapshot.getChildrenCount());

                 while (it.hasNext()) {
                     DataSnapshot dataSnapshot_ = (DataSnapshot) it.next();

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

                filterChoice_.setValue(filtered_);
                return;

        }
    }
}
