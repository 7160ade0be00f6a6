/*
 * Builds an EventsViewModel and attaches the three database listeners that fill it: the events
 * list, category filters with index 0 and place filters with index 1. An observer on mediator
 * keeps it active, so the filtered events are recomputed when a source or filter changes. The
 * tests read the filtered titles after setting categoryFilter and placeFilter.
 */
package com.dalbetro.smac_card.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.events.EventsViewModel;
import app.events.FirebaseEventListener;
import callbacks.EventsListListener;

import com.dalbetro.smac_card.fragments.events.EditorFilter;
import com.dalbetro.smac_card.fragments.events.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The events data rules: featured first, filters without id 0, category and place filters combined. */
@RunWith(RobolectricTestRunner.class)
public class EventsDataTest {
    private EventsViewModel vm;

    @Before
    public void load() {
        vm = new EventsViewModel();
        // MediatorLiveData observes its sources only while it has an active observer, so an empty
        // forever observer is attached.
        vm.mediator.observeForever(v -> { });
        vm.database.child("eventi").child("_list").addValueEventListener(new EventsListListener(vm));
        vm.database.child("filtro_categorie_evento").child("_list").addValueEventListener(new FirebaseEventListener(vm, 0));
        vm.database.child("filtro_luoghi_evento").child("_list").addValueEventListener(new FirebaseEventListener(vm, 1));
        // Runs pending main-looper work so the loaded data is in place before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Description values of the filtered events, in list order.
     */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Event e : vm.getFilteredEvents().getValue()) {
            out.add(e.getDescription().value);
        }
        return out;
    }

    /**
     * Finds a filter by its description value; a missing label fails the test with that label.
     */
    private EditorFilter filter(List<EditorFilter> list, String label) {
        for (EditorFilter f : list) {
            if (label.equals(f.get_description().value)) {
                return f;
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void listFeaturedFirstFiltersWithoutIdZero() {
        // Featured event first; getEvents holds the category filters and getFilterChoice the place
        // filters, two each once the id 0 entry is left out.
        assertEquals(List.of("Concerto in Piazza", "Torneo di calcetto", "Mostra di pittura"), titles());
        assertEquals(2, vm.getEvents().getValue().size());
        assertEquals(2, vm.getFilterChoice().getValue().size());
    }

    @Test
    public void categoryAndPlaceFilters() {
        vm.categoryFilter.setValue(filter(vm.getEvents().getValue(), "Musica"));
        // Filters combine: Musica keeps two events, and adding Borgo Maggiore leaves one.
        assertEquals(List.of("Concerto in Piazza", "Mostra di pittura"), titles());
        vm.placeFilter.setValue(filter(vm.getFilterChoice().getValue(), "Borgo Maggiore"));
        assertEquals(List.of("Mostra di pittura"), titles());
    }
}
