package com.dalbetro.smac_card.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.events.EventsViewModel;
import app.events.FirebaseEventListener;
import app.events.PeriodFilter;
import callbacks.RegistrationSuccessBinding;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.fragments.events.EditorFilter;
import com.dalbetro.smac_card.fragments.events.Event;
import com.dalbetro.smac_card.fragments.events.detail.EventDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The events data path (Realtime Database stand-in, mappers, view model filters) and the event detail. */
@RunWith(RobolectricTestRunner.class)
public class EventsDataTest {
    private EventsViewModel vm;

    @Before
    public void load() {
        vm = new EventsViewModel();
        vm.mediator.observeForever(v -> { });
        vm.database.child("eventi").child("_list").addValueEventListener(new RegistrationSuccessBinding(vm));
        vm.database.child("filtro_categorie_evento").child("_list").addValueEventListener(new FirebaseEventListener(vm, 0));
        vm.database.child("filtro_luoghi_evento").child("_list").addValueEventListener(new FirebaseEventListener(vm, 1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (Event e : vm.getFilteredEvents().getValue()) {
            out.add(e.getDescription().value);
        }
        return out;
    }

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
        assertEquals(List.of("Concerto in Piazza", "Torneo di calcetto", "Mostra di pittura"), titles());
        assertEquals(2, vm.getEvents().getValue().size());
        assertEquals(2, vm.getFilterChoice().getValue().size());
    }

    @Test
    public void periodFilterAndClear() {
        vm.dateRange.setValue(PeriodFilter.OGGI);
        assertEquals(List.of("Concerto in Piazza"), titles());
        vm.dateRange.setValue(null);
        assertEquals(3, titles().size());
    }

    @Test
    public void categoryAndPlaceFilters() {
        vm.categoryFilter.setValue(filter(vm.getEvents().getValue(), "Musica"));
        assertEquals(List.of("Concerto in Piazza", "Mostra di pittura"), titles());
        vm.placeFilter.setValue(filter(vm.getFilterChoice().getValue(), "Borgo Maggiore"));
        assertEquals(List.of("Mostra di pittura"), titles());
    }

    @Test
    public void searchAndEmptySearch() {
        vm.searchText.setValue("CALCETTO");
        assertEquals(List.of("Torneo di calcetto"), titles());
        vm.searchText.setValue("");
        assertEquals(3, titles().size());
    }

    @Test
    public void detail() {
        Event event = vm.getFilteredEvents().getValue().get(0);
        Intent intent = new Intent().putExtra("EVENT", event);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EventDetailFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Concerto in Piazza", ((TextView) a.findViewById(R.id.event_title)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.map_card).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.full_description)).getText().toString().contains("musica"));
        a.findViewById(R.id.buy_button).performClick();
        assertEquals("http://www.example.org/biglietti", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
