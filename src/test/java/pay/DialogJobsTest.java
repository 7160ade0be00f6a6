/*
 * Tests error paths that end in a message dialog or a redirect to login. Each test stores a token
 * in default shared preferences, builds an activity against a new stub backend, lets the main
 * looper run, then reads the dialog text or the started activities. The helpers dialogText and
 * idle are reused by ExchangeRequestTest.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {
    BackendServer backend;
    Application app;

    @Before
    public void setUp() {
        // The backend URL is passed to the app through a system property, which must be set before
        // any activity is built.
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Clears the supplied camera frame so that a QR image from one test is not seen by the
        // next.
        ProcessCameraProvider.supplyFrame(null, 0);
        backend.stop();
    }

    /** The text of the message dialog shown now (searched through the fragment tree), or null. */
    public static String dialogText(androidx.fragment.app.FragmentActivity activity) {
        return dialogText(activity.getSupportFragmentManager());
    }

    public static String dialogText(androidx.fragment.app.FragmentManager manager) {
        // The search is depth-first, checking each fragment before its children, so a dialog shown
        // inside a nav host is still found. A dialog with a null binding has no views and is
        // skipped.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof GenericDialogFragment && ((GenericDialogFragment) f).binding != null) {
                return ((android.widget.TextView) ((GenericDialogFragment) f).binding.secondaryView).getText().toString();
            }
            String text = dialogText(f.getChildFragmentManager());
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * Each round advances 150 ms of simulated time, then sleeps 20 ms of real time so background
     * threads can post their results. For example, idle(10) covers 1.5 s simulated and at least
     * 200 ms real.
     */
    static void idle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Thread.sleep(20);
        }
    }

    @Test
    public void unrecognisedQrShowsDialog() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", "whatever").commit();
        // The frame is supplied before the activity is built, so it is already there when scanning
        // starts.
        ProcessCameraProvider.supplyFrame(PaymentScanTest.qr("https://example.com/not-a-payment"), 0);
        PaymentQRCodeActivity activity = Robolectric.buildActivity(PaymentQRCodeActivity.class).setup().get();
        idle(10);
        assertEquals("Tipologia QRCode non riconosciuta", dialogText(activity));
    }

    @Test
    public void badAmountShowsDialog() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", "whatever").commit();
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        idle(5);
        activity.findViewById(R.id.material_card_view).performClick();
        idle(3);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("abc");
        activity.findViewById(R.id.material_button2).performClick();
        idle(3);
        assertEquals("Inserire un importo valido. (es: 5,00", dialogText(activity));
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", "expired").commit();
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        idle(20);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Other activities may be started first, so started intents are drained until
        // LoginActivity appears. next ends up null if it was never started.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(next != null);
    }
}
