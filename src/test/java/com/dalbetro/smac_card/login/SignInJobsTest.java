/*
 * Drives the app's sign-in screens under Robolectric against a local backend server started fresh
 * for each test, checking which screen or activity follows each user action and what ends up in
 * the default shared preferences. Tests build SplashActivity or LoginActivity and work the views
 * through the static helpers type, signIn, waitForDialog and closeDialog. Those helpers poll the
 * main looper in short rounds, since the app's replies come back asynchronously. Outcomes are read
 * from the navigation controller's current destination, the next activity the application started,
 * the stored token keys and the backend's last one-time code. The fingerprint tests reach into
 * Robolectric's biometric prompt session by reflection to fail it or make it succeed with a chosen
 * cipher.
 */
package com.dalbetro.smac_card.login;

import static com.dalbetro.smac_card.activities.PasswordSignInTest.screen;
import static com.dalbetro.smac_card.activities.PasswordSignInTest.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.AllScreensStartTest;
import com.dalbetro.smac_card.activities.LoginActivity;
import com.dalbetro.smac_card.activities.MainActivity;
import com.dalbetro.smac_card.activities.SplashActivity;
import com.dalbetro.smac_card.fragments.generic_dialog.GenericDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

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
import org.robolectric.util.ReflectionHelpers;

import java.security.Security;
import java.time.Duration;

import javax.crypto.Cipher;

import app.auth2.AppUtilsKt;
import com.dalbetro.smac_card.utils.Cryptography;
import pay.DialogJobsTest;
import stubs.backend.BackendServer;

/** The sign-in jobs from the start (SplashActivity, LoginActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Replaced in every setUp and stopped in every tearDown, so no test sees accounts, codes or
     * sessions changed by another.
     */
    BackendServer backend;
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // The server's url is published as the smac.api.url system property before any activity is
        // built in the test.
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        // Tests both seed and inspect these preferences, under keys such as tokenKey,
        // refreshTokenKey, usernameKey, pwdUserKey and noMoreAskedForFingerprint.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each round advances the main looper's clock by 100 ms and runs what became due, then sleeps
     * 30 ms of real time so work on other threads can post back; idle(3) thus gives 300 ms of
     * looper time and about 90 ms of wall time.
     */
    static void idle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * Writes into the EditText inside the TextInputLayout found by waitForView; a layout without
     * an EditText makes getEditText return null and this throws NullPointerException.
     */
    static void type(LoginActivity activity, int layoutId, String text) throws Exception {
        ((TextInputLayout) waitForView(activity, layoutId)).getEditText().setText(text);
    }

    /**
     * Id of the navigation destination currently shown in nav_host_fragment, compared against R.id
     * destination ids in the assertions.
     */
    static int destination(LoginActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return NavHostFragment.findNavController(host).getCurrentDestination().getId();
    }

    /**
     * Polls up to 60 single rounds, about 6 s of looper time, and returns the first non-null
     * dialog text; on timeout the error names the current destination's resource entry to show
     * where the flow stopped instead.
     */
    static String waitForDialog(LoginActivity activity) throws Exception {
        for (int i = 0; i < 60; i++) {
            idle(1);
            String text = DialogJobsTest.dialogText(activity);
            if (text != null) {
                return text;
            }
        }
        throw new AssertionError("no message dialog; on " + activity.getResources().getResourceEntryName(destination(activity)));
    }

    /** Closes the message dialog with its button. */
    static void closeDialog(LoginActivity activity) throws Exception {
        // Clicks R.id.button on every DialogFragment child of the nav host that has a view;
        // fragments whose view is gone are skipped, since requireView would throw for them.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null) {
                f.requireView().findViewById(R.id.button).performClick();
            }
        }
        // Three rounds let the dismissal and any navigation it triggers finish before the caller
        // asserts.
        idle(3);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports a new start, and
     * a start made before this call is still found on the first round.
     */
    Intent waitForStarted() throws Exception {
        for (int i = 0; i < 100; i++) {
            idle(1);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no activity started");
    }

    /** Whether the device offers a strong biometric (the fingerprint offer follows a sign-in). */
    void biometrics(boolean available) {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(available);
    }

    /** Card number and password on the sign-in screen, then the sign-in button. */
    static void signIn(LoginActivity activity, String smac, String password) throws Exception {
        // The start screen's sign_in_button must be clicked first so the login fields exist; on
        // the login screen the button that submits is the one with id register_button.
        waitForView(activity, R.id.sign_in_button).performClick();
        type(activity, R.id.login_input_layout, smac);
        type(activity, R.id.password_input_layout, password);
        screen(activity).findViewById(R.id.register_button).performClick();
    }


    @Test
    public void storedTokenOpensHomeWhenValidAndLoginWhenNot() throws Exception {
        // A token obtained by a real login through the backend makes the splash screen start
        // MainActivity; commit writes synchronously, so the value is stored before the activity is
        // built.
        prefs.edit().putString("tokenKey", AllScreensStartTest.login(backend, 123456789, "Password1!")).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // A token the backend does not accept sends the splash screen to LoginActivity instead.
        prefs.edit().putString("tokenKey", "not-a-token").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }


    @Test
    public void initialScreenOpensRegistrationAndSavedSessionWhenRefreshTokenStored() throws Exception {
        // With no refresh token stored, LoginActivity opens on the start screen, whose
        // register_button leads to registration.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForView(activity, R.id.register_button).performClick();
        waitForView(activity, R.id.registration_button);
        assertEquals(R.id.RegistrationFragment, destination(activity));

        // Storing both a refresh token and a username makes a new LoginActivity open the
        // saved-session screen; only the destination is checked here, so the token value itself is
        // never sent.
        prefs.edit().putString("refreshTokenKey", "rt").putString("usernameKey", "123456789").commit();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForView(activity, R.id.login_session_button);
        assertEquals(R.id.oldSessionFragment, destination(activity));
    }


    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "123456789", "wrong");
        // The dialog shows the backend's message text, and no token is stored after the failed
        // attempt.
        assertEquals("Codice SMaC o password errati", waitForDialog(activity));
        assertNull(prefs.getString("tokenKey", null));
    }


    @Test
    public void savedSessionSignsInWithTypedPasswordAndForgetClearsIt() throws Exception {
        // The refresh token is obtained straight from the backend's login endpoint, without going
        // through the UI.
        JsonObject session = AllScreensStartTest.post(backend, "auth/login", "{\"smac\":123456789,\"password\":\"Password1!\",\"device\":\"test\"}");
        String refresh = session.get("refreshToken").getAsString();
        prefs.edit().putString("refreshTokenKey", refresh).putString("usernameKey", "123456789").commit();
        // With biometrics unavailable there is no fingerprint offer between the sign-in and
        // MainActivity.
        biometrics(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.passwordLayout, "Password1!");
        screen(activity).findViewById(R.id.login_session_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertNotNull(prefs.getString("tokenKey", null));
        // Using the old token as the default means a missing key also returns the old value and
        // fails, so this checks that the key exists and holds a new token.
        assertNotEquals(refresh, prefs.getString("refreshTokenKey", refresh));

        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Forgetting the session clears the refresh token, the username and the access token, and
        // returns to the start screen.
        waitForView(activity, R.id.button_forget_session).performClick();
        waitForView(activity, R.id.sign_in_button);
        assertNull(prefs.getString("refreshTokenKey", null));
        assertNull(prefs.getString("usernameKey", null));
        assertNull(prefs.getString("tokenKey", null));
    }

    @Test
    public void savedPasswordThatCannotBeUnlockedAsksToTypeIt() throws Exception {
        // A saved pwdUserKey that the app's cryptography cannot use makes the saved-session screen
        // show this message instead of signing in.
        prefs.edit().putString("refreshTokenKey", "rt").putString("usernameKey", "123456789").putString("pwdUserKey", "c2VncmV0bw==").commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Password cifrata non utilizzabile, inserirla a mano", waitForDialog(activity));
        // The dialog is pushed above oldSessionFragment, so that screen is the previous back stack
        // entry while the message is shown.
        assertEquals(R.id.oldSessionFragment, NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getPreviousBackStackEntry().getDestination().getId());
    }


    @Test
    public void otpSendAgainSendsANewCodeThatSignsIn() throws Exception {
        // For this account the sign-in goes on to a one-time code screen after the password.
        biometrics(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "987654321", "Segreta2!");
        waitForView(activity, R.id.otp_resend_button);
        // The first code is read before the resend so the test can show that the resend replaced
        // it.
        String first = backend.lastOtp(987654321);
        screen(activity).findViewById(R.id.otp_resend_button).performClick();
        assertEquals(activity.getString(R.string.otp_sent), waitForDialog(activity));
        closeDialog(activity);
        assertNotEquals(first, backend.lastOtp(987654321));
        // Only the newest code is typed, and it completes the sign-in and stores the card number
        // as the username.
        type(activity, R.id.otp_input_layout, backend.lastOtp(987654321));
        screen(activity).findViewById(R.id.confirm_otp_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("987654321", prefs.getString("usernameKey", null));
    }

    @Test
    public void wrongOtpCodeShowsServerMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "987654321", "Segreta2!");
        // A code the backend rejects shows its message and leaves no token stored.
        type(activity, R.id.otp_input_layout, "no-code");
        screen(activity).findViewById(R.id.confirm_otp_button).performClick();
        assertEquals("Codice di verifica errato o scaduto", waitForDialog(activity));
        assertNull(prefs.getString("tokenKey", null));
    }


    @Test
    public void fingerprintOfferNotNowAndNeverAsk() throws Exception {
        // Biometrics available, so every password sign-in here is followed by the fingerprint
        // offer.
        biometrics(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "123456789", "Password1!");
        // Declining for now starts MainActivity without saving the password and without setting
        // the never-ask flag.
        waitForView(activity, R.id.next_time_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertNull(prefs.getString("pwdUserKey", null));
        assertFalse(prefs.getBoolean("noMoreAskedForFingerprint", false));

        // All preferences are cleared so the second sign-in gets the offer again.
        prefs.edit().clear().commit();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "123456789", "Password1!");
        // This choice starts MainActivity and sets noMoreAskedForFingerprint to true.
        waitForView(activity, R.id.turn_on_button).performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(prefs.getBoolean("noMoreAskedForFingerprint", false));
    }

    /** The fingerprint enrolment: BiometricPrompt under Robolectric, the password kept encrypted; the saved session then unlocks with it. */
    @Test
    public void fingerprintEnrolThenSavedSessionUnlocksWithIt() throws Exception {
        // The test key store provider goes first in the provider list for the whole test; the
        // finally block removes the provider registered as AndroidKeyStore and clears
        // TestKeyStore.KEYS, so later tests start without either.
        Security.insertProviderAt(new TestKeyStore.Provider(), 1);
        try {
            biometrics(true);
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            signIn(activity, "123456789", "Password1!");
            // Accepting the offer opens the biometric prompt; three rounds let it register before
            // the callback is driven.
            waitForView(activity, R.id.continue_button).performClick();
            idle(3);
            // A finger that is not recognised must not finish the enrolment, so no activity may
            // start yet.
            failPromptOnce();
            assertNull("a finger not recognised leaves the prompt open", shadowOf(app).getNextStartedActivity());
            // Success with an encrypt cipher saves the password encrypted in pwdUserKey;
            // decrypting it with a decrypt cipher gives back the typed password.
            succeedPrompt(Cryptography.INSTANCE.getEncryptCipher());
            assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
            String saved = prefs.getString("pwdUserKey", null);
            assertEquals("Password1!", Cryptography.INSTANCE.decryptData(saved, Cryptography.INSTANCE.getDecryptCipher()));

            String refresh = prefs.getString("refreshTokenKey", null);
            // A new LoginActivity with a saved session and saved password opens the prompt by
            // itself; succeeding with a decrypt cipher signs in and replaces the refresh token.
            Robolectric.buildActivity(LoginActivity.class).setup();
            idle(3);
            succeedPrompt(Cryptography.INSTANCE.getDecryptCipher());
            assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
            assertNotEquals(refresh, prefs.getString("refreshTokenKey", refresh));
        } finally {
            Security.removeProvider("AndroidKeyStore");
            TestKeyStore.KEYS.clear();
        }
    }

    /** The sensor does not recognise the finger once; the prompt stays open. */
    static void failPromptOnce() throws Exception {
        // The shadow keeps the open prompt in a static currentAuthenticateSession field; its
        // callback field is read by reflection, so renaming either field in Robolectric breaks
        // these helpers.
        Object session = ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession");
        ReflectionHelpers.<BiometricPrompt.AuthenticationCallback>getField(session, "callback").onAuthenticationFailed();
        idle(3);
    }

    /** The user touches the sensor: Robolectric's prompt session succeeds with the cipher the app asked to unlock. */
    public static void succeedPrompt(Cipher cipher) throws Exception {
        Object session = ReflectionHelpers.getStaticField(ShadowBiometricPrompt.class, "currentAuthenticateSession");
        // A null session means the app opened no prompt since the last reset.
        assertNotNull("no fingerprint prompt shown", session);
        BiometricPrompt.AuthenticationCallback callback = ReflectionHelpers.getField(session, "callback");
        // The result is built by reflection from a CryptoObject wrapping the given cipher and the
        // BIOMETRIC_STRONG authenticator type, so the app receives that cipher as if the user had
        // authenticated.
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ReflectionHelpers.ClassParameter.from(BiometricPrompt.CryptoObject.class, new BiometricPrompt.CryptoObject(cipher)),
                ReflectionHelpers.ClassParameter.from(int.class, BiometricManager.Authenticators.BIOMETRIC_STRONG));
        // The shadow is reset before the callback runs, so a prompt the app opens in response is a
        // new session and is not confused with this one.
        ShadowBiometricPrompt.reset();
        callback.onAuthenticationSucceeded(result);
        idle(3);
    }


    @Test
    public void registrationChecksThenOtpThenDoneBackToLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForView(activity, R.id.register_button).performClick();
        // Submitting the empty form shows fill_all_fields before anything is sent.
        waitForView(activity, R.id.registration_button).performClick();
        assertEquals(activity.getString(R.string.fill_all_fields), waitForDialog(activity));
        closeDialog(activity);

        type(activity, R.id.card_number_layout, "555444333");
        type(activity, R.id.cognome_layout, "Verdi");
        type(activity, R.id.nome_layout, "Luca");
        type(activity, R.id.day_layout, "23");
        ((AutoCompleteTextView) screen(activity).findViewById(R.id.reasonDropdown)).setText(AppUtilsKt.months.get(10), false);
        type(activity, R.id.year_layout, "1975");
        type(activity, R.id.telephone_layout, "3331112222");
        type(activity, R.id.email_input_layout, "luca.verdi@example.sm");
        type(activity, R.id.passwordLayout, "Nuova123!");
        // The password and its confirmation differ by one character, giving passwords_not_match.
        type(activity, R.id.phoneTextField, "Nuova124!");
        screen(activity).findViewById(R.id.registration_button).performClick();
        assertEquals(activity.getString(R.string.passwords_not_match), waitForDialog(activity));
        closeDialog(activity);

        type(activity, R.id.phoneTextField, "Nuova123!");
        // Once the passwords match, an address without a domain part gives invalid_email.
        type(activity, R.id.email_input_layout, "luca.verdi");
        screen(activity).findViewById(R.id.registration_button).performClick();
        assertEquals(activity.getString(R.string.invalid_email), waitForDialog(activity));
        closeDialog(activity);

        type(activity, R.id.email_input_layout, "luca.verdi@example.sm");
        screen(activity).findViewById(R.id.registration_button).performClick();
        // With a valid email the form goes through to the code screen, and the backend's last code
        // for the new card number completes the registration.
        waitForView(activity, R.id.otp_input_layout);
        type(activity, R.id.otp_input_layout, backend.lastOtp(555444333));
        screen(activity).findViewById(R.id.confirm_otp_button).performClick();
        waitForView(activity, R.id.textView);
        assertEquals(R.id.RegistrationSuccessFragment, destination(activity));

        // The success screen's button returns to the login form, and the new account then signs in
        // with its chosen password.
        screen(activity).findViewById(R.id.button).performClick();
        waitForView(activity, R.id.login_input_layout);
        assertEquals(R.id.loginFragment, destination(activity));
        assertNotNull(AllScreensStartTest.login(backend, 555444333, "Nuova123!"));
    }


    @Test
    public void passwordRecoveryThroughOtpToNewPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForView(activity, R.id.sign_in_button).performClick();
        waitForView(activity, R.id.recover_button).performClick();
        // The recovery form gets the card number, day 15, the fourth APP_MONTHS entry, year 1980
        // and a phone number, in the order of these field ids.
        type(activity, R.id.emailLayout, "123456789");
        type(activity, R.id.passwordInputLayout, "15");
        ((AutoCompleteTextView) screen(activity).findViewById(R.id.codeInput)).setText(AppUtilsKt.APP_MONTHS.get(3), false);
        type(activity, R.id.newPasswordLayout, "1980");
        type(activity, R.id.confirmLayout, "3351234567");
        // sendAgainButton submits the recovery request, which leads to the code screen.
        screen(activity).findViewById(R.id.sendAgainButton).performClick();

        waitForView(activity, R.id.otp_input_layout);
        type(activity, R.id.otp_input_layout, backend.lastOtp(123456789));
        screen(activity).findViewById(R.id.confirm_otp_button).performClick();
        // After the code, the new password and its confirmation go into passwordLayout and
        // textLayout; a mismatch is reported before anything is sent.
        type(activity, R.id.passwordLayout, "Nuova123!");
        type(activity, R.id.textLayout, "Nuova124!");
        screen(activity).findViewById(R.id.okButton).performClick();
        assertEquals(activity.getString(R.string.passwords_not_match), waitForDialog(activity));
        closeDialog(activity);

        type(activity, R.id.textLayout, "Nuova123!");
        screen(activity).findViewById(R.id.okButton).performClick();
        // A matching pair changes the password; closing the confirmation returns to the login
        // form, where the new password signs in.
        assertEquals(activity.getString(R.string.password_changed), waitForDialog(activity));

        closeDialog(activity);
        waitForView(activity, R.id.login_input_layout);
        assertEquals(R.id.loginFragment, destination(activity));
        assertNotNull(AllScreensStartTest.login(backend, 123456789, "Nuova123!"));
    }

    @Test
    public void recoveryRequestNeedsEveryField() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForView(activity, R.id.sign_in_button).performClick();
        waitForView(activity, R.id.recover_button).performClick();
        // Submitting the recovery form with every field empty shows fill_all_fields.
        waitForView(activity, R.id.sendAgainButton).performClick();
        assertEquals(activity.getString(R.string.fill_all_fields), waitForDialog(activity));
    }


    @Test
    public void messageDialogStaysOnOutsideTouchAndClosesWithItsButton() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(activity, "123456789", "wrong");
        waitForDialog(activity);
        // The message dialog is itself a navigation destination, so the current destination is
        // genericDialogFragment while it is shown.
        assertEquals(R.id.genericDialogFragment, destination(activity));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof GenericDialogFragment) {
                // Touching outside the dialog must not cancel it, so the message stays until its
                // button is used.
                assertFalse(shadowOf(((GenericDialogFragment) f).requireDialog()).isCancelableOnTouchOutside());
            }
        }
        // Closing with the button removes the dialog text and returns to loginFragment.
        closeDialog(activity);
        assertNull(DialogJobsTest.dialogText(activity));
        assertEquals(R.id.loginFragment, destination(activity));
    }
}
