/*
 * Exercises the app's ApiCaller against a BackendServer started once for the class, whose URL goes
 * into a system property before any test runs. Each call runs a suspend endpoint of the service
 * through safeApiCall inside runBlocking and checks the Resource it returns. The tests cover login
 * with a right and a wrong password, an unknown token, and a QR payment between two accounts where
 * the payer logs in with an OTP.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalbetro.smac_card.network.request.model.LoginRequest;
import com.dalbetro.smac_card.network.request.model.NetsP2PGenerateQrCmd;
import com.dalbetro.smac_card.network.request.model.OtpRequest;
import com.dalbetro.smac_card.network.response.ApiResponse;
import com.dalbetro.smac_card.network.response.P2PQrCode;
import com.dalbetro.smac_card.network.response.Resource;
import com.dalbetro.smac_card.network.response.Status;
import java.math.BigDecimal;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** The app's ApiCaller and ApiService against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class ApiCallerTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0);
        System.setProperty(ApiServiceProvider.URL_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static Resource<?> call(Function1<Continuation<? super Object>, Object> endpoint) throws InterruptedException {
        // runBlocking holds the test thread until safeApiCall finishes, so callers get the
        // completed Resource rather than a pending coroutine.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ApiCaller.INSTANCE.safeApiCall(endpoint, cont));
    }

    private static Resource<?> login(int smac, String password) throws InterruptedException {
        LoginRequest request = new LoginRequest(smac, password, "test-device", "Robolectric", "1.0", "Android");
        return call(cont -> ApiCaller.INSTANCE.getService().login(request, cont));
    }

    @Test
    public void loginWithTheRightPasswordGivesATokenAndAWrongOneTheServersMessage() throws InterruptedException {
        Resource<?> ok = login(123456789, "Password1!");
        assertEquals(Status.SUCCESS, ok.getStatus());
        assertNotNull(((ApiResponse) ok.getData()).getToken());

        // A wrong password is reported as ERROR carrying the server's own message text, not
        // thrown.
        Resource<?> wrong = login(123456789, "sbagliata");
        assertEquals(Status.ERROR, wrong.getStatus());
        assertEquals("Codice SMaC o password errati", wrong.getMessage());
    }

    @Test
    public void anUnknownTokenIsUnauthorized() throws InterruptedException {
        // An unknown token maps to UNAUTHORIZED, a status kept apart from ERROR.
        assertEquals(Status.UNAUTHORIZED, call(cont -> ApiCaller.INSTANCE.getService().getProfile("unknown", cont)).getStatus());
    }

    @Test
    public void aPersonPaysAQrCodeAfterAnOtpLogin() throws InterruptedException {
        String creditor = ((ApiResponse) login(123456789, "Password1!").getData()).getToken();
        P2PQrCode qr = (P2PQrCode) call(cont -> ApiCaller.INSTANCE.getService().generateP2PQr(creditor, new NetsP2PGenerateQrCmd(12.5), cont)).getData();

        // This account's login yields no token yet: errore is OTP, and the session id must travel
        // with the code read from the server's record.
        ApiResponse step = (ApiResponse) login(987654321, "Segreta2!").getData();
        assertEquals("OTP", step.getErrore());
        OtpRequest otp = new OtpRequest(987654321, backend.lastOtp(987654321), step.getSessionId(), "test-device", "Robolectric", "1.0", "Android");
        String payer = ((ApiResponse) call(cont -> ApiCaller.INSTANCE.getService().verifyOtp(otp, cont)).getData()).getToken();

        BigDecimal before = backend.balance(987654321);
        assertEquals(Status.SUCCESS, call(cont -> ApiCaller.INSTANCE.getService().payP2P(payer, qr, cont)).getStatus());
        // The balance must drop by exactly 12.50. BigDecimal equality also compares scale, so 12.5
        // against 12.50 would fail.
        assertEquals(before.subtract(new BigDecimal("12.50")), backend.balance(987654321));
        // Paying the same QR code a second time must fail.
        assertEquals(Status.ERROR, call(cont -> ApiCaller.INSTANCE.getService().payP2P(payer, qr, cont)).getStatus());
    }
}
