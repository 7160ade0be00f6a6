/*
 * Drives the events screen end to end against a BackendServer. A login token is stored in the
 * default preferences and MainActivity is opened on the events tab. The list is then checked
 * through the period, category and place filters, a delayed search, the detail button, the buy
 * link and EventActivity's own views.
 */
package com.dalbetro.smac_card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.events.FilterToggleListener;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.EventActivity;
import com.dalbetro.smac_card.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EventsVerifyTest {
    /**
     * RecyclerView binds rows only after measure and layout, so an exact 1080 by 5000 size is
     * forced each time the list is read; otherwise findViewHolderForAdapterPosition can return
     * null.
     */
    private RecyclerView list(AppCompatActivity a) {
        RecyclerView rv = a.findViewById(R.id.events_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private String title(RecyclerView rv, int i) {
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eventsFlow() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        // The token is written before the activity is built, so it is already in place when
        // MainActivity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("tokenKey", AllScreensStartTest.login(backend, 123456789, "Password1!")).commit();
        AppCompatActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.R_BottomNavigationView)).setSelectedItemId(R.id.eventsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(a);
        // The list holds three events, with these two titles first.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Concerto in Piazza", title(rv, 0));
        assertEquals("Torneo di calcetto", title(rv, 1));
        // period: today
        Button period = a.findViewById(R.id.period_button);
        period.performClick();
        // The button's click listener is a FilterToggleListener; its controller picks item 0, the
        // today entry, as a user tap on the opened popup would.
        FilterToggleListener t = (FilterToggleListener) shadowOf(period).getOnClickListener();
        t.controller.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Oggi", period.getText().toString());
        // A second click on an active filter clears it: all three events return and the label goes
        // back to Periodo.
        period.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Periodo", period.getText().toString());
        // category Sport
        Button cat = a.findViewById(R.id.category_button);
        cat.performClick();
        ((FilterToggleListener) shadowOf(cat).getOnClickListener()).controller.performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Sport", cat.getText().toString());
        // Clears the category filter with no idle of its own; the idle after the place pick runs
        // both updates.
        cat.performClick();
        // place Borgo Maggiore
        Button place = a.findViewById(R.id.place_button);
        place.performClick();
        ((FilterToggleListener) shadowOf(place).getOnClickListener()).controller.performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the place list leaves two events.
        assertEquals(2, rv.getAdapter().getItemCount());
        place.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // search
        TextInputLayout search = a.findViewById(R.id.search_layout);
        search.getEditText().setText("calcetto");
        // Advancing the clock 900 ms lets any delayed search run; the list is then laid out again
        // because its rows changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        rv = list(a);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Torneo di calcetto", title(rv, 0));
        search.getEditText().setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        rv = list(a);
        assertEquals(3, rv.getAdapter().getItemCount());
        // detail
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_button).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the buy
        // intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        // buy
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_button).performClick();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals("http://www.example.org/biglietti", buy.getDataString());
        // The captured detail intent starts EventActivity, so it opens on the first event.
        EventActivity d = Robolectric.buildActivity(EventActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Concerto in Piazza", ((TextView) d.findViewById(R.id.event_title)).getText().toString());
        // The detail shows the map card, two price rows and a description mentioning musica.
        assertEquals(View.VISIBLE, d.findViewById(R.id.map_card).getVisibility());
        assertEquals(2, ((android.view.ViewGroup) d.findViewById(R.id.price_container)).getChildCount());
        assertTrue(((TextView) d.findViewById(R.id.full_description)).getText().toString().contains("musica"));
        d.findViewById(R.id.video_button).performClick();
        assertEquals("https://www.youtube.com/watch?v=abc", shadowOf(d).getNextStartedActivity().getDataString());
        // The back button finishes EventActivity.
        d.findViewById(R.id.backButton).performClick();
        assertTrue(d.isFinishing());
        backend.stop();
    }
}
