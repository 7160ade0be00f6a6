/*
 * End-to-end tests of the movements list and the yearly deductible totals, plus rule tests of the
 * filters behind them. Before each test, setUp starts a backend server, exposes its URL, logs in
 * and stores the token in default preferences. Each screen test then builds a real activity, finds
 * its fragment, and polls with waitUntil, which runs the main looper and gives background work
 * real time to finish. Only then does it read the adapter rows, view texts or view-model values.
 * The rule tests skip the network: they build a MovementsViewModel directly, set its resources by
 * hand and call buildMovementItems.
 */
package com.dalbetro.smac_card.movements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.AlleliaActivity;
import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.fragments.allelia.AlleliaFragment;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFilterFragment;
import com.dalbetro.smac_card.fragments.transaction.TransactionsFragment;
import com.dalbetro.smac_card.network.response.DataMovement;
import com.dalbetro.smac_card.network.response.Deducibility;
import com.dalbetro.smac_card.network.response.Movement;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;
import app.movements.MovementsViewModel;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Movements list (TransactionsActivity) and yearly deductible totals (AlleliaActivity), signed in
 * against the backend stand-in: one test per job, then the filter rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MovementsJobsTest {
    /**
     * Title of today's section header; rows() shows headers with a "# " prefix, so comparisons use
     * "# " + TODAY.
     */
    static final String TODAY = "Operazioni in data odierna";
    BackendServer backend;
    String token;
    Context context;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        context = RuntimeEnvironment.getApplication();
        // The account number and password go to the backend, and the returned token is what later
        // screens send.
        token = AllScreensStartTest.login(backend, 123456789, "Password1!");
        // commit writes synchronously, so the token is stored before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("tokenKey", token).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // --- helpers ---

    static void idle(long millis) throws InterruptedException {
        // idleFor only moves Robolectric's main-looper clock and runs tasks due in that window.
        // The short real sleep gives background request threads time to deliver their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(20);
    }

    /**
     * Checks after each of up to 100 rounds of 100 ms of looper time, plus at least 2 s of real
     * sleep in total. On timeout it fails with an AssertionError naming what it waited for.
     */
    static void waitUntil(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle(100);
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Depth-first search through fragments and their child managers that returns the first
     * fragment of the type, or null. It only descends into added fragments, since a detached
     * fragment's child manager can't be asked for.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Both resources count as settled once they are non-null and not LOADING, so an ERROR also
     * ends the wait. movementItems must also have been built.
     */
    static boolean loaded(TransactionsFragment list) {
        Resource dated = (Resource) list.getViewModel().movementsResource.getValue();
        Resource today = (Resource) list.getViewModel().balanceResource.getValue();
        return dated != null && dated.getStatus() != Status.LOADING && today != null
                && today.getStatus() != Status.LOADING && list.getViewModel().movementItems.getValue() != null;
    }

    TransactionsFragment openList(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before the search.
        FragmentActivity activity = Robolectric.buildActivity(TransactionsActivity.class, intent).setup().get();
        TransactionsFragment list = find(activity.getSupportFragmentManager(), TransactionsFragment.class);
        assertNotNull(list);
        waitUntil("the movements", () -> loaded(list));
        return list;
    }

    TransactionsFragment openList() throws Exception {
        return openList(new Intent(context, TransactionsActivity.class));
    }

    /** The rows as shown: "# header" or the row's shop sign. */
    static List<String> rows(TransactionsFragment list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's own list, so the result follows filtering even before the
        // RecyclerView lays it out.
        for (DataMovement d : list.adapter.movements) {
            out.add(d instanceof DataMovement.Header ? "# " + ((DataMovement.Header) d).getTitle()
                    : ((DataMovement.MovementItem) d).getMovement().getInsegna());
        }
        return out;
    }

    /** The rows of the period's months: today's operations (not yet booked, shown in any period) left out. */
    static List<String> booked(TransactionsFragment list) {
        List<String> rows = rows(list);
        // Example: for ["# Operazioni in data odierna", "A", "B", "# novembre 2026", "C"], start
        // begins at 1 and moves past A and B to 3, so the result is ["# novembre 2026", "C"].
        // Without a leading today header it starts at 0. With no month header at all it returns an
        // empty list.
        int start = rows.isEmpty() || !rows.get(0).equals("# " + TODAY) ? 0 : 1;
        while (start < rows.size() && !rows.get(start).startsWith("# ")) {
            start++;
        }
        return rows.subList(start, rows.size());
    }

    /**
     * Movement types in display order, with headers skipped, so each filter result can be compared
     * as a plain list.
     */
    static List<String> types(TransactionsFragment list) {
        List<String> out = new ArrayList<>();
        for (DataMovement d : list.adapter.movements) {
            if (d instanceof DataMovement.MovementItem) {
                out.add(((DataMovement.MovementItem) d).getMovement().getTipoProdotto());
            }
        }
        return out;
    }

    /**
     * Only each TextView's own visibility is checked, not its parents'. A visible text inside a
     * hidden group is still collected.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    boolean active(View root, int card) {
        // A card counts as active when its default background colour equals the filter_card_active
        // colour resource.
        int colour = ((MaterialCardView) root.findViewById(card)).getCardBackgroundColor().getDefaultColor();
        return colour == context.getColor(R.color.filter_card_active);
    }

    /** A tax paid today through the backend: a FISCALE movement of today. */
    void payTaxToday(String shop) throws Exception {
        // The token goes as the raw Authorization header value. The body names the shop as
        // companyId and in the transaction id "T-" + shop, with amount 12.5.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "pay/tax").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", token);
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(("{\"txId\":\"T-" + shop + "\",\"companyId\":\"" + shop + "\",\"amount\":{\"value\":12.5}}").getBytes("UTF-8"));
        }
        // getResponseCode sends the request, and the test fails on anything but 200.
        assertEquals(200, c.getResponseCode());
    }

    static void pick(AutoCompleteTextView dropdown, int position) {
        // Passing false stops the text change from filtering or opening the dropdown. setText
        // alone does not fire the item listener, so the listener is called directly with the
        // position as id and a null parent.
        dropdown.setText(String.valueOf(dropdown.getAdapter().getItem(position)), false);
        dropdown.getOnItemClickListener().onItemClick(null, dropdown, position, position);
    }

    // --- jobs ---

    /** Today's operations first, then one header per month, newest first, each row under its month. */
    @Test
    public void j1ListShowsTodayThenOneHeaderPerMonthNewestFirst() throws Exception {
        // Paying first gives today's section at least one row.
        payTaxToday("Ufficio Tributario");
        TransactionsFragment list = openList();
        List<String> rows = rows(list);
        assertEquals("# " + TODAY, rows.get(0));
        // Today's rows lie between index 1 and the first month header. Example: 10 rows with 7
        // booked gives subList(1, 3).
        assertTrue(rows.toString(), rows.subList(1, rows.size() - booked(list).size()).contains("Pagamento imposta Ufficio Tributario"));
        // Exactly one match across the whole list, so the payment is not repeated under its month.
        assertEquals("today's payment shows once", 1, rows.stream().filter(r -> r.startsWith("Pagamento imposta")).count());
        // Uses the default locale, the same one the headers must be written in, so parse and
        // format match them.
        SimpleDateFormat month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        SimpleDateFormat orario = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date previous = null;
        String header = null;
        int months = 0;
        // Walks only the month part. Each header must start strictly before the previous one,
        // which means newest first and no month twice. Each row's Orario, formatted as a month,
        // must equal the header above it.
        for (DataMovement d : list.adapter.movements.subList(rows.size() - booked(list).size(), rows.size())) {
            if (d instanceof DataMovement.Header) {
                header = ((DataMovement.Header) d).getTitle();
                Date start = month.parse(header);
                assertTrue(header + " after " + previous, previous == null || start.before(previous));
                previous = start;
                months++;
            } else {
                Movement m = ((DataMovement.MovementItem) d).getMovement();
                assertEquals(m.getInsegna(), header, month.format(orario.parse(m.getOrario())));
            }
        }
        assertTrue(rows.toString(), months >= 2);
        // The list is shown, capitalised headers included; the empty state is not.
        idle(100);
        List<String> shown = texts(list.binding.recyclerView, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(TODAY));
        assertEquals(View.VISIBLE, list.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, list.binding.layoutEmpty.getVisibility());
    }

    /**
     * A period with no movements shows the empty state; an expired session goes back to the
     * login; an unreachable backend shows its error in the message dialog.
     */
    @Test
    public void j1EmptyPeriodExpiredSessionAndError() throws Exception {
        // The year is the first four characters of the moved seed date. Group 1 is passed as the
        // deductible group.
        Intent empty = new Intent(context, TransactionsActivity.class).putExtra("DEDUC_YEAR", BackendServer.moved("20241210").substring(0, 4))
                .putExtra("DEDUC_GROUP", new Deducibility(1, "Deducibile quota SMaC", 0f, 0f, 0f));
        TransactionsFragment list = openList(empty);
        // Today's operations show in any period (on its day of the month, the seed's one of this month).
        assertEquals(List.of(), booked(list));
        // Whether today's section has rows depends on the day, so the expected visibilities come
        // from the adapter's contents.
        boolean none = list.adapter.movements.isEmpty();
        assertEquals(none ? View.VISIBLE : View.GONE, list.binding.layoutEmpty.getVisibility());
        assertEquals(none ? View.GONE : View.VISIBLE, list.binding.recyclerView.getVisibility());

        // An unknown token is stored. Clearing started activities makes the next one seen come
        // from this screen, and the lambda captures it through a one-element array.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("tokenKey", "scaduto").commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Robolectric.buildActivity(TransactionsActivity.class).setup();
        Intent[] next = new Intent[1];
        waitUntil("the login", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The expired session must also remove the stored token.
        assertNull(PreferenceManager.getDefaultSharedPreferences(context).getString("tokenKey", null));

        // With a valid token but the server stopped, requests fail and the screen must show a
        // network error in its message dialog.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("tokenKey", token).commit();
        backend.stop();
        FragmentActivity activity = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        waitUntil("the message dialog", () -> pay.DialogJobsTest.dialogText(activity) != null);
        assertTrue(pay.DialogJobsTest.dialogText(activity), pay.DialogJobsTest.dialogText(activity).startsWith("Errore di rete"));
    }

    /** Each quick-filter card toggles its own type, is coloured by that same flag and keeps the rows of that type. */
    @Test
    public void j2QuickFilterCardsKeepTheirTypesAndColourTheCardTapped() throws Exception {
        payTaxToday("Ufficio Tributario");
        TransactionsFragment list = openList();
        View root = list.requireView();
        // All four cards, so assertActive checks the ones expected off as well as those on.
        int[] cards = {R.id.recharge_card, R.id.p2p_card, R.id.tax_card, R.id.expense_card};

        root.findViewById(R.id.tax_card).performClick();
        idle(50);
        // The tax card alone keeps only FISCALE rows. Today's payment is the single such row.
        assertEquals(List.of("FISCALE"), types(list));
        assertActive(root, cards, R.id.tax_card);

        root.findViewById(R.id.expense_card).performClick();
        idle(50);
        // Tax and expense together keep only SPESA_FISCALE, as in the rule table below.
        assertEquals(List.of("SPESA_FISCALE"), types(list));
        assertActive(root, cards, R.id.tax_card, R.id.expense_card);

        // Recharge on: fiscal and expense may not all be on, so both go off.
        root.findViewById(R.id.recharge_card).performClick();
        idle(50);
        for (String type : types(list)) {
            assertTrue(type, type.equals("RICARICA") || type.equals("SPESA"));
        }
        assertTrue(types(list).contains("RICARICA"));
        assertActive(root, cards, R.id.recharge_card);

        // P2P excludes the others; the seed has no P2P rows, so the empty state shows.
        root.findViewById(R.id.p2p_card).performClick();
        idle(50);
        assertEquals(List.of(), types(list));
        assertEquals(View.VISIBLE, list.binding.layoutEmpty.getVisibility());
        assertActive(root, cards, R.id.p2p_card);
    }

    /**
     * A card is expected active only if it is listed in on. The failure message is its resource
     * entry name.
     */
    void assertActive(View root, int[] cards, int... on) {
        for (int card : cards) {
            boolean expected = false;
            for (int o : on) {
                expected |= o == card;
            }
            assertEquals(root.getResources().getResourceEntryName(card), expected, active(root, card));
        }
    }

    /** The search applies 800 ms after the last edit, case-insensitive on the shop sign, and on the amount. */
    @Test
    public void j3SearchAppliesAfter800ms() throws Exception {
        TransactionsFragment list = openList();
        int all = types(list).size();
        TextInputLayout search = list.requireView().findViewById(R.id.search_layout);
        // "ros" is replaced after 300 ms. At 1000 ms from the first edit but only 700 ms from the
        // last, the count must be unchanged, so each edit restarts the delay.
        search.getEditText().setText("ros");
        idle(300);
        search.getEditText().setText("ROCCA");
        idle(700);
        assertEquals(all, types(list).size());
        // Now 850 ms have passed since "ROCCA", past 800 ms. The upper-case text matches
        // "Ristorante La Rocca", so the match ignores case.
        idle(150);
        List<String> rocca = List.of("# " + new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(
                new SimpleDateFormat("yyyyMMdd").parse(BackendServer.moved("20261128"))), "Ristorante La Rocca");
        assertEquals(rocca, rows(list));
        // An amount typed with a comma, as the list shows it, finds the 65.00 of La Rocca.
        search.getEditText().setText("65,0");
        // 950 ms covers the 800 ms delay for this edit.
        idle(950);
        assertEquals(rocca, rows(list));
    }

    /** The eye button hides the amounts ("****") and shows them again. */
    @Test
    public void j4EyeButtonHidesAndShowsAmounts() throws Exception {
        TransactionsFragment list = openList();
        View eye = list.requireView().findViewById(R.id.visibility_button);
        idle(100);
        // Before the first tap, no amount is masked.
        assertFalse(texts(list.binding.recyclerView, new ArrayList<>()).contains("****"));
        eye.performClick();
        idle(100);
        List<String> hidden = texts(list.binding.recyclerView, new ArrayList<>());
        assertTrue(hidden.toString(), hidden.contains("****"));
        // While hidden, no text contains the euro sign, so every amount is masked.
        assertFalse(hidden.toString(), hidden.stream().anyMatch(t -> t.contains("€")));
        eye.performClick();
        idle(100);
        List<String> shown = texts(list.binding.recyclerView, new ArrayList<>());
        assertFalse(shown.toString(), shown.contains("****"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("€")));
    }

    /**
     * The filter button opens the dialog; type, category (from the backend), group, the
     * one-year shortcut and amount bounds, applied, reload the list from the backend; reset goes
     * back to the last three months.
     */
    @Test
    public void j5j6FilterDialogAppliesAndResets() throws Exception {
        TransactionsFragment list = openList();
        FragmentActivity activity = list.requireActivity();
        // Moda Borgo falls outside the default last three months.
        assertFalse(rows(list).contains("Moda Borgo"));
        list.requireView().findViewById(R.id.filter_button).performClick();
        TransactionsFilterFragment[] dialog = new TransactionsFilterFragment[1];
        // The wait is for the dialog and its category adapter, which fills only once the backend's
        // categories arrive.
        waitUntil("the filter dialog and its categories", () -> (dialog[0] = find(activity.getSupportFragmentManager(),
                TransactionsFilterFragment.class)) != null && dialog[0].adapter != null);
        TransactionsFilterFragment filter = dialog[0];
        assertEquals("Alimentari", filter.adapter.getItem(0));
        View root = filter.requireView();

        pick(filter.binding.categoryAutoCompleted, 3);          // expense and recharge: SPESA
        pick(filter.binding.comboCategory, filter.adapter.getPosition("Abbigliamento"));
        pick(filter.binding.alleliaAutoCompleteTextView, 0);    // deductible SMaC share, group 1
        // The one-year shortcut fills "from" with today a year ago and "to" with today, both as
        // dd/MM/yyyy.
        root.findViewById(R.id.last_year_card).performClick();
        idle(50);
        assertTrue(active(root, R.id.last_year_card));
        assertFalse(active(root, R.id.last_three_months_card));
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        assertEquals(shown.format(yearAgo.getTime()), filter.binding.inputDateFrom.getText().toString());
        assertEquals(shown.format(new Date()), filter.binding.inputDateTo.getText().toString());
        ((TextInputLayout) root.findViewById(R.id.min_amount_layout)).getEditText().setText("100");
        ((TextInputLayout) root.findViewById(R.id.max_amount_layout)).getEditText().setText(" 150 ");
        // The maximum is entered as " 150 " with spaces and still applies. After applying, the
        // dialog must close and the list reload.
        root.findViewById(R.id.actionButton).performClick();
        idle(50);
        waitUntil("the filtered movements", () -> loaded(list));
        assertNull(find(activity.getSupportFragmentManager(), TransactionsFilterFragment.class));
        // The first row is dropped, and exactly Moda Borgo must remain.
        assertEquals(List.of("Moda Borgo"), rows(list).subList(1, rows(list).size()));

        // Reset: the last three months, no type, group, category or bounds.
        list.requireView().findViewById(R.id.filter_button).performClick();
        waitUntil("the filter dialog", () -> (dialog[0] = find(activity.getSupportFragmentManager(),
                TransactionsFilterFragment.class)) != null && dialog[0].binding != null);
        filter = dialog[0];
        // The reopened dialog shows the stored minimum as a float, "100.0".
        assertEquals("100.0", ((TextInputLayout) filter.requireView().findViewById(R.id.min_amount_layout)).getEditText().getText().toString());
        filter.requireView().findViewById(R.id.reset_button).performClick();
        idle(50);
        assertTrue(active(filter.requireView(), R.id.last_three_months_card));
        assertEquals("", filter.binding.comboCategory.getText().toString());
        assertEquals("", ((TextInputLayout) filter.requireView().findViewById(R.id.min_amount_layout)).getEditText().getText().toString());
        // Reset must also reload the list from the backend, not only clear the fields.
        waitUntil("the reset movements", () -> loaded(list));
        assertFalse(rows(list).contains("Moda Borgo"));
        assertTrue(rows(list).toString(), rows(list).containsAll(List.of("Palestra Titano Fit", "Ristorante La Rocca", "Ricarica SMaC")));
    }

    /** The year's totals by group (chart and list); another year picked; a tap opens that group's movements of the year. */
    @Test
    public void j8YearlyTotalsAndTapOpensTheGroupsMovements() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(AlleliaActivity.class).setup().get();
        AlleliaFragment allelia = find(activity.getSupportFragmentManager(), AlleliaFragment.class);
        PieChart chart = allelia.requireView().findViewById(R.id.pie_chart);
        // The chart has data only once the year's totals have loaded.
        waitUntil("the chart", () -> chart.getData() != null);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The year dropdown starts on the current year.
        assertEquals(year, allelia.binding.yearDropdown.getText().toString());
        PieDataSet slices = chart.getData().getDataSet();
        RecyclerView groups = allelia.requireView().findViewById(R.id.list_recycler);
        idle(100);
        // The list has one row per chart slice, and both match the seeded groups of the year.
        assertEquals(slices.getEntryCount(), groups.getAdapter().getItemCount());
        assertEquals(groupsIn(year), slices.getEntryCount());
        assertEquals("Deducibile quota SMaC", slices.getValues().get(0).getLabel());
        assertTrue(texts(groups, new ArrayList<>()).contains("Deducibile quota SMaC"));

        // The year before: only that year's spending (its group 1 is the seed's 120 at Moda Borgo).
        String before = String.valueOf(Integer.parseInt(year) - 1);
        // Position 1 of the dropdown is the year before.
        pick(allelia.binding.yearDropdown, 1);
        // Compares by reference, so it waits for a new data set, not just any data.
        waitUntil("the totals of " + before, () -> chart.getData().getDataSet() != slices);
        assertEquals(groupsIn(before), chart.getData().getDataSet().getEntryCount());
        assertEquals("Deducibile quota SMaC", chart.getData().getDataSet().getValues().get(0).getLabel());
        assertEquals(120f, chart.getData().getDataSet().getValues().get(0).getValue(), 0.001f);
        idle(100);
        List<String> shown = texts(groups, new ArrayList<>());
        // The list shows the amount with a decimal comma, "120,00".
        assertTrue(shown.toString(), shown.contains("Deducibile quota SMaC") && shown.stream().anyMatch(t -> t.startsWith("120,00")));

        // The tap only records the started intent. openList then builds the list screen from that
        // same intent, with its year and group.
        groups.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransactionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before, next.getStringExtra("DEDUC_YEAR"));
        assertEquals(1, ((Deducibility) next.getParcelableExtra("DEDUC_GROUP")).getId());
        TransactionsFragment list = openList(next);
        // booked() starts at the month header; dropping it leaves only Moda Borgo.
        assertEquals(List.of("Moda Borgo"), booked(list).subList(1, booked(list).size()));
    }

    /** Groups with seeded spending in the year: group 1 (this month's and last year's) and those of the other groups' rows. */
    static long groupsIn(String year) {
        // Example: if two of the four moved dates fall in the year, the count is 1 + 2 = 3.
        return 1 + java.util.stream.Stream.of("20261128", "20261103", "20260802", "20260721")
                .filter(d -> BackendServer.moved(d).startsWith(year)).count();
    }

    // --- rules ---

    static Movement movement(String type, Object amount, String orario) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("TipoProdotto", type);
        // toJsonTree keeps numbers as numbers and strings as strings, so an unparsable amount such
        // as "n/d" can be built.
        o.add("ImportoTotale", new com.google.gson.Gson().toJsonTree(amount));
        o.addProperty("Orario", orario);
        // The sign is "type amount", for example "SPESA 10", so kept() output names each row's
        // type and amount.
        o.addProperty("insegna", type + " " + amount);
        return new com.google.gson.Gson().fromJson(o, Movement.class);
    }

    static List<String> kept(MovementsViewModel vm) {
        List<String> out = new ArrayList<>();
        // Raw cast because movementItems is read untyped here; headers are skipped.
        for (Object d : (List) vm.movementItems.getValue()) {
            if (d instanceof DataMovement.MovementItem) {
                out.add(((DataMovement.MovementItem) d).getMovement().getInsegna());
            }
        }
        return out;
    }

    /** Type flags: the rows kept for each combination, alike in today's section and the months. */
    @Test
    public void typeCombinationsKeepTheRowsOfTheTable() {
        String[] all = {"FISCALE", "RICARICA", "SPESA", "SPESA_FISCALE", "P2P"};
        List<Movement> rows = new ArrayList<>();
        for (String type : all) {
            rows.add(movement(type, 10, "2026-11-02 10:00:00"));
        }
        MovementsViewModel vm = new MovementsViewModel();
        // The same five rows are given as both the dated movements and today's balance rows. Each
        // kept type therefore appears twice, once per section.
        vm.movementsResource.setValue(new Resource(Status.SUCCESS, rows, null));
        vm.balanceResource.setValue(new Resource(Status.SUCCESS, rows, null));
        // fiscal, recharge, expense, p2p -> kept types
        Object[][] table = {
            {false, false, false, false, all},
            {true, false, false, false, new String[]{"FISCALE"}},
            {false, true, false, false, new String[]{"RICARICA", "SPESA"}},
            {false, false, true, false, new String[]{"SPESA", "SPESA_FISCALE"}},
            {true, false, true, false, new String[]{"SPESA_FISCALE"}},
            {false, true, true, false, new String[]{"SPESA"}},
            {true, true, false, false, new String[]{"RICARICA"}},
            {false, false, false, true, new String[]{"P2P"}},
            {true, true, true, false, new String[]{}},
            {true, false, false, true, new String[]{}},
            {false, true, true, true, new String[]{}},
        };
        // Example: {true, false, true, false} keeps only SPESA_FISCALE, so expected is that sign
        // twice: today's copy, then the month's.
        for (Object[] row : table) {
            vm.fiscalFilter.setValue(row[0]);
            vm.rechargeFilter.setValue(row[1]);
            vm.expenseFilter.setValue(row[2]);
            vm.p2pFilter.setValue(row[3]);
            vm.buildMovementItems();
            List<String> expected = new ArrayList<>();
            for (int twice = 0; twice < 2; twice++) {
                for (String type : (String[]) row[4]) {
                    expected.add(type + " 10");
                }
            }
            assertEquals(java.util.Arrays.toString(row), expected, kept(vm));
        }
    }

    /** The dialog's type choices set the flags; reopened, the dialog names the chosen type. */
    @Test
    public void dialogTypeChoicesSetTheFlagsAndAreShownAgain() throws Exception {
        TransactionsFragment list = openList();
        MovementsViewModel vm = list.getViewModel();
        list.requireView().findViewById(R.id.filter_button).performClick();
        TransactionsFilterFragment[] dialog = new TransactionsFilterFragment[1];
        waitUntil("the filter dialog", () -> (dialog[0] = find(list.getParentFragmentManager(), TransactionsFilterFragment.class)) != null);
        // dropdown order: all, tax, recharge, payments with recharge, payments with tax credit, exchange
        boolean[][] flags = {{false, false, false, false}, {true, false, false, false}, {false, true, false, false},
                {false, true, true, false}, {true, false, true, false}, {false, false, false, true}};
        // Each dropdown position must set exactly these four flags, checked in the order fiscal,
        // recharge, expense, p2p.
        for (int position = 0; position < flags.length; position++) {
            pick(dialog[0].binding.categoryAutoCompleted, position);
            boolean[] on = {(Boolean) vm.fiscalFilter.getValue(), (Boolean) vm.rechargeFilter.getValue(),
                    (Boolean) vm.expenseFilter.getValue(), (Boolean) vm.p2pFilter.getValue()};
            assertTrue("position " + position, java.util.Arrays.equals(flags[position], on));
        }
        // Position 4 sets fiscal and expense, so after applying only SPESA_FISCALE rows remain.
        pick(dialog[0].binding.categoryAutoCompleted, 4);
        dialog[0].requireView().findViewById(R.id.actionButton).performClick();
        waitUntil("the filtered movements", () -> loaded(list) && find(list.getParentFragmentManager(), TransactionsFilterFragment.class) == null);
        assertEquals(List.of("SPESA_FISCALE"), types(list));
        list.requireView().findViewById(R.id.filter_button).performClick();
        waitUntil("the filter dialog", () -> (dialog[0] = find(list.getParentFragmentManager(), TransactionsFilterFragment.class)) != null && dialog[0].binding != null);
        // The reopened dialog must show the applied choice's label again, not reset to all.
        assertEquals(context.getString(R.string.paym_tax), dialog[0].binding.categoryAutoCompleted.getText().toString());
    }

    /**
     * Date range: the last three months when none is set; a deductible year is 1 January to 31
     * December; the 3/6-month shortcuts end today and light their card; a picked day starts at 00:00.
     */
    @Test
    public void dateRangeDefaultsYearShortcutsAndPicker() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        TransactionsFragment list = openList();
        MovementsViewModel vm = list.getViewModel();
        // Compared by day only, so the time of day at which the test runs does not matter.
        Calendar threeMonths = Calendar.getInstance();
        threeMonths.add(Calendar.MONTH, -3);
        assertEquals(day.format(threeMonths.getTime()), day.format((Date) vm.startDate.getValue()));
        assertEquals(day.format(new Date()), day.format((Date) vm.endDate.getValue()));

        String seeded = BackendServer.moved("20251231").substring(0, 4);
        Intent year = new Intent(context, TransactionsActivity.class).putExtra("DEDUC_YEAR", seeded)
                .putExtra("DEDUC_GROUP", new Deducibility(1, "Deducibile quota SMaC", 0f, 0f, 0f));
        TransactionsFragment yearList = openList(year);
        // A deductible year runs from 1 January to 31 December of that year.
        assertEquals(seeded + "0101", day.format((Date) yearList.getViewModel().startDate.getValue()));
        assertEquals(seeded + "1231", day.format((Date) yearList.getViewModel().endDate.getValue()));
        assertEquals(List.of("Moda Borgo"), booked(yearList).subList(1, booked(yearList).size()));

        list.requireView().findViewById(R.id.filter_button).performClick();
        TransactionsFilterFragment[] dialog = new TransactionsFilterFragment[1];
        waitUntil("the filter dialog", () -> (dialog[0] = find(list.getParentFragmentManager(), TransactionsFilterFragment.class)) != null);
        View root = dialog[0].requireView();
        // The three-month card is lit by default; picking six months moves only the start and
        // lights that card instead.
        assertTrue(active(root, R.id.last_three_months_card));
        root.findViewById(R.id.last_six_months_card).performClick();
        idle(50);
        Calendar sixMonths = Calendar.getInstance();
        sixMonths.add(Calendar.MONTH, -6);
        assertEquals(day.format(sixMonths.getTime()), day.format((Date) vm.startDate.getValue()));
        assertTrue(active(root, R.id.last_six_months_card));
        assertFalse(active(root, R.id.last_three_months_card));

        // The "to" field opens the end picker on the end date; the day picked is kept at 00:00.
        root.findViewById(R.id.to_date_text).performClick();
        // Tapping the field shows a DatePickerDialog, found as the latest dialog. Its year must be
        // the current one.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), picker.getDatePicker().getYear());
        // Setting 30 November 2026 and pressing OK must store that day at 00:00 and show it as
        // 30/11/2026.
        picker.getDatePicker().updateDate(2026, Calendar.NOVEMBER, 30);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("20261130 00:00", new SimpleDateFormat("yyyyMMdd HH:mm").format((Date) vm.endDate.getValue()));
        assertEquals("30/11/2026", dialog[0].binding.inputDateTo.getText().toString());
        // A hand-picked date turns the shortcut card off.
        assertFalse(active(root, R.id.last_six_months_card));
    }

    /** Amount bounds: both inclusive, min after max, an unparsable amount dropped once a bound is set, no bound keeps all. */
    @Test
    public void amountBoundsAreInclusiveAndOnlyApplyWhenSet() {
        MovementsViewModel vm = new MovementsViewModel();
        // Amounts 10, 50, 100 and the unparsable "n/d".
        List<Movement> rows = List.of(movement("SPESA", 10, "2026-11-02 10:00:00"), movement("SPESA", 50, "2026-11-03 10:00:00"),
                movement("SPESA", 100, "2026-11-04 10:00:00"), movement("SPESA", "n/d", "2026-11-05 10:00:00"));
        vm.movementsResource.setValue(new Resource(Status.SUCCESS, rows, null));
        // An empty balance means no today section, so kept() lists only the month rows.
        vm.balanceResource.setValue(new Resource(Status.SUCCESS, List.of(), null));
        vm.buildMovementItems();
        // With no bound, all four rows stay, "n/d" included.
        assertEquals(4, kept(vm).size());
        vm.maxAmountFilter.setValue(50f);
        vm.buildMovementItems();
        // Max 50 keeps 10 and 50, so the maximum is inclusive, and drops "n/d".
        assertEquals(List.of("SPESA 10", "SPESA 50"), kept(vm));
        vm.minAmountFilter.setValue(50f);
        vm.buildMovementItems();
        assertEquals(List.of("SPESA 50"), kept(vm));
        vm.minAmountFilter.setValue(60f);
        vm.buildMovementItems();
        // Min 60 with max 50 leaves nothing.
        assertEquals(List.of(), kept(vm));
        vm.maxAmountFilter.setValue(null);
        vm.buildMovementItems();
        // Clearing the maximum leaves min 60, which keeps only 100.
        assertEquals(List.of("SPESA 100"), kept(vm));
    }
}
