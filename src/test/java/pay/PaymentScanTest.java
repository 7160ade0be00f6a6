package pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.dalbetro.smac_card.R;
import com.dalbetro.smac_card.activities.PaymentQRCodeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentScanTest {
    BackendServer backend;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // url() reports the loopback port actually bound, and the property passes it to the app
        // before any activity here is built.
        backend = BackendServer.start(0);
        System.setProperty("smac.api.url", backend.url());
        String token = login(123456789, "Password1!");
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token is stored before the activity is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tokenKey", token).commit();
        // Robolectric treats runtime permissions as denied until granted, so without this the scan
        // screen would not see camera access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // This also covers a test that failed before taking its frame away, whose frame would
        // otherwise still be shown to the next test's camera.
        ProcessCameraProvider.supplyFrame(null, 0);
        backend.stop();
    }

    /**
     * Posts the credentials as JSON and returns the reply's token field; a reply without one, such
     * as an ERROR or OTP answer, makes getAsString fail with NullPointerException.
     */
    String login(int smac, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // No escaping is done, so the password must not contain a double quote or backslash.
            out.write(("{\"smac\":" + smac + ",\"password\":\"" + password + "\",\"device\":\"test\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return r.get("token").getAsString();
    }

    static Bitmap qr(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The quiet zone is 2 modules wide; QRCodeWriter enlarges each module by the largest whole
        // factor that fits 300 pixels and pads the rest as light.
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // BitMatrix.get takes the column first; pixel (x, y) lands at y * 300 + x, so (5,
                // 2) is index 605, matching the 300 stride given to setPixels.
                pixels[y * 300 + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, 300, 0, 0, 300, 300);
        return b;
    }

    static NavController nav(PaymentQRCodeActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return ((NavHostFragment) host).getNavController();
    }

    static void waitFor(PaymentQRCodeActivity activity, int destination) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            if (nav(activity).getCurrentDestination().getId() == destination) {
                return;
            }
            Thread.sleep(20);
        }
        assertEquals(destination, nav(activity).getCurrentDestination().getId());
    }

    static String text(Activity activity, int id) {
        // Amount formatting can put a no-break space before the euro sign; turning it into a plain
        // space lets the expected strings use an ordinary one.
        return ((TextView) activity.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    @Test
    public void scanMerchantQrThenPay() throws Exception {
        // The QR's value is in cents: 1999 is 19,99 euro; Alimentari Titano (1001) gives back 5 %.
        ProcessCameraProvider.supplyFrame(qr("{\"UUID\":\"trans-1\",\"mercInfo\":{\"merchantId\":\"1001\",\"poiId\":\"P1\",\"merchantName\":\"Alimentari Titano\",\"mcc\":\"5411\"},"
                + "\"amount\":{\"value\":1999,\"currency\":\"EUR\"},\"time\":\"2026-12-10T09:15:00.000Z\"}"), 0);
        ActivityController<PaymentQRCodeActivity> controller = Robolectric.buildActivity(PaymentQRCodeActivity.class).setup();
        PaymentQRCodeActivity activity = controller.get();
        waitFor(activity, R.id.confirmPaymentFragment);
        assertEquals("19,99 €", text(activity, R.id.text_view));
        ProcessCameraProvider.supplyFrame(null, 0);
        activity.findViewById(R.id.confirm_otp_button).performClick();
        waitFor(activity, R.id.paymentSuccessFragment);
        assertEquals("19,99 €", text(activity, R.id.text_view4));
        // The cashback traced through the backend: 19,99 × 5 = 99,95, moved two places to 0,9995,
        // then rounded half up to 1,00.
        assertEquals("1,00 €", text(activity, R.id.pay_035d));
        // 231,01 is the balance after paying 19,99 and getting 1,00 back, which puts the starting
        // balance at 250,00.
        assertEquals("231,01 €", text(activity, R.id.pay_02db));
    }

    @Test
    public void scanTaxQrThenPay() throws Exception {
        // Unlike the merchant QR, this amount is text in euro with a decimal comma; the backend
        // reads 12,50 as 12.50 and debits it as it stands.
        ProcessCameraProvider.supplyFrame(qr("{\"poiId\":\"P9\",\"txId\":\"tax-1\",\"companyId\":\"Ufficio Tributario\",\"amount\":{\"value\":\"12,50\",\"currency\":\"EUR\"},\"txOp\":\"PAY\",\"procId\":\"X\"}"), 0);
        PaymentQRCodeActivity activity = Robolectric.buildActivity(PaymentQRCodeActivity.class).setup().get();
        waitFor(activity, R.id.confirmTaxFragment);
        ProcessCameraProvider.supplyFrame(null, 0);
        activity.findViewById(R.id.confirm_otp_button).performClick();
        waitFor(activity, R.id.taxSuccessFragment);
    }

    @Test
    public void scanPersonQrThenPay() throws Exception {
        // Giulia (987654321) asks 5 euro: her QR is what the payer scans.
        String giulia = otpLogin(987654321, "Segreta2!");
        // The reply, with uid, nikname and importo (5.00 after two-place rounding), is encoded
        // unchanged into the QR that is scanned.
        String qrJson = post("p2p/qr", giulia, "{\"value\":5.0}");
        ProcessCameraProvider.supplyFrame(qr(qrJson), 0);
        PaymentQRCodeActivity activity = Robolectric.buildActivity(PaymentQRCodeActivity.class).setup().get();
        waitFor(activity, R.id.confirmP2PFragment);
        ProcessCameraProvider.supplyFrame(null, 0);
        activity.findViewById(R.id.confirm_otp_button).performClick();
        waitFor(activity, R.id.p2PSuccessFragment);
    }

    @Test
    public void howItWorksPages() throws Exception {
        com.dalbetro.smac_card.activities.HowItWorksActivity activity = Robolectric.buildActivity(com.dalbetro.smac_card.activities.HowItWorksActivity.class).setup().get();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.help_nav_host)).getNavController();
        activity.findViewById(R.id.mHowItWorksNextButton).performClick();
        // idle() runs the main looper's pending work, so each navigation has finished before its
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.howItWorks2Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.mHowItWorksNextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.howItWorks3Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.mPrevious).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.howItWorks2Fragment, nav.getCurrentDestination().getId());
        activity.findViewById(R.id.btn_close_help).performClick();
        org.junit.Assert.assertTrue(activity.isFinishing());
    }

    /**
     * Posts body to path and returns the reply as text. A given token is sent as the bare
     * Authorization value, which the backend accepts without a Bearer prefix. An error status
     * makes getInputStream throw IOException.
     */
    String post(String path, String token, String body) throws Exception {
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
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * When login answers with a SessionId, meaning an OTP challenge, the code the backend recorded
     * for this id is read back and sent with that session, as a user would from the SMS. Otherwise
     * the login reply already holds the token.
     */
    String otpLogin(int smac, String password) throws Exception {
        JsonObject r = JsonParser.parseString(post("auth/login", null, "{\"smac\":" + smac + ",\"password\":\"" + password + "\",\"device\":\"test\"}")).getAsJsonObject();
        if (r.has("SessionId")) {
            r = JsonParser.parseString(post("auth/otp", null, "{\"smac\":" + smac + ",\"code\":\"" + backend.lastOtp(smac) + "\",\"session\":\"" + r.get("SessionId").getAsString() + "\"}")).getAsJsonObject();
        }
        return r.get("token").getAsString();
    }
}
