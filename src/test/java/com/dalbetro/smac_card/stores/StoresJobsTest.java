/*
 * Robolectric tests of the stores tab of MainActivity, run against a local BackendServer whose
 * data holds the five merchants in ALL. Before each test the server is started and signed in to,
 * and the token is stored. MainActivity is then built, the stores tab tapped, and the test waits
 * until five merchants are listed. current() is the fragment shown in the nav host. The list and
 * the map are its children, found by class-name tag, and the filter sheet is found among the nav
 * host's children. Tests read fragment fields directly: adapter items, the map controller and view
 * bindings.
 */
package com.dalbetro.smac_card.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.MapFragment;
import app.store.MerchantViewHolder;
import app.store.StoreListDialogFragment;
import app.store.StoresListFragment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.fragments.main.store.StoreDetailFragment;
import com.dalbetro.smac_card.fragments.main.store.StoreFilterFragment;
import com.dalbetro.smac_card.network.response.Merchant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BackendServer;

/** Stores jobs, reached from MainActivity's stores tab with a signed-in user (backend stand-in, seed.json). */
@RunWith(RobolectricTestRunner.class)
public class StoresJobsTest {
    /**
     * Unfiltered order: the first four have a discount (the switch test keeps exactly these), and
     * the fifth shows "Nessuno sconto".
     */
    static final List<String> ALL = Arrays.asList("Alimentari Titano", "Ristorante La Rocca", "Moda Borgo",
            "Palestra Titano Fit", "Farmacia Serravalle");
    BackendServer backend;
    MainActivity activity;

    @Before
    public void openStoresTab() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        // The token must be stored before the activity is built, because the app reads it from the
        // default preferences.
        String token = AllScreensStartTest.login(backend, 123456789, "Password1!");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenKey", token).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        activity.findViewById(R.id.nav_stores).performClick();
        // list() is null until the stores fragment and its child exist, so it is checked before
        // the adapter is read.
        waitUntil("merchant list", () -> list() != null && list().adapter.items.size() == 5);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void idle(int rounds) throws Exception {
        // Each round advances the main looper by 150 ms and sleeps 20 ms of real time.
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Thread.sleep(20);
        }
    }

    static void waitUntil(String what, BooleanSupplier done) throws Exception {
        // At most 60 rounds, about 9 s of looper time. Unlike the profile tests, an exception
        // thrown by the condition is not caught, so every condition guards against null itself.
        for (int i = 0; i < 60; i++) {
            idle(1);
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError(what + " not reached");
    }

    NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    NavController nav() {
        return host().getNavController();
    }

    Fragment current() {
        // Null while nothing is shown; list() and map() handle that case.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    <T extends Fragment> T shown(Class<T> type) {
        // Returns the first child of the nav host of that type, which can be a sheet that is not
        // the primary fragment; null if there is none.
        for (Fragment f : host().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    StoresListFragment list() {
        Fragment stores = current();
        // The list lives as a child of the current fragment, under its class name as tag.
        return stores == null ? null : (StoresListFragment) stores.getChildFragmentManager().findFragmentByTag(StoresListFragment.class.getName());
    }

    List<String> listed() {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's items, not from row views, so rows that are not laid out
        // still count.
        for (Object m : list().adapter.items) {
            names.add(((Merchant) m).getInsegna());
        }
        return names;
    }

    void waitForList(List<String> expected) throws Exception {
        // If the wait times out, assertEquals reports the expected and actual lists, instead of
        // the generic timeout message.
        try {
            waitUntil("list " + expected, () -> list() != null && listed().equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, listed());
        }
    }

    static MerchantViewHolder row(RecyclerView rv, int position) {
        // Null for a position that is not laid out, hence the scrollToPosition before reading row
        // 4.
        return (MerchantViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    StoreFilterFragment openFilter() throws Exception {
        // The filter sheet opens from the button with id map_button. Both dropdowns having
        // adapters means the choices loaded from the server have arrived.
        list().requireView().findViewById(R.id.map_button).performClick();
        waitUntil("filter sheet with categories and discounts", () -> shown(StoreFilterFragment.class) != null
                && shown(StoreFilterFragment.class).getView() != null
                && dropdown(R.id.discountDropdown).getAdapter() != null && dropdown(R.id.storesCategoryDropdown).getAdapter() != null);
        return shown(StoreFilterFragment.class);
    }

    MaterialAutoCompleteTextView dropdown(int id) {
        return shown(StoreFilterFragment.class).requireView().findViewById(id);
    }

    static List<String> entries(MaterialAutoCompleteTextView dropdown) {
        // Assumes a non-null adapter; openFilter() waits for it.
        ListAdapter adapter = dropdown.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getItem(i)));
        }
        return out;
    }

    /** Picks the entry shown as text, as a tap on it in the open dropdown does (the text, then the item listener). */
    void choose(int id, String text) throws Exception {
        MaterialAutoCompleteTextView dropdown = dropdown(id);
        // Fails early if the text is not one of the offered entries. Otherwise the index found is
        // the position passed to the listener.
        int position = entries(dropdown).indexOf(text);
        assertTrue(text + " offered", position >= 0);
        dropdown.showDropDown();
        dropdown.setText(text, false);
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
        dropdown.dismissDropDown();
        idle(1);
    }

    void press(int id) throws Exception {
        // Clicks a view in the filter sheet, then idles two rounds so the reload can start.
        shown(StoreFilterFragment.class).requireView().findViewById(id).performClick();
        idle(2);
    }

    MapFragment openMap() throws Exception {
        // The map opens from the button with id reloadMerchants. Waiting for a non-empty marker
        // list means the merchants have been placed.
        list().requireView().findViewById(R.id.reloadMerchants).performClick();
        waitUntil("map with markers", () -> map() != null && map().mapController != null && !map().mapController.getMarkers().isEmpty());
        return map();
    }

    MapFragment map() {
        // Null while the map is not shown, which the map test uses to detect the return to the
        // list.
        return (MapFragment) current().getChildFragmentManager().findFragmentByTag(MapFragment.class.getName());
    }

    @Test
    public void listShowsTheDiscountMerchantsThenTheOthers() throws Exception {
        // Row 0 shows the sign name, the address on two lines and a discount of 5.
        assertEquals(ALL, listed());
        RecyclerView rv = list().requireView().findViewById(R.id.stores_list);
        assertEquals(View.VISIBLE, rv.getVisibility());
        MerchantViewHolder first = row(rv, 0);
        assertEquals("Alimentari Titano", first.nameView.getText().toString());
        assertEquals("Piazza Grande\n 47893 Borgo Maggiore", first.addressView.getText().toString());
        assertEquals("5", first.discountText.getText().toString());
        assertEquals("20", row(rv, 1).discountText.getText().toString()); // the running campaign's discount
        // Row 4 is scrolled into view first; row() returns null for rows that are not laid out.
        rv.scrollToPosition(4);
        idle(2);
        MerchantViewHolder last = row(rv, 4);
        assertEquals("Nessuno sconto", last.discountLabel.getText().toString());
        assertEquals(View.INVISIBLE, last.discountText.getVisibility());
    }

    // Errors: a failed load shows the message dialog; an ended session goes back to the login
    @Test
    public void failedLoadShowsTheMessageAndAnEndedSessionSignsOut() throws Exception {
        // Stopping the server makes the next reload fail with a network error dialog.
        backend.stop();
        list().requireView().findViewById(R.id.merchantLayout).performClick();
        waitUntil("error dialog", () -> pay.DialogJobsTest.dialogText(activity) != null);
        assertTrue(pay.DialogJobsTest.dialogText(activity), pay.DialogJobsTest.dialogText(activity).startsWith("Errore di rete"));

        // a new backend knows no session: the stored token has ended
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        // The new server knows no session, so the reload ends with the token cleared and
        // LoginActivity started.
        list().requireView().findViewById(R.id.merchantLayout).performClick();
        waitUntil("login opened", () -> PreferenceManager.getDefaultSharedPreferences(activity).getString("tokenKey", null) == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNameReloadsAfterItsDelay() throws Exception {
        ((TextInputLayout) list().requireView().findViewById(R.id.tokenField)).getEditText().setText("rocca");
        // After 500 ms the list is still unfiltered: the search waits longer than that before it
        // reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ALL, listed());
        waitForList(Arrays.asList("Ristorante La Rocca"));
    }

    @Test
    public void categoryChipKeepsCategoryOneAndTogglesBack() throws Exception {
        View chip = list().requireView().findViewById(R.id.merchantLayout);
        // The chip keeps two merchants and turns active; a second click restores all five and the
        // default color.
        chip.performClick();
        waitForList(Arrays.asList("Alimentari Titano", "Farmacia Serravalle"));
        assertEquals(activity.getColor(R.color.filter_card_active), ((com.google.android.material.card.MaterialCardView) chip).getCardBackgroundColor().getDefaultColor());
        chip.performClick();
        waitForList(ALL);
        assertEquals(activity.getColor(R.color.filter_default_background), ((com.google.android.material.card.MaterialCardView) chip).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void switchKeepsOnlyTheDiscountList() throws Exception {
        View toggle = list().requireView().findViewById(R.id.switchCompat);
        // The switch keeps the first four of ALL, those with a discount.
        toggle.performClick();
        waitForList(ALL.subList(0, 4));
        toggle.performClick();
        waitForList(ALL);
    }

    @Test
    public void tappingAMerchantOpensItsDetail() throws Exception {
        RecyclerView rv = list().requireView().findViewById(R.id.stores_list);
        // Row 1 opens its detail, with the same discount as in the list.
        row(rv, 1).itemView.performClick();
        waitUntil("detail", () -> current() instanceof StoreDetailFragment && current().getView() != null);
        assertEquals(R.id.storeDetailFragment, nav().getCurrentDestination().getId());
        assertEquals("Ristorante La Rocca", ((StoreDetailFragment) current()).binding.nameText.getText().toString());
        assertEquals("20", ((StoreDetailFragment) current()).binding.discountText.getText().toString());
    }

    @Test
    public void filterSheetOffersBackendChoicesAndAppliesThem() throws Exception {
        openFilter();
        assertEquals(R.id.storeFilterFragment, nav().getCurrentDestination().getId());
        // The discount and category choices come from the server.
        assertEquals(Arrays.asList("Sconto 5%", "Sconto 10%"), entries(dropdown(R.id.discountDropdown)));
        assertEquals(Arrays.asList("Alimentari", "Ristoranti", "Abbigliamento", "Sport"), entries(dropdown(R.id.storesCategoryDropdown)));
        choose(R.id.discountDropdown, "Sconto 10%");
        press(R.id.applyButton);
        // Apply reloads with the 10% discount and closes the sheet, back to nav_stores.
        waitForList(Arrays.asList("Ristorante La Rocca", "Moda Borgo"));
        assertEquals(R.id.nav_stores, nav().getCurrentDestination().getId());
    }

    @Test
    public void resetClearsEveryFilterAndKeepsTheSheetOpen() throws Exception {
        openFilter();
        choose(R.id.storesCategoryDropdown, "Alimentari");
        ((TextInputLayout) shown(StoreFilterFragment.class).requireView().findViewById(R.id.searchInput)).getEditText().setText("titano");
        // 900 ms of looper time lets the sheet's search text settle before applying.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        press(R.id.btn_close_help); // the sheet's other apply button (MaterialButton 0x7f0a0129)
        waitForList(Arrays.asList("Alimentari Titano"));
        // The sheet's search text is copied into the list's search field.
        assertEquals("titano", ((TextInputLayout) list().requireView().findViewById(R.id.tokenField)).getEditText().getText().toString());
        openFilter();
        // Reopening the sheet keeps the category picked before.
        assertEquals("Alimentari", dropdown(R.id.storesCategoryDropdown).getText().toString());
        press(R.id.reset_button);
        waitForList(ALL);
        // Reset reloads all five merchants but keeps the sheet open, with both fields empty.
        assertEquals(R.id.storeFilterFragment, nav().getCurrentDestination().getId());
        assertEquals("", dropdown(R.id.storesCategoryDropdown).getText().toString());
        assertEquals("", ((TextInputLayout) shown(StoreFilterFragment.class).requireView().findViewById(R.id.searchInput)).getEditText().getText().toString());
    }

    // filter combinations: the option picks a list, the category and the discount narrow the request, the chip overrides the category
    @Test
    public void filterCombinations() throws Exception {
        openFilter();
        // "Deducibilità" picks a different list, which holds only Farmacia Serravalle.
        choose(R.id.taxDiscountDropdown, "Deducibilità");
        press(R.id.applyButton);
        waitForList(Arrays.asList("Farmacia Serravalle"));

        openFilter();
        choose(R.id.taxDiscountDropdown, "Sconto");
        choose(R.id.storesCategoryDropdown, "Alimentari");
        press(R.id.applyButton);
        waitForList(Arrays.asList("Alimentari Titano"));

        openFilter();
        choose(R.id.taxDiscountDropdown, "Tutti");
        choose(R.id.storesCategoryDropdown, "Ristoranti");
        choose(R.id.discountDropdown, "Sconto 5%");
        press(R.id.applyButton);
        // No merchant matches. The list is empty and loadingLayout stays visible.
        waitForList(Arrays.<String>asList());
        assertEquals(View.VISIBLE, list().requireView().findViewById(R.id.loadingLayout).getVisibility());

        list().requireView().findViewById(R.id.merchantLayout).performClick();
        // The chip alone gives two merchants, but here only one remains, so the other choices made
        // in the sheet still narrow the reload.
        waitForList(Arrays.asList("Alimentari Titano"));
    }

    @Test
    public void mapShowsLocatedMerchantsAroundSanMarino() throws Exception {
        MapFragment map = openMap();
        GoogleMap google = map.mapController;
        // The map opens at zoom 12 with four markers; Farmacia Serravalle, which has no map in its
        // detail, has none.
        assertEquals(12f, google.getCameraPosition().zoom, 0f);
        List<String> titles = new ArrayList<>();
        for (Marker m : google.getMarkers()) {
            titles.add(m.getTitle());
        }
        // Marker order is not fixed, so the titles are sorted before being compared.
        titles.sort(null);
        assertEquals(Arrays.asList("Alimentari Titano", "Moda Borgo", "Palestra Titano Fit", "Ristorante La Rocca"), titles);
        map.requireView().findViewById(R.id.showListButton).performClick();
        // Back to the list: the map child is gone and the list has a view again.
        waitUntil("list again", () -> list() != null && list().getView() != null && map() == null);
        openMap();
        Marker pin = map().mapController.getMarkers().stream().filter(m -> "Moda Borgo".equals(m.getTitle())).findFirst().get();
        // Clicking an info window opens that merchant's detail.
        map().mapController.clickInfoWindow(pin);
        waitUntil("detail", () -> current() instanceof StoreDetailFragment && current().getView() != null);
        assertEquals("Moda Borgo", ((StoreDetailFragment) current()).binding.nameText.getText().toString());
    }

    @Test
    public void clusterTapListsItsMerchantsAndOpensOne() throws Exception {
        MapFragment map = openMap();
        GoogleMap google = map.mapController;
        // Zooming out to 10 merges the markers into a cluster. The cluster is the marker without a
        // title.
        google.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(43.937863d, 12.466049d), 10f));
        idle(2);
        Marker bubble = null;
        for (Marker m : google.getMarkers()) {
            if (m.getTitle() == null) {
                bubble = m;
            }
        }
        assertNotNull("cluster marker", bubble);
        google.clickMarker(bubble);
        idle(2);
        StoreListDialogFragment dialog = (StoreListDialogFragment) map.getChildFragmentManager().findFragmentByTag(StoreListDialogFragment.class.getName());
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.btn_close_modal).performClick();
        idle(2);
        // Closing the dialog removes it from the map's child fragments.
        assertEquals(null, map.getChildFragmentManager().findFragmentByTag(StoreListDialogFragment.class.getName()));
        google.clickMarker(bubble);
        idle(2);
        dialog = (StoreListDialogFragment) map.getChildFragmentManager().findFragmentByTag(StoreListDialogFragment.class.getName());
        RecyclerView rv = dialog.requireView().findViewById(R.id.stores_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // The dialog's adapter holds the cluster's merchants in alphabetical order; row 1 is
            // Moda Borgo.
            names.add(((Merchant) ((app.events.ItemAdapter) rv.getAdapter()).items.get(i)).getInsegna());
        }
        assertEquals(Arrays.asList("Alimentari Titano", "Moda Borgo", "Palestra Titano Fit", "Ristorante La Rocca"), names);
        row(rv, 1).itemView.performClick();
        waitUntil("detail", () -> current() instanceof StoreDetailFragment && current().getView() != null);
        assertEquals("Moda Borgo", ((StoreDetailFragment) current()).binding.nameText.getText().toString());
    }

    @Test
    public void detailShowsTheMerchantAndGoesBack() throws Exception {
        // Granted before opening, so the detail turns the user's location on straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        RecyclerView rv = list().requireView().findViewById(R.id.stores_list);
        row(rv, 0).itemView.performClick();
        waitUntil("detail", () -> current() instanceof StoreDetailFragment && current().getView() != null);
        StoreDetailFragment detail = (StoreDetailFragment) current();
        assertEquals("Alimentari Titano", detail.binding.nameText.getText().toString());
        assertEquals("Alimentari", detail.binding.categoryText.getText().toString());
        assertEquals("5", detail.binding.discountText.getText().toString());
        assertEquals("0549 900001", detail.binding.phoneText.getText().toString());
        assertEquals("info@titano.example.sm", detail.binding.emailText.getText().toString());
        // No web address, so the web line is hidden. The map card shows one marker at zoom 16.
        assertEquals(View.GONE, detail.binding.webText.getVisibility());
        assertEquals(View.VISIBLE, detail.binding.mapCard.getVisibility());
        assertTrue(detail.map.isMyLocationEnabled());
        assertEquals("Alimentari Titano", detail.map.getMarkers().get(0).getTitle());
        assertEquals(16f, detail.map.getCameraPosition().zoom, 0f);
        // The action button returns to the list destination.
        detail.binding.actionButton.performClick();
        idle(2);
        assertEquals(R.id.nav_stores, nav().getCurrentDestination().getId());
    }

    // Without the permission the detail asks for it; granting it in the dialog shown turns on the user's location.
    @Test
    public void detailAsksForTheLocationAndShowsItOnceGranted() throws Exception {
        row(list().requireView().findViewById(R.id.stores_list), 0).itemView.performClick();
        waitUntil("detail", () -> current() instanceof StoreDetailFragment && current().getView() != null);
        StoreDetailFragment detail = (StoreDetailFragment) current();
        assertFalse(detail.map.isMyLocationEnabled());
        // The permission request made by the detail is taken back from Robolectric and answered as
        // granted through the activity.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(1);
        assertTrue(detail.map.isMyLocationEnabled());
    }

    // Branches: no discount, no phone, web lowercased, no coordinates -> no map
    @Test
    public void detailOfAMerchantWithoutDiscountOrPlace() throws Exception {
        RecyclerView rv = list().requireView().findViewById(R.id.stores_list);
        // Row 4 (Farmacia Serravalle) is scrolled into view, then opened.
        rv.scrollToPosition(4);
        idle(2);
        row(rv, 4).itemView.performClick();
        waitUntil("detail", () -> current() instanceof StoreDetailFragment && current().getView() != null);
        StoreDetailFragment detail = (StoreDetailFragment) current();
        assertEquals("Nessuno sconto", detail.binding.discountLabel.getText().toString());
        assertEquals(View.GONE, detail.binding.phoneText.getVisibility());
        assertEquals("www.farmacia.example.sm", detail.binding.webText.getText().toString());
        assertEquals(View.GONE, detail.binding.mapCard.getVisibility());
    }
}
