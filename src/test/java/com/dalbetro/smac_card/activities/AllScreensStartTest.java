package com.dalbetro.smac_card.activities;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
/** Every screen of the app starts for a signed-in user (backend stand-in), without a crash. */
public class AllScreensStartTest {
    static com.google.gson.JsonObject post(BackendServer b, String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(b.url() + path).openConnection();
        c.setRequestMethod("POST"); c.setDoOutput(true); c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream o = c.getOutputStream()) { o.write(body.getBytes("UTF-8")); }
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }
    public static String login(BackendServer b, int smac, String pw) throws Exception {
        com.google.gson.JsonObject r = post(b, "auth/login", "{\"smac\":" + smac + ",\"password\":\"" + pw + "\",\"device\":\"test\"}");
        if (r.has("SessionId")) r = post(b, "auth/otp", "{\"smac\":" + smac + ",\"code\":\"" + b.lastOtp(smac) + "\",\"session\":\"" + r.get("SessionId").getAsString() + "\"}");
        return r.get("token").getAsString();
    }
    @Test
    public void everyActivityStartsSignedIn() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        String token = login(backend, 123456789, "Password1!");
        String[] names = {"AlleliaActivity","AuthenticatorActivity","CardDataActivity","CardQrActivity","DivideHowItWorksActivity","EventActivity","ExchangeActivity","ExchangeHowItWorksActivity","HowItWorksActivity","LoginActivity","MainActivity","MiSmaccoHowItWorksActivity","PaymentQRCodeActivity","ProfileActivity","RechargeActivity","TransactionsActivity"};
        StringBuilder out = new StringBuilder();
        for (String n : names) {
            try {
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("tokenKey", token).commit();
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.dalbetro.smac_card.activities." + n);
                Robolectric.buildActivity(c).setup();
                for (int i = 0; i < 5; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); Thread.sleep(20); }
            } catch (Throwable t) {
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                out.append("FAIL ").append(n).append(": ").append(r).append(" @ ").append(r.getStackTrace().length > 0 ? r.getStackTrace()[0] : "").append('\n');
            }
        }
        backend.stop();
        org.junit.Assert.assertEquals("", out.toString());
    }
}
