package com.dalbetro.smac_card.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.ProfileActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import pay.DialogJobsTest;
import stubs.backend.BackendServer;

/** The profile jobs, from ProfileActivity opened with a signed-in session (backend stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    static final int SMAC = 123456789;
    static final String PASSWORD = "Password1!";

    BackendServer backend;
    Application app;
    SharedPreferences prefs;
    String token;
    ProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        token = AllScreensStartTest.login(backend, SMAC, PASSWORD);
        prefs.edit().putString("tokenKey", token).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void biometrics(boolean available) {
        ShadowBiometricManager shadow = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        shadow.setCanAuthenticate(available);
        shadow.setAuthenticatorType(15);
    }

    void open() throws Exception {
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitUntil("menu shown", () -> menu().getChildCount() > 0);
    }

    NavController nav() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    View screen() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    RecyclerView menu() {
        return screen().findViewById(R.id.recyclerView);
    }

    List<String> menuTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu().getChildCount(); i++) {
            titles.add(((TextView) menu().getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    List<String> strings(int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(app.getString(id));
        }
        return out;
    }

    /** Presses the menu card titled by the string title. */
    void choose(int title) throws Exception {
        for (int i = 0; i < menu().getChildCount(); i++) {
            View item = menu().getChildAt(i);
            if (((TextView) item.findViewById(R.id.title)).getText().toString().equals(app.getString(title))) {
                item.findViewById(R.id.card).performClick();
                idle(3);
                return;
            }
        }
        throw new AssertionError(app.getString(title) + " not in " + menuTitles());
    }

    void waitUntil(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (done.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // the screen is not there yet
            }
            Thread.sleep(30);
        }
        throw new AssertionError(what + "; on " + (nav().getCurrentDestination() == null ? null : app.getResources().getResourceEntryName(nav().getCurrentDestination().getId()))
                + ", dialog: " + DialogJobsTest.dialogText(activity));
    }

    static void idle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    void waitFor(int destination) throws Exception {
        waitUntil("destination " + app.getResources().getResourceEntryName(destination),
                () -> nav().getCurrentDestination().getId() == destination && screen() != null);
    }

    String waitForDialog() throws Exception {
        waitUntil("a dialog", () -> DialogJobsTest.dialogText(activity) != null);
        return DialogJobsTest.dialogText(activity);
    }

    String successMessage() throws Exception {
        waitFor(R.id.successFragment);
        return ((TextView) screen().findViewById(R.id.messageText)).getText().toString();
    }

    void type(int layout, String text) {
        ((TextInputLayout) screen().findViewById(layout)).getEditText().setText(text);
    }

    Intent startedActivity() throws Exception {
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            idle(1);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** A call to the backend stand-in as the signed-in user. */
    String call(String method, String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        return c.getResponseCode() + " " + new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), "UTF-8");
    }

    // P1
    @Test
    public void menuShowsNameSmacIdAndTheItemsOfAnActiveCard() throws Exception {
        biometrics(true);
        open();
        assertEquals("Mario Rossi", ((TextView) screen().findViewById(R.id.name)).getText().toString());
        assertEquals(String.valueOf(SMAC), ((TextView) screen().findViewById(R.id.textView8)).getText().toString());
        assertEquals(strings(R.string.menu_profile, R.string.menu_password, R.string.menu_fingerprint, R.string.menu_privacy,
                R.string.menu_block, R.string.menu_delete_user, R.string.menu_contacts, R.string.menu_logout), menuTitles());
    }

    // P1, rules: a locked card offers unlock; no fingerprint item without biometrics
    @Test
    public void menuOfALockedCardWithoutBiometricsOffersUnlockAndNoFingerprint() throws Exception {
        biometrics(false);
        call("POST", "card/block", "{\"motivo\":\"FUR\"}");
        open();
        assertEquals(strings(R.string.menu_profile, R.string.menu_password, R.string.menu_privacy,
                R.string.menu_unlock, R.string.menu_delete_user, R.string.menu_contacts, R.string.menu_logout), menuTitles());
    }
}
