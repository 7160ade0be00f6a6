/*
 * End-to-end Robolectric tests of the exchange screens against a stub backend. setUp logs in a
 * first user over HTTP and stores the token in shared preferences. Each test then drives
 * ExchangeActivity, and where a payment is needed it logs in a second user and pays the QR code
 * the app shows. waitFor, current and waitForQr bridge the app's background work and the test by
 * alternating simulated main-looper time with short real sleeps.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.VisibilityToggle;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRequestTest {
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Robolectric log output goes to standard out, so app logs appear in the test output when
        // a wait times out.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        Application app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info registered for each data source it is asked to play.
        // The two raw sounds are registered with a 100 ms duration and no preparation delay.
        for (int raw : new int[] {R.raw.beep, R.raw.sonar}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                    org.robolectric.shadows.util.DataSource.toDataSource(app, android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + raw)),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        }
        // Each test starts logged in as the first user, with the token stored under the key the
        // app reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", login(123456789, "Password1!")).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the response body parsed as a JSON object. For an error status, getInputStream
     * throws IOException, and billSplitInThreeOnePaymentFails relies on that to detect a refused
     * payment.
     */
    JsonObject post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    String login(int smac, String password) throws Exception {
        // The body is built by concatenation, so the password must not contain quotes or
        // backslashes. When the response carries SessionId, a second step sends the code the
        // backend last generated for this user, and the token comes from that second response.
        JsonObject r = post("auth/login", null, "{\"smac\":" + smac + ",\"password\":\"" + password + "\",\"device\":\"test\"}");
        if (r.has("SessionId")) {
            r = post("auth/otp", null, "{\"smac\":" + smac + ",\"code\":\"" + backend.lastOtp(smac) + "\",\"session\":\"" + r.get("SessionId").getAsString() + "\"}");
        }
        return r.get("token").getAsString();
    }

    static NavController nav(ExchangeActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.exchange_nav_host);
        return ((NavHostFragment) host).getNavController();
    }

    /**
     * Polls for up to 100 rounds of 150 ms simulated plus 30 ms real time, returning as soon as
     * the destination matches. On timeout, the assertion message includes any dialog text to show
     * why navigation stopped.
     */
    static void waitFor(ExchangeActivity activity, int destination) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            if (nav(activity).getCurrentDestination().getId() == destination) {
                return;
            }
            Thread.sleep(30);
        }
        assertEquals("dialog: " + DialogJobsTest.dialogText(activity), destination, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void requestPaidBySecondUser() throws Exception {
        payRequest(false);
    }

    /** The user leaves the app while the QR code is shown and comes back: the payment still reaches the screen. */
    @Test
    public void requestPaidAfterTheAppWasInTheBackground() throws Exception {
        payRequest(true);
    }

    void payRequest(boolean leaveAndReturn) throws Exception {
        ActivityController<ExchangeActivity> controller = Robolectric.buildActivity(ExchangeActivity.class).setup();
        ExchangeActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.material_card_view).performClick();
        waitFor(activity, R.id.askExchangeFirstFragment);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("5");
        activity.findViewById(R.id.material_button2).performClick();
        waitFor(activity, R.id.askQRCodeFragment);
        if (leaveAndReturn) {
            // Runs the full pause, stop, restart and resume cycle to mimic leaving the app and
            // coming back while the QR page is shown.
            controller.pause().stop().restart().resume();
        }
        // The QR payload is taken from the navigation arguments of the current page and serialised
        // with Gson, so the second user pays exactly what the app displays.
        JsonObject qr = new com.google.gson.Gson().toJsonTree(
                ((app.exchange.AskQRCodeFragmentArgs) ((com.dalbetro.smac_card.fragments.exchange.AskQRCodeFragment)
                        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.exchange_nav_host))
                                .getChildFragmentManager().getPrimaryNavigationFragment()).args.getValue()).p2pQrCode).getAsJsonObject();
        String payer = login(987654321, "Segreta2!");
        post("p2p/pay", payer, qr.toString());
        waitFor(activity, R.id.p2PSuccessFragment2);
    }

    /** The balance, shown or hidden, and the choices; paying by QR needs an active card. */
    @Test
    public void exchangeHomeShowsTheBalanceAndPaysOnlyWithAnActiveCard() throws Exception {
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.balanceText);
        // Waits for up to 60 rounds until the backend response fills in the balance text.
        for (int i = 0; i < 60 && balance.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("250,00 €", balance.getText().toString());
        // The toggle is shared static state, so it is set back to false before the test continues.
        VisibilityToggle.toggledAlias.setValue(true);
        assertEquals("****", balance.getText().toString());
        VisibilityToggle.toggledAlias.setValue(false);
        activity.findViewById(R.id.material_card_view4).performClick();
        assertEquals(PaymentQRCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Blocks the card through the API with the first user's token, then builds a new activity
        // so that it loads the blocked state.
        post("card/block", PreferenceManager.getDefaultSharedPreferences(activity).getString("tokenKey", null), "{\"motivo\":\"SMA\"}");
        ExchangeActivity blocked = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // A fixed wait is used because the expected outcome is that nothing changes, so there is
        // nothing to poll for.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        blocked.findViewById(R.id.material_card_view4).performClick();
        blocked.findViewById(R.id.material_card_view3).performClick();
        // With the card blocked, neither choice may start an activity or leave the home
        // destination.
        assertNull(shadowOf(blocked).getNextStartedActivity());
        assertEquals(R.id.exchangeFragment, nav(blocked).getCurrentDestination().getId());
    }

    static Fragment current(ExchangeActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.exchange_nav_host))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String waitForQr(ExchangeActivity activity, String previousUid) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            // Assumes the current destination is DivideQRCodeFragment. A null previousUid accepts
            // the first QR code with any uid, while a later call waits for one whose uid differs
            // from the share just paid.
            com.dalbetro.smac_card.network.response.P2PQrCode qr = ((com.dalbetro.smac_card.fragments.divide.DivideQRCodeFragment) current(activity)).qrCode;
            if (qr != null && qr.getUid() != null && !qr.getUid().equals(previousUid)) {
                return new com.google.gson.Gson().toJson(qr);
            }
            Thread.sleep(30);
        }
        throw new AssertionError("no new QR code");
    }

    @Test
    public void billSplitInThreeOnePaymentFails() throws Exception {
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Idles before clicking so that the card state has loaded, since the split choice does
        // nothing when the card is not active.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        activity.findViewById(R.id.material_card_view3).performClick();
        waitFor(activity, R.id.divideFragment);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("150");
        ((EditText) activity.findViewById(R.id.amount_input)).setText("3");
        activity.findViewById(R.id.material_button2).performClick();
        waitFor(activity, R.id.divideQRCodeFragment);
        String payer = login(987654321, "Segreta2!");
        String first = waitForQr(activity, null);
        post("p2p/pay", payer, first);
        String firstUid = JsonParser.parseString(first).getAsJsonObject().get("uid").getAsString();
        String second = waitForQr(activity, firstUid);
        // The second payment must be refused by the backend. The AssertionError is not an
        // IOException, so it escapes the catch if the payment goes through.
        try {
            post("p2p/pay", payer, second);
            throw new AssertionError("the second payment should fail (balance)");
        } catch (java.io.IOException expected) {
        }
        // After the failed share, the back button on the QR page must still lead to the success
        // page.
        activity.findViewById(R.id.back_otp_button).performClick();
        waitFor(activity, R.id.divideSuccessFragment);
    }
}
