/*
 * Robolectric tests that drive the profile screens of ProfileActivity against a local
 * BackendServer that each test starts on its own. setUp starts the server and points the app at it
 * through the smac.api.url system property. It then signs in over HTTP and stores the token in the
 * default shared preferences, so open() must come after it. Helpers find the fragment shown in the
 * nav host, read and press menu cards, fill text layouts and poll the main looper until a
 * condition holds. call() reaches the same server as the same user, so a test can change state
 * before opening the screen (for example, block the card) and afterwards check what the app
 * changed.
 */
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
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.login.SignInJobsTest;
import com.dalbetro.smac_card.login.TestKeyStore;
import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.ProfileActivity;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;
import com.dalbetro.smac_card.utils.Cryptography;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import pay.DialogJobsTest;
import stubs.backend.BackendServer;

/** The profile jobs, from ProfileActivity opened with a signed-in session (backend stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Account and password that setUp signs in with. changePasswordChecksTheFieldsThenChangesIt
     * proves a password change by signing in again with the new one.
     */
    static final int SMAC = 123456789;
    static final String PASSWORD = "Password1!";

    /**
     * A new server is started in setUp for each test and stopped in tearDown.
     */
    BackendServer backend;
    Application app;
    SharedPreferences prefs;
    /**
     * Sent by call() as the Authorization header, so direct requests act as the same user the app
     * shows.
     */
    String token;
    /**
     * Set only by open(); nav(), screen() and the failure message of waitUntil all read it, so
     * they need open() first.
     */
    ProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port. Its URL is read back and set as a system
        // property before any activity is built.
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        token = AllScreensStartTest.login(backend, SMAC, PASSWORD);
        // The app reads the session from "tokenKey";
        // withoutASessionTheProfileOpensLoginAndBackLeaves removes it to get the sign-in screen.
        // commit() writes synchronously, so the value is there before open() builds the activity.
        prefs.edit().putString("tokenKey", token).commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void biometrics(boolean available) {
        // Sets the Robolectric shadow of BiometricManager. Must run before open(), because the
        // menu read after opening shows or hides the fingerprint card by this setting.
        ShadowBiometricManager shadow = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        shadow.setCanAuthenticate(available);
        shadow.setAuthenticatorType(15);
    }

    void open() throws Exception {
        // setup() runs the full activity lifecycle but leaves the menu empty. Waiting for at least
        // one laid-out card keeps later reads of the titles from seeing an empty list.
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitUntil("menu shown", () -> menu().getChildCount() > 0);
    }

    NavController nav() {
        // The nav host fragment is looked up by id each time, so the helper works for whichever
        // activity is stored in the field.
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    View screen() {
        // getPrimaryNavigationFragment may be null and requireView throws while the fragment has
        // no view. waitUntil swallows these RuntimeExceptions while polling, so screen() can be
        // used inside its conditions.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    RecyclerView menu() {
        return screen().findViewById(R.id.recyclerView);
    }

    List<String> menuTitles() {
        // Only children attached to the RecyclerView are read, so a card scrolled out of view
        // would be missing. Tests compare the whole list, in display order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu().getChildCount(); i++) {
            titles.add(((TextView) menu().getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    List<String> strings(int... ids) {
        // Resolves string resources in the given order, for comparison with menuTitles().
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(app.getString(id));
        }
        return out;
    }

    /** Presses the menu card titled by the string title. */
    void choose(int title) throws Exception {
        // Scans the visible cards by title text and clicks the inner card view. It then idles
        // three rounds (300 ms of looper time) so the navigation can begin. If nothing matches,
        // the error lists the titles seen.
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
        // Up to 80 rounds, each advancing the main looper by 100 ms and then testing the
        // condition. The 30 ms real sleep lets work running off the main thread, such as HTTP
        // replies, finish. At most this is 8 s of looper time.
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
        // The failure message names the current destination's resource entry name (null if there
        // is none) and any dialog text, which shows where the flow stopped.
        throw new AssertionError(what + "; on " + (nav().getCurrentDestination() == null ? null : app.getResources().getResourceEntryName(nav().getCurrentDestination().getId()))
                + ", dialog: " + DialogJobsTest.dialogText(activity));
    }

    static void idle(int rounds) throws Exception {
        // Unconditional pause: for example, idle(3) advances 300 ms of looper time and sleeps 90
        // ms of real time.
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    void waitFor(int destination) throws Exception {
        // Both parts must hold: the destination id matches and the fragment's view exists.
        // screen() throws until then, and waitUntil treats that as not yet done.
        waitUntil("destination " + app.getResources().getResourceEntryName(destination),
                () -> nav().getCurrentDestination().getId() == destination && screen() != null);
    }

    String waitForDialog() throws Exception {
        // dialogText returns null while no dialog is open, so non-null means a message is showing.
        waitUntil("a dialog", () -> DialogJobsTest.dialogText(activity) != null);
        return DialogJobsTest.dialogText(activity);
    }

    String successMessage() throws Exception {
        // Every job ends on successFragment. Its messageText is what the tests compare.
        waitFor(R.id.successFragment);
        return ((TextView) screen().findViewById(R.id.messageText)).getText().toString();
    }

    void type(int layout, String text) {
        ((TextInputLayout) screen().findViewById(layout)).getEditText().setText(text);
    }

    /**
     * Polls up to 60 single rounds for an intent recorded by Robolectric on the application.
     * getNextStartedActivity consumes the intent it returns, and null means nothing was started,
     * so callers assert non-null.
     */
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
        // Returns "<status> <body>", for example "200 {...}". profileField strips the first four
        // characters on that basis.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        // A body is sent, with a JSON content type, only when one is given; GET calls pass null.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // For status 400 or higher, HttpURLConnection throws from getInputStream, so the error
        // stream is read instead. The test can then still check the refused response.
        return c.getResponseCode() + " " + new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), "UTF-8");
    }

    /** Presses the button of the message dialog shown now. */
    void closeDialog() throws Exception {
        // Looks only among the child fragments of the nav host. It presses the primary button of
        // each GenericDialogFragment whose binding is set, then idles so the dialog is removed.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof GenericDialogFragment && ((GenericDialogFragment) f).binding != null) {
                ((GenericDialogFragment) f).binding.primaryButton.performClick();
            }
        }
        idle(3);
    }

    static List<String> items(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        // A null adapter gives an empty list, so conditions that compare against an expected list
        // can run before the adapter is set, without throwing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getItem(i)));
        }
        return out;
    }

    String profileField(String name) throws Exception {
        // Reads a field of the user's profile straight from the server, for example "Status".
        // substring(4) drops the "200 " prefix added by call(). getAsString throws if the field is
        // absent or JSON null.
        return JsonParser.parseString(call("GET", "user/profile", null).substring(4)).getAsJsonObject().get(name).getAsString();
    }

    @Test
    public void menuShowsNameSmacIdAndTheItemsOfAnActiveCard() throws Exception {
        // With biometrics on and an active card, the menu has eight cards, including fingerprint
        // and block.
        biometrics(true);
        open();
        assertEquals("Mario Rossi", ((TextView) screen().findViewById(R.id.name)).getText().toString());
        assertEquals(String.valueOf(SMAC), ((TextView) screen().findViewById(R.id.textView8)).getText().toString());
        assertEquals(strings(R.string.menu_profile, R.string.menu_password, R.string.menu_fingerprint, R.string.menu_privacy,
                R.string.menu_block, R.string.menu_delete_user, R.string.menu_contacts, R.string.menu_logout), menuTitles());
    }

    // Rules: a locked card offers unlock; no fingerprint item without biometrics
    @Test
    public void menuOfALockedCardWithoutBiometricsOffersUnlockAndNoFingerprint() throws Exception {
        biometrics(false);
        // The card is blocked through the API before open(), so the menu built on opening sees a
        // locked card; the order matters.
        call("POST", "card/block", "{\"motivo\":\"FUR\"}");
        open();
        assertEquals(strings(R.string.menu_profile, R.string.menu_password, R.string.menu_privacy,
                R.string.menu_unlock, R.string.menu_delete_user, R.string.menu_contacts, R.string.menu_logout), menuTitles());
    }

    @Test
    public void editProfileFillsTheFormLoadsThePlacesAndSubmits() throws Exception {
        open();
        choose(R.string.menu_profile);
        waitFor(R.id.modifyProfileFragment);
        // The layout with id resetBalance is used as the address field: its text is checked here
        // and submitted below, then read back as Indirizzo.
        waitUntil("form filled", () -> "Via del Voltone".equals(((TextInputLayout) screen().findViewById(R.id.resetBalance)).getEditText().getText().toString()));
        MaterialAutoCompleteTextView country = screen().findViewById(R.id.build);
        MaterialAutoCompleteTextView province = screen().findViewById(R.id.cityInputField);
        MaterialAutoCompleteTextView city = screen().findViewById(R.id.sexTitle);
        // The default city is set only once the places are loaded, so waiting for it and for both
        // adapters avoids reading half-filled dropdowns.
        waitUntil("places shown", () -> "Città di San Marino".equals(city.getText().toString()) && country.getAdapter() != null && province.getAdapter() != null);
        assertEquals(Arrays.asList("SAN MARINO", "ITALIA", "FRANCIA"), items(country.getAdapter()));
        assertEquals(Arrays.asList("San Marino", "Rimini", "Pesaro e Urbino"), items(province.getAdapter()));
        assertEquals("SAN MARINO", country.getText().toString());
        assertEquals("San Marino", province.getText().toString());
        // City search by name while typing, then a pick from the list.
        city.requestFocus();
        city.setText("Borgo");
        waitUntil("cities found", () -> items(city.getAdapter()).equals(Arrays.asList("Borgo Maggiore")));
        // setText with false does not filter the list again. The item listener is then called by
        // hand at position 0, as a tap on the only result would be.
        city.setText("Borgo Maggiore", false);
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        type(R.id.resetBalance, "Via Nuova");
        screen().findViewById(R.id.transactionSubmit).performClick();
        assertEquals("Richiesta di cambio profilo\ninoltrata con successo", successMessage());
        assertEquals("Via Nuova", profileField("Indirizzo"));
        assertEquals("900002", profileField("Localita"));
    }

    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() throws Exception {
        open();
        choose(R.string.menu_password);
        waitFor(R.id.modifyPasswordFragment);
        // The confirmation field (cognome_layout) is left empty at first, so the first save must
        // stop at fill_all_fields.
        type(R.id.passwordLayout, PASSWORD);
        type(R.id.newPasswordLayout, "Nuova123!");
        screen().findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.fill_all_fields), waitForDialog());
        closeDialog();
        // A confirmation that differs by one character gets the mismatch message before any
        // request is made.
        type(R.id.cognome_layout, "Nuova124!");
        screen().findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.passwords_not_match), waitForDialog());
        closeDialog();
        type(R.id.cognome_layout, "Nuova123!");
        screen().findViewById(R.id.saveButton).performClick();
        assertEquals("Cambio password\neffettuato con successo", successMessage());
        // A fresh sign-in with the new password proves that the server changed it, not only the
        // screen.
        assertTrue(AllScreensStartTest.login(backend, SMAC, "Nuova123!") != null);
    }

    @Test
    public void fingerprintSwitchedOffClearsTheStoredPassword() throws Exception {
        biometrics(true);
        // A stored encrypted password makes the switch start on, as the next assertion checks.
        prefs.edit().putString("pwdUserKey", "encrypted").commit();
        open();
        choose(R.string.menu_fingerprint);
        waitFor(R.id.manageFingerprintFragment);
        CompoundButton toggle = screen().findViewById(R.id.fingerprintSwitch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        screen().findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.fingerprint_disabled_summary), successMessage());
        // Switching off removes the stored password and marks the question as asked, so the user
        // is not asked again.
        assertNull(prefs.getString("pwdUserKey", null));
        assertTrue(prefs.getBoolean("askedForFingerprint", false));
    }

    @Test
    public void blockTheCardWithAReason() throws Exception {
        open();
        choose(R.string.menu_block);
        waitFor(R.id.lockUnlock);
        MaterialAutoCompleteTextView reason = screen().findViewById(R.id.reasonDropdown);
        // The three reasons come from the server, so the test waits for them before pressing lock.
        waitUntil("reasons loaded", () -> items(reason.getAdapter()).equals(Arrays.asList("Smarrimento", "Furto", "Carta danneggiata")));
        screen().findViewById(R.id.lockButton).performClick();
        // Lock with no reason picked is refused in a dialog before anything is sent.
        assertEquals("Scegliere un motivo prima di bloccare la carta", waitForDialog());
        closeDialog();
        // Here only the text is set, with no item click; the fragment reads the reason from the
        // dropdown text.
        reason.setText("Furto", false);
        screen().findViewById(R.id.lockButton).performClick();
        assertEquals("Blocco della carta\neffettuato con successo.", successMessage());
        assertEquals("BLOCCATA", profileField("Status"));
    }

    @Test
    public void requestTheUnlockOfALockedCard() throws Exception {
        call("POST", "card/block", "{\"motivo\":\"FUR\"}");
        open();
        choose(R.string.menu_unlock);
        waitFor(R.id.unlock);
        screen().findViewById(R.id.unlockButton).performClick();
        waitFor(R.id.unlockOtp);
        // A code recorded by the server for this account proves the unlock request reached it.
        assertNotNull(backend.lastOtp(SMAC));
    }

    @Test
    public void unlockWithTheCodeSentAgain() throws Exception {
        call("POST", "card/block", "{\"motivo\":\"FUR\"}");
        open();
        choose(R.string.menu_unlock);
        waitFor(R.id.unlock);
        screen().findViewById(R.id.unlockButton).performClick();
        waitFor(R.id.unlockOtp);
        screen().findViewById(R.id.otp_resend_button).performClick();
        assertEquals(app.getString(R.string.otp_sent), waitForDialog());
        closeDialog();
        // Read after the resend, so the code typed is the latest one sent.
        String again = backend.lastOtp(SMAC);
        type(R.id.otp_input_layout, again);
        screen().findViewById(R.id.confirm_otp_button).performClick();
        assertEquals("Richiesta di sblocco SMaC\navvenuta con successo", successMessage());
        assertEquals("ATTIVA", profileField("Status"));
    }

    @Test
    public void deleteTheAccount() throws Exception {
        // All four keys are preset so that the test can check that deleting the account clears
        // each of them.
        prefs.edit().putString("pwdUserKey", "encrypted").putString("usernameKey", String.valueOf(SMAC)).putString("refreshTokenKey", "r").commit();
        open();
        choose(R.string.menu_delete_user);
        waitFor(R.id.deleteUserFragment);
        screen().findViewById(R.id.deleteButton).performClick();
        Intent next = startedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(prefs.getString("tokenKey", null));
        assertNull(prefs.getString("pwdUserKey", null));
        assertNull(prefs.getString("usernameKey", null));
        assertNull(prefs.getString("refreshTokenKey", null));
        // After the deletion, signing in with the old credentials must not return a token.
        assertTrue(!call("POST", "auth/login", "{\"smac\":" + SMAC + ",\"password\":\"" + PASSWORD + "\",\"device\":\"test\"}").contains("\"token\""));
    }

    @Test
    public void logoutGoesBackToLoginWithoutTheToken() throws Exception {
        open();
        choose(R.string.menu_logout);
        waitFor(R.id.logout);
        screen().findViewById(R.id.logoutButton).performClick();
        Intent next = startedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means the back button cannot return to the profile after logout.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(prefs.getString("tokenKey", null));
        // The old token is refused on the server too, not only removed from the preferences.
        assertTrue(call("GET", "user/profile", null).startsWith("401"));
    }

    // Rule: without a session the profile sends to the sign-in, and the menu's back button leaves the profile
    @Test
    public void withoutASessionTheProfileOpensLoginAndBackLeaves() throws Exception {
        open();
        // The menu's back button finishes the activity.
        screen().findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
        prefs.edit().remove("tokenKey").commit();
        // With no token, a new ProfileActivity starts LoginActivity. startedActivity() reads that
        // intent from the application's shadow.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        Intent next = startedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void contactsShowTheWaysToReachUsAndGoBack() throws Exception {
        open();
        choose(R.string.menu_contacts);
        waitFor(R.id.contactsFragment);
        // The contact text is shown with its label.
        assertEquals("Email: assistenza@example.sm", ((TextView) screen().findViewById(R.id.emailText)).getText().toString());
        screen().findViewById(R.id.backButton).performClick();
        // Back returns to the menu destination.
        waitFor(R.id.profileFragment);
    }

    @Test
    public void successPageLeadsBackToTheMenu() throws Exception {
        open();
        choose(R.string.menu_block);
        waitFor(R.id.lockUnlock);
        MaterialAutoCompleteTextView reason = screen().findViewById(R.id.reasonDropdown);
        // Any reason will do here; waiting for a non-empty adapter is enough.
        waitUntil("reasons loaded", () -> reason.getAdapter() != null && reason.getAdapter().getCount() > 0);
        reason.setText("Smarrimento", false);
        screen().findViewById(R.id.lockButton).performClick();
        successMessage();
        screen().findViewById(R.id.nextBtn).performClick();
        waitFor(R.id.profileFragment);
        waitUntil("menu of the locked card", () -> menuTitles().contains(app.getString(R.string.menu_unlock)));
        // The success page returns to the menu with nothing behind it, so back does not reopen the
        // finished flow. The menu is rebuilt, now with unlock for the blocked card.
        assertNull(nav().getPreviousBackStackEntry());
    }

    // Rule: switched on, the password is asked for before anything is sent
    @Test
    public void fingerprintSwitchedOnAsksForThePassword() throws Exception {
        biometrics(true);
        open();
        choose(R.string.menu_fingerprint);
        waitFor(R.id.manageFingerprintFragment);
        CompoundButton toggle = screen().findViewById(R.id.fingerprintSwitch);
        View password = screen().findViewById(R.id.passwordLayout);
        // No stored password here, so the switch starts off and the password field is invisible
        // until the switch is turned on.
        assertEquals(false, toggle.isChecked());
        assertEquals(View.INVISIBLE, password.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, password.getVisibility());
        screen().findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.insert_password), waitForDialog());
        // An empty password stops at the dialog, and the unchanged token shows that no new sign-in
        // was made.
        assertEquals(token, prefs.getString("tokenKey", null));
    }

    // Rule: a new country clears the province and the city, a new province the city
    @Test
    public void aNewCountryOrProvinceClearsWhatDependsOnIt() throws Exception {
        open();
        choose(R.string.menu_profile);
        waitFor(R.id.modifyProfileFragment);
        MaterialAutoCompleteTextView country = screen().findViewById(R.id.build);
        MaterialAutoCompleteTextView province = screen().findViewById(R.id.cityInputField);
        MaterialAutoCompleteTextView city = screen().findViewById(R.id.sexTitle);
        waitUntil("places shown", () -> "Città di San Marino".equals(city.getText().toString()) && "San Marino".equals(province.getText().toString()));
        // Each pick is done as a tap would do it: the text without filtering, then the item
        // listener with the position.
        province.setText("Rimini", false);
        province.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // A new province clears only the city.
        assertEquals("", city.getText().toString());
        assertEquals("Rimini", province.getText().toString());
        country.setText("ITALIA", false);
        country.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // A new country clears both the province and the city.
        assertEquals("", province.getText().toString());
        assertEquals("", city.getText().toString());
    }

    // Rule: what the backend refuses is shown in the dialog, and the screen stays
    @Test
    public void refusalsOfTheBackendAreShown() throws Exception {
        // The card is blocked first, so that the menu later in this test offers unlock.
        call("POST", "card/block", "{\"motivo\":\"FUR\"}");
        open();
        choose(R.string.menu_password);
        waitFor(R.id.modifyPasswordFragment);
        type(R.id.passwordLayout, "Sbagliata1!");
        type(R.id.newPasswordLayout, "Nuova123!");
        type(R.id.cognome_layout, "Nuova123!");
        screen().findViewById(R.id.saveButton).performClick();
        // The server's refusal text is shown as it comes.
        assertEquals("La password attuale non è corretta", waitForDialog());
        closeDialog();
        screen().findViewById(R.id.backButton).performClick();
        waitFor(R.id.profileFragment);
        waitUntil("menu", () -> menu().getChildCount() > 0);
        choose(R.string.menu_unlock);
        waitFor(R.id.unlock);
        screen().findViewById(R.id.unlockButton).performClick();
        waitFor(R.id.unlockOtp);
        // Picks a code that cannot match the one issued: "000000", unless that is the issued code,
        // then "111111".
        type(R.id.otp_input_layout, "000000".equals(backend.lastOtp(SMAC)) ? "111111" : "000000");
        screen().findViewById(R.id.confirm_otp_button).performClick();
        assertEquals("Codice di verifica errato o scaduto", waitForDialog());
        closeDialog();
        // After the refusal the user stays on the code screen and can try again.
        assertEquals(R.id.unlockOtp, nav().getCurrentDestination().getId());
    }

    String enrolledPassword() throws Exception {
        // Decrypts the stored password with the cipher from Cryptography. It works only while the
        // TestKeyStore provider installed by the test below is present.
        Cipher cipher = Cryptography.INSTANCE.getDecryptCipher();
        return Cryptography.INSTANCE.decryptData(prefs.getString("pwdUserKey", null), cipher);
    }

    // Switched on, the password is checked by a new sign-in and enrolled under the fingerprint;
    // a changed password is enrolled again
    @Test
    public void fingerprintSwitchedOnEnrolsThePasswordAndAPasswordChangeEnrolsTheNewOne() throws Exception {
        // Inserted at position 1, so this provider is asked first for its algorithms. The finally
        // block removes it by the name AndroidKeyStore and clears its keys, so later tests do not
        // see them.
        Security.insertProviderAt(new TestKeyStore.Provider(), 1);
        try {
            biometrics(true);
            // A direct sign-in gives both a token and a refresh token, and both are stored before
            // open().
            JsonObject session = JsonParser.parseString(call("POST", "auth/login",
                    "{\"smac\":" + SMAC + ",\"password\":\"" + PASSWORD + "\",\"device\":\"test\"}").substring(4)).getAsJsonObject();
            prefs.edit().putString("tokenKey", session.get("token").getAsString()).putString("refreshTokenKey", session.get("refreshToken").getAsString()).commit();
            open();
            choose(R.string.menu_fingerprint);
            waitFor(R.id.manageFingerprintFragment);
            screen().findViewById(R.id.fingerprintSwitch).performClick();
            type(R.id.passwordLayout, PASSWORD);
            screen().findViewById(R.id.saveButton).performClick();
            // Saving with the password opens a biometric prompt. SignInJobsTest.succeedPrompt
            // completes it with the encryption cipher, which stores the password.
            waitUntil("fingerprint asked", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            SignInJobsTest.succeedPrompt(Cryptography.INSTANCE.getEncryptCipher());
            assertEquals(app.getString(R.string.fingerprint_enabled_summary), successMessage());
            assertEquals(PASSWORD, enrolledPassword());
            // The token differs from the one stored before, which shows that the app signed in
            // again to check the password.
            assertTrue(!session.get("token").getAsString().equals(prefs.getString("tokenKey", null)));

            screen().findViewById(R.id.nextBtn).performClick();
            waitFor(R.id.profileFragment);
            waitUntil("menu", () -> menu().getChildCount() > 0);
            choose(R.string.menu_password);
            waitFor(R.id.modifyPasswordFragment);
            type(R.id.passwordLayout, PASSWORD);
            type(R.id.newPasswordLayout, "Nuova123!");
            type(R.id.cognome_layout, "Nuova123!");
            screen().findViewById(R.id.saveButton).performClick();
            // A password change asks for the fingerprint again, so that the new password replaces
            // the enrolled one.
            waitUntil("fingerprint asked again", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
            SignInJobsTest.succeedPrompt(Cryptography.INSTANCE.getEncryptCipher());
            assertEquals("Cambio password\neffettuato con successo", successMessage());
            assertEquals("Nuova123!", enrolledPassword());
        } finally {
            Security.removeProvider("AndroidKeyStore");
            TestKeyStore.KEYS.clear();
        }
    }
}
