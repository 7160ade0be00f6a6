package callbacks;

import app.events.EventMapper;
import app.events.EventsViewModel;

import com.dalbetro.smac_card.fragments.events.Event;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/** Listens to eventi/_list: maps each child to an Event (dropping id 0, as the filter lists do) into eventsSource. */
public final class EventsListListener implements ValueEventListener {
    public final EventsViewModel viewModel;

    public EventsListListener(EventsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList list = new ArrayList();
        for (DataSnapshot child : snapshot.getChildren()) {
            Event event = EventMapper.fromSnapshot(child);
            if (event.getId() != 0L) {
                list.add(event);
            }
        }
        viewModel.eventsSource.setValue(list);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Errors are ignored: the last list stays in place.
    }
}
