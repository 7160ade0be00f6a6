/*
 * Drives the fuel-receipt refund flow under Robolectric against a local BackendServer: choosing a
 * station from the list or the map, entering a receipt by hand or by photo, and the help screens.
 * Each test starts a fresh server in setUp and points the app at it through the smac.api.url
 * system property. It also stores a login token in the default shared preferences, so every screen
 * opens signed in. A refund is measured as the change in the account balance since setUp. Screens
 * that wait on the server are awaited by pumping the main looper in bounded loops.
 */
package com.dalbetro.smac_card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.MiSmaccoActivity;
import com.dalbetro.smac_card.activities.MiSmaccoHowItWorksActivity;
import com.dalbetro.smac_card.activities.ReceiptNeedHelpActivity;
import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.dalbetro.smac_card.network.response.GasStation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.CameraStandIn;
import stubs.backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MismaccoVerifyTest {
    // The first two stations of the backend stand-in's seed.
    static final GasStation S1 = new GasStation(1, "Distributore Dogana", 1, "Via III Settembre", "120", "Serravalle", "43.9790", "12.4930");
    static final GasStation S2 = new GasStation(2, "Distributore Borgo", 1, "Via Ventotto Luglio", "2", "Borgo Maggiore", "43.9440", "12.4520");
    /**
     * Account id used for every login and balance query in this class.
     */
    static final int SMAC = 123456789;
    BackendServer backend;
    /**
     * Balance read right after login; refund() subtracts it, so each test's refund starts from
     * zero.
     */
    BigDecimal startBalance;

    @Before
    public void setUp() throws Exception {
        // backend.url() is read afterwards instead of a fixed address, so the app and post() reach
        // the same server.
        backend = BackendServer.start(0);
        // Set before any activity is built in the tests, so screens created later see this base
        // URL.
        System.setProperty("smac.api.url", backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token is stored before the first activity reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", login(SMAC, "Password1!")).commit();
        startBalance = backend.balance(SMAC);
    }

    @After
    public void tearDown() {
        // Each test gets its own server from setUp, so each one is stopped here.
        backend.stop();
    }

    /**
     * Sends body as a UTF-8 JSON POST to the server's base URL plus path and parses the reply as a
     * JSON object; getInputStream throws on an HTTP error status, so a refused request fails the
     * test instead of returning an error body.
     */
    JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    String login(int smac, String password) throws Exception {
        // The JSON is built by concatenation, so the password must not contain quotes or
        // backslashes.
        JsonObject r = post("auth/login", "{\"smac\":" + smac + ",\"password\":\"" + password + "\",\"device\":\"test\"}");
        // A SessionId in the reply means a second step is required: the code the server last
        // issued for this account is sent back with that session to obtain the token.
        if (r.has("SessionId")) {
            r = post("auth/otp", "{\"smac\":" + smac + ",\"code\":\"" + backend.lastOtp(smac) + "\",\"session\":\"" + r.get("SessionId").getAsString() + "\"}");
        }
        // If neither reply carries token, get returns null and getAsString throws, failing setUp.
        return r.get("token").getAsString();
    }

    /** The refund credited since the start (0.10 euro a litre), in euro. */
    double refund() {
        // BigDecimal subtraction keeps the difference exact and only the result is converted; for
        // example 20.5 litres give 2.05.
        return backend.balance(SMAC).subtract(startBalance).doubleValue();
    }

    /** Runs the main looper until the nav host shows destination (the backend answers on other threads). */
    void waitFor(AppCompatActivity a, int host, int destination) throws Exception {
        // At most 60 rounds, each advancing 100 ms of simulated time and sleeping 30 ms of real
        // time so that server replies on other threads can be posted; the assert below then fails
        // showing the last destination.
        for (int i = 0; i < 60 && dest(a, host) != destination; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(destination, dest(a, host));
    }

    /** Runs the main looper until the list holds count rows. */
    RecyclerView waitForRows(RecyclerView rv, int count) throws Exception {
        // Same bounded polling as waitFor, but it returns without asserting; callers check the
        // count themselves.
        for (int i = 0; i < 60 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() != count); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return rv;
    }

    void idle() {
        // Runs only the main-looper tasks already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView layout(RecyclerView rv) {
        // The list is never attached to a sized window, so it is measured and laid out to 1080 by
        // 3000 pixels by hand; without this findViewHolderForAdapterPosition finds no holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    int dest(AppCompatActivity a, int host) {
        // Id of the nav graph destination currently shown by the NavHostFragment whose view id is
        // host.
        return ((NavHostFragment) a.getSupportFragmentManager().findFragmentById(host)).getNavController().getCurrentDestination().getId();
    }

    /**
     * Types s into the EditText inside the TextInputLayout with id til.
     */
    void set(AppCompatActivity a, int til, String s) {
        ((TextInputLayout) a.findViewById(til)).getEditText().setText(s);
    }

    @Test
    public void stations() throws Exception {
        // Opens the home, switches to the fuel tab and checks that the list and the map show the
        // same three stations and share one selection.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.R_BottomNavigationView)).setSelectedItemId(R.id.chooseYourGasFragment2);
        idle();
        // The shown screen is the primary navigation fragment of the nav host's child manager; its
        // map field supplies the markers and the marker click listener used below.
        ChooseYourGasFragment f = (ChooseYourGasFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView rv = layout(waitForRows(a.findViewById(R.id.stations_list), 3));
        idle();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(3, f.map.markers.size());
        // Clicking the first row selects S1 in the screen's view model.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.station_container).performClick();
        idle();
        assertEquals(S1, f.getViewModel().selectedGasStation.getValue());
        // Laid out again so the selected row is rebound before its confirm button is checked.
        rv = layout(rv);
        View card = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.confirm_otp_button);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Marker 1 selects S2 and shows its info window; the confirm button of row 1 then starts
        // MiSmaccoActivity with S2 as the gasstation extra.
        f.map.markerClickListener.onMarkerClick(f.map.markers.get(1));
        idle();
        assertEquals(S2, f.getViewModel().selectedGasStation.getValue());
        assertTrue(f.map.markers.get(1).infoWindowShown);
        rv = layout(rv);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.confirm_otp_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MiSmaccoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(S2, next.getParcelableExtra("gasstation"));
        // The help button opens the how-it-works activity.
        a.findViewById(R.id.help_button).performClick();
        assertEquals(MiSmaccoHowItWorksActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Starts MiSmaccoActivity for S1 the way the station list does, through the gasstation extra.
     */
    MiSmaccoActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MiSmaccoActivity.class).putExtra("gasstation", S1);
        MiSmaccoActivity m = Robolectric.buildActivity(MiSmaccoActivity.class, i).setup().get();
        idle();
        return m;
    }

    @Test
    public void manualReceipt() throws Exception {
        MiSmaccoActivity m = open();
        assertEquals("Distributore Dogana", ((TextView) m.findViewById(R.id.station_name)).getText().toString());
        // Manual entry navigates to the receipt form.
        m.findViewById(R.id.insert_manual_button).performClick();
        idle();
        assertEquals(R.id.receiptFragment, dest(m, R.id.nav_host_fragment));
        set(m, R.id.dateLayout, "10/03/2024");
        set(m, R.id.timeLayout, "9:30");
        set(m, R.id.hint, "1234");
        set(m, R.id.aliasInputLayout, "20,5");
        set(m, R.id.news, "35,90");
        // With all five fields filled the claim succeeds; 20,5 litres at 0.10 euro a litre give
        // 2.05.
        m.findViewById(R.id.btnConfirm).performClick();
        waitFor(m, R.id.nav_host_fragment, R.id.taxSuccessFragment);
        assertEquals(2.05, refund(), 0.001);
    }

    @Test
    public void missingField() throws Exception {
        MiSmaccoActivity m = open();
        m.findViewById(R.id.insert_manual_button).performClick();
        idle();
        set(m, R.id.dateLayout, "10/03/2024");
        set(m, R.id.timeLayout, "9:30");
        set(m, R.id.hint, "1234");
        set(m, R.id.aliasInputLayout, "20,5");
        // The fifth field is left empty, so confirm leads to the generic dialog and the balance
        // does not change.
        m.findViewById(R.id.btnConfirm).performClick();
        waitFor(m, R.id.nav_host_fragment, R.id.genericDialogFragment);
        assertEquals(0.0, refund(), 0.001);
    }

    @Test
    public void photoReceipt() throws Exception {
        // Camera permission is granted before the screen opens, so the photo path does not stop at
        // a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MiSmaccoActivity m = open();
        m.findViewById(R.id.take_photo_button).performClick();
        idle();
        // The form is then checked against these lines: date, time and receipt number are parsed
        // from them, and 25,30 litres give a refund of 2.53.
        CameraStandIn.supplyPicture(new byte[]{1, 2, 3}, Arrays.asList("DISTRIBUTORE UNO", "SCONTRINO N. 4521", "12/03/2024 18:45", "LITRI 25,30", "TOTALE EURO 45,50"));
        m.findViewById(R.id.shutter_button).performClick();
        idle();
        assertEquals(R.id.receiptFragment, dest(m, R.id.nav_host_fragment));
        assertEquals("12/03/2024", ((TextInputLayout) m.findViewById(R.id.dateLayout)).getEditText().getText().toString());
        assertEquals("18:45", ((TextInputLayout) m.findViewById(R.id.timeLayout)).getEditText().getText().toString());
        assertEquals("4521", ((TextInputLayout) m.findViewById(R.id.hint)).getEditText().getText().toString());
        m.findViewById(R.id.btnConfirm).performClick();
        waitFor(m, R.id.nav_host_fragment, R.id.taxSuccessFragment);
        assertEquals(2.53, refund(), 0.001);
    }

    @Test
    public void howItWorksAndHelp() {
        MiSmaccoHowItWorksActivity h = Robolectric.buildActivity(MiSmaccoHowItWorksActivity.class).setup().get();
        idle();
        h.findViewById(R.id.button2).performClick(); idle();
        assertEquals(R.id.miSmaccoHowItWorks2Fragment, dest(h, R.id.help_nav_host));
        h.findViewById(R.id.button2).performClick(); idle();
        h.findViewById(R.id.button2).performClick(); idle();
        assertEquals(R.id.miSMaccoHowItWorks4Fragment, dest(h, R.id.help_nav_host));
        h.findViewById(R.id.button1).performClick(); idle();
        assertEquals(R.id.miSmaccoHowItWorks3Fragment, dest(h, R.id.help_nav_host));
        h.findViewById(R.id.btn_close_help).performClick();
        assertTrue(h.isFinishing());
        // GASSTATION_ID 2 is S2's id; the screen must show an image for it.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReceiptNeedHelpActivity.class).putExtra("GASSTATION_ID", 2);
        ReceiptNeedHelpActivity n = Robolectric.buildActivity(ReceiptNeedHelpActivity.class, i).setup().get();
        idle();
        assertNotNull(((android.widget.ImageView) n.findViewById(R.id.image)).getDrawable());
        n.findViewById(R.id.button2).performClick(); idle();
        assertEquals(R.id.needHelp2Fragment, dest(n, R.id.help_nav_host));
        n.findViewById(R.id.button1).performClick(); idle();
        assertEquals(R.id.needHelp1Fragment, dest(n, R.id.help_nav_host));
    }
}
