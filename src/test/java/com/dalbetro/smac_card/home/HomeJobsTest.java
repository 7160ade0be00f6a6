/*
 * Checks the signed-in home of MainActivity and the card screens it opens, against a local
 * BackendServer that setUp starts and seeds with a login token. Most tests build MainActivity,
 * wait until HomeFragment shows the loaded name, press a view and read the intent it starts; that
 * intent then builds the next activity. Waiting is done by polling the main looper in bounded
 * loops, since server replies arrive on other threads. Two tests first block the card through the
 * server to check the blocked-card paths.
 */
package com.dalbetro.smac_card.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.AlleliaActivity;
import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.AuthenticatorActivity;
import com.dalbetro.smac_card.activities.CardDataActivity;
import com.dalbetro.smac_card.activities.CardQrActivity;
import com.dalbetro.smac_card.activities.ExchangeActivity;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.dalbetro.smac_card.activities.ProfileActivity;
import com.dalbetro.smac_card.activities.TransactionsActivity;
import com.dalbetro.smac_card.fragments.authenticator.AuthenticatorFragment;
import com.dalbetro.smac_card.fragments.card_data.CardDataFragment;
import com.dalbetro.smac_card.fragments.card_data.CardPinFragment;
import com.dalbetro.smac_card.fragments.card_qr.BarcodeFragment;
import com.dalbetro.smac_card.fragments.card_qr.CardQrFragment;
import com.dalbetro.smac_card.fragments.events.EventsFragment;
import com.dalbetro.smac_card.fragments.main.HomeFragment;
import com.dalbetro.smac_card.fragments.main.store.StoresFragment;
import com.dalbetro.smac_card.fragments.mismacco.ChooseYourGasFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

import stubs.backend.BackendServer;

/** The home after sign-in (MainActivity) and the card screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    BackendServer backend;
    /**
     * Token from setUp, also sent as a bearer header by blockCard.
     */
    String token;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        // Uses the login helper shared with AllScreensStartTest, with the same account and
        // password as the other tests.
        token = AllScreensStartTest.login(backend, 123456789, "Password1!");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenKey", token).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls done up to 60 times, each after 100 ms of simulated time, sleeping 30 ms of real time
     * in between; throws an AssertionError carrying what on timeout.
     */
    static void waitUntil(String what, Supplier<Boolean> done) throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.get()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError(what);
    }

    /**
     * May be null before the nav host has added a fragment; the instanceof checks in callers cover
     * that case.
     */
    static Fragment screen(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int destination(FragmentActivity activity) {
        // Current destination id from the nav controller, independent of which fragment instance
        // is shown.
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getCurrentDestination().getId();
    }

    /** MainActivity as the login leaves it, with the home showing the loaded profile. */
    static HomeFragment home(MainActivity activity) throws Exception {
        // A non-empty name means the profile reply has been applied, not just that the screen
        // exists.
        waitUntil("home not filled", () -> screen(activity) instanceof HomeFragment
                && ((HomeFragment) screen(activity)).binding.nameText.getText().length() > 0);
        return (HomeFragment) screen(activity);
    }

    static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the found intent out; the condition both
        // stores and tests it.
        waitUntil("no activity started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts MainActivity as the login leaves it, presses a view of the home and returns the intent it starts. */
    static Intent press(java.util.function.Function<HomeFragment, View> view) throws Exception {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Clears intents left from building MainActivity, so only the click's intent is returned.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.apply(home).performClick();
        return started();
    }

    /** The card of the home's button row at a position, laid out. */
    static View rowCard(HomeFragment home, int position) {
        RecyclerView row = home.binding.recyclerView;
        // Scrolls first so the holder at position exists after layout; the row is measured and
        // laid out to 1080 by 400 by hand, since it is not attached to a sized window.
        row.scrollToPosition(position);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 400);
        return row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Builds and brings up the activity from an intent captured by press, as the system would
        // start it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the drawn bitmap back as ARGB pixels and decodes it with ZXing's multi-format reader,
     * so both the QR code and the barcode are checked by content; decode throws if no code is
     * found, and the cast needs a BitmapDrawable.
     */
    static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        return result.getText();
    }

    /** Name, balance, SMaC id, canteen card and an active card's status. */
    @Test
    public void homeShowsTheProfileSummary() throws Exception {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Mario Rossi", home.binding.nameText.getText().toString());
        // Accepts a dot or a comma and one or two decimal zeros; the assertion message shows the
        // actual text.
        assertTrue(home.binding.balanceText.getText().toString(), home.binding.balanceText.getText().toString().matches("250[.,]00? €"));
        assertEquals("123456789", home.binding.smacIdText.getText().toString());
        assertEquals("Abilitata", home.binding.mensaText.getText().toString());
        assertEquals("Carta attiva", home.binding.statusText.getText().toString());
        assertEquals(View.VISIBLE, home.binding.lockIcon.getVisibility());
    }

    /** The eye hides balance and SMaC id, and shows them again. */
    @Test
    public void eyeHidesTheAmounts() throws Exception {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        String balance = home.binding.balanceText.getText().toString();
        // Pressing twice toggles: first both values are masked with four asterisks, then the
        // earlier texts return.
        home.binding.privacyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("****", home.binding.balanceText.getText().toString());
        assertEquals("****", home.binding.smacIdText.getText().toString());
        home.binding.privacyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(balance, home.binding.balanceText.getText().toString());
        assertEquals("123456789", home.binding.smacIdText.getText().toString());
    }

    /** The profile button opens ProfileActivity. */
    @Test
    public void profileButtonOpensTheProfile() throws Exception {
        assertEquals(ProfileActivity.class.getName(), press(home -> home.binding.visibilityButton).getComponent().getClassName());
    }

    /** With an active card, pay opens the payment QR code. */
    @Test
    public void payOpensThePaymentQrCode() throws Exception {
        assertEquals(PaymentQRCodeActivity.class.getName(), press(home -> home.binding.statusIcon).getComponent().getClassName());
    }

    /** Rule: a blocked card shows its status without the lock, and pay opens nothing. */
    @Test
    public void blockedCardCannotPay() throws Exception {
        // Blocked through the server before MainActivity loads, so the home reads the blocked
        // status.
        blockCard();
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Carta bloccata", home.binding.statusText.getText().toString());
        assertEquals(View.INVISIBLE, home.binding.lockIcon.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Idles after the click; no started intent means the click was ignored.
        home.binding.statusIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * POSTs a block request with the bearer token and a motivo field; requiring HTTP 200 makes a
     * rejected block fail here instead of later.
     */
    void blockCard() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "card/block").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write("{\"motivo\":\"SMA\"}".getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The card-QR button opens CardQrActivity. */
    @Test
    public void cardQrButtonOpensTheCardQr() throws Exception {
        assertEquals(CardQrActivity.class.getName(), press(home -> home.binding.cardQrButton).getComponent().getClassName());
    }

    /** Each button of the row opens its activity, in the row's order. */
    @Test
    public void buttonsRowOpensEachActivity() throws Exception {
        HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        RecyclerView row = home.binding.recyclerView;
        // Expected classes follow adapter positions 0 to 4; position 0 is card data and 2 the
        // authenticator, which the later tests rely on.
        Class<?>[] expected = {CardDataActivity.class, ExchangeActivity.class, AuthenticatorActivity.class,
                TransactionsActivity.class, AlleliaActivity.class};
        assertEquals(expected.length, row.getAdapter().getItemCount());
        // Cleared once; each started() call consumes the intent of the click just before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (int i = 0; i < expected.length; i++) {
            rowCard(home, i).performClick();
            assertEquals(expected[i].getName(), started().getComponent().getClassName());
        }
    }

    /** The bottom navigation: home, stores, events and fuel receipts. */
    @Test
    public void bottomNavigationOpensEachTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(activity);
        BottomNavigationView bar = activity.findViewById(R.id.R_BottomNavigationView);
        // Tabs and screens pair by index; home comes last, so returning to the start tab is
        // checked too.
        int[] tabs = {R.id.nav_stores, R.id.eventsFragment, R.id.chooseYourGasFragment2, R.id.home};
        Class<?>[] screens = {StoresFragment.class, EventsFragment.class, ChooseYourGasFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            // Copied into effectively final locals for the lambda.
            int tab = tabs[i];
            Class<?> type = screens[i];
            waitUntil("tab " + i, () -> destination(activity) == tab && type.isInstance(screen(activity)));
        }
    }

    /** A refused (expired) token logs out: the token is removed and the login opens. */
    @Test
    public void expiredSessionLogsOut() throws Exception {
        // A token the server refuses replaces the valid one stored in setUp.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenKey", "expired-token").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // The logout must also remove the stored token.
        assertNull(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("tokenKey", null));
    }

    /** The card data button opens number, expiry and CVV from the backend. */
    @Test
    public void cardDataShowsNumberExpiryAndCvv() throws Exception {
        CardDataActivity activity = open(CardDataActivity.class, press(home -> rowCard(home, 0)));
        // Both fields are awaited, so the assertions below see the full reply.
        waitUntil("card data not shown", () -> screen(activity) instanceof CardDataFragment
                && ((CardDataFragment) screen(activity)).binding.codeInput.getEditText().getText().length() > 0
                && ((CardDataFragment) screen(activity)).binding.numberInput.getEditText().getText().length() > 0);
        CardDataFragment data = (CardDataFragment) screen(activity);
        assertEquals("5355112233445566", data.binding.numberInput.getEditText().getText().toString());
        assertEquals("31/12/2029", data.binding.dateInput.getEditText().getText().toString());
        assertEquals("123", data.binding.codeInput.getEditText().getText().toString());
    }

    /** Continue shows the PIN with a 5-second countdown, then goes back to the card data. */
    @Test
    public void pinShownForFiveSecondsThenBack() throws Exception {
        CardDataActivity activity = open(CardDataActivity.class, press(home -> rowCard(home, 0)));
        waitUntil("card data not shown", () -> screen(activity) instanceof CardDataFragment);
        ((CardDataFragment) screen(activity)).binding.continueButton.performClick();
        waitUntil("pin not shown", () -> screen(activity) instanceof CardPinFragment
                && "4821".equals(((CardPinFragment) screen(activity)).binding.labelText.getText().toString()));
        CardPinFragment pin = (CardPinFragment) screen(activity);
        // The countdown starts at 5; 2 simulated seconds leave 3, and 3.1 more pass zero so the
        // screen navigates back.
        assertEquals("5", pin.binding.countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("3", pin.binding.countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        waitUntil("not back on the card data", () -> destination(activity) == R.id.card_data);
    }

    /** The card QR code and, after its button, the barcode both carry the card number; the barcode's button goes back. */
    @Test
    public void cardQrAndBarcodeCarryTheCardNumber() throws Exception {
        CardQrActivity activity = open(CardQrActivity.class, press(home -> home.binding.cardQrButton));
        waitUntil("qr not drawn", () -> screen(activity) instanceof CardQrFragment
                && ((CardQrFragment) screen(activity)).binding.image.getDrawable() != null);
        // The decoded content must equal the card number shown on the card data screen.
        assertEquals("5355112233445566", decode(((CardQrFragment) screen(activity)).binding.image));
        ((CardQrFragment) screen(activity)).binding.button.performClick();
        waitUntil("barcode not drawn", () -> screen(activity) instanceof BarcodeFragment
                && ((BarcodeFragment) screen(activity)).binding.image.getDrawable() != null);
        assertEquals("5355112233445566", decode(((BarcodeFragment) screen(activity)).binding.image));
        ((BarcodeFragment) screen(activity)).binding.button.performClick();
        waitUntil("not back on the QR code", () -> destination(activity) == R.id.card_qr);
    }

    /** The authenticator shows a six-digit code and counts its validity down. */
    @Test
    public void authenticatorShowsCodeAndCountdown() throws Exception {
        // Row position 2 opens the authenticator.
        AuthenticatorActivity activity = open(AuthenticatorActivity.class, press(home -> rowCard(home, 2)));
        waitUntil("code not shown", () -> screen(activity) instanceof AuthenticatorFragment
                && ((AuthenticatorFragment) screen(activity)).binding.labelText.getText().toString().matches("\\d{6}"));
        TextView seconds = ((AuthenticatorFragment) screen(activity)).binding.valueText;
        int first = Integer.parseInt(seconds.getText().toString());
        // Remaining seconds lie in 1 to 30, and one simulated second must lower them by exactly
        // one.
        assertTrue(first > 0 && first <= 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(first - 1, Integer.parseInt(seconds.getText().toString()));
    }

    /** The error path of C1 and A1: with a blocked card, the card data opens the dialog and the authenticator says why. */
    @Test
    public void blockedCardScreensTellWhy() throws Exception {
        blockCard();
        CardDataActivity data = open(CardDataActivity.class, press(home -> rowCard(home, 0)));
        // Dialog text is read through DialogJobsTest's helper; the null check comes first since no
        // dialog may be shown yet.
        waitUntil("no dialog", () -> pay.DialogJobsTest.dialogText(data) != null && pay.DialogJobsTest.dialogText(data).contains("Carta bloccata"));
        Fragment host = data.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The dialog may now be the primary navigation fragment, so the card data screen is found
        // among all child fragments instead.
        CardDataFragment screen = (CardDataFragment) host.getChildFragmentManager().getFragments().stream().filter(CardDataFragment.class::isInstance).findFirst().get();
        // No CVV is filled for a blocked card.
        assertEquals("", screen.binding.codeInput.getEditText().getText().toString());
        AuthenticatorActivity auth = open(AuthenticatorActivity.class, press(home -> rowCard(home, 2)));
        // The authenticator shows the reason in the label where the code would go.
        waitUntil("no message", () -> screen(auth) instanceof AuthenticatorFragment
                && "Carta bloccata".equals(((AuthenticatorFragment) screen(auth)).binding.labelText.getText().toString()));
    }
}
