/*
 * Runs the password sign-in through LoginActivity against a local BackendServer, typing into each
 * screen's fields as the nav host shows it. The static helpers look up views in the current nav
 * destination by polling the main looper, because screens change only after server replies arrive
 * on other threads. The test accepts the flow with or without the code step before the fingerprint
 * offer.
 */
package com.dalbetro.smac_card.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.backend.BackendServer;

/** Sign-in with SMaC id and password (and the SMS code when asked): the session is stored and the home opens. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {
    /**
     * Fresh per test; its lastOtp supplies the code the flow may ask for.
     */
    BackendServer backend;

    @Before
    public void setUp() {
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Root view of the destination fragment currently shown in the nav host; requireView throws if
     * that fragment has no view yet.
     */
    public static View screen(LoginActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /**
     * Polls up to 60 rounds for id in the current screen; on timeout it reports the shown fragment
     * and any dialog text, to show where the flow stopped.
     */
    public static View waitForView(LoginActivity activity, int id) throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View view = screen(activity).findViewById(id);
            if (view != null) {
                return view;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("view " + id + " not shown; on " + activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment() + ", dialog: " + pay.DialogJobsTest.dialogText(activity));
    }

    /**
     * Returns whichever of the two ids appears, checking first before second each round; on
     * timeout it falls back to waitForView for first, which waits again and then fails with its
     * message.
     */
    public static View waitForAny(LoginActivity activity, int first, int second) throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View view = screen(activity).findViewById(first);
            if (view == null) {
                view = screen(activity).findViewById(second);
            }
            if (view != null) {
                return view;
            }
            Thread.sleep(30);
        }
        return waitForView(activity, first);
    }

    @Test
    public void passwordSignInOpensHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Sign in on the initial screen leads to the id and password form.
        waitForView(activity, R.id.sign_in_button).performClick();
        ((TextInputLayout) waitForView(activity, R.id.login_input_layout)).getEditText().setText("123456789");
        ((TextInputLayout) screen(activity).findViewById(R.id.password_input_layout)).getEditText().setText("Password1!");
        // The submit button of this form uses the register_button id.
        screen(activity).findViewById(R.id.register_button).performClick();
        // A new device is asked for the code sent by SMS; then the fingerprint offer, declined ("next time").
        View step = waitForAny(activity, R.id.otp_input_layout, R.id.next_time_button);
        // Only when the server asked for a code: its last issued code for the account is typed and
        // confirmed.
        if (step.getId() == R.id.otp_input_layout) {
            ((TextInputLayout) step).getEditText().setText(backend.lastOtp(123456789));
            screen(activity).findViewById(R.id.confirm_otp_button).performClick();
            step = waitForView(activity, R.id.next_time_button);
        }
        // Declines the fingerprint offer, which ends the flow.
        step.performClick();
        Intent next = null;
        // Started activities are read from the application shadow, polled until one appears or 60
        // rounds pass.
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(30);
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The session token must be stored under tokenKey, the key the other tests seed directly.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("tokenKey", null));
    }
}
