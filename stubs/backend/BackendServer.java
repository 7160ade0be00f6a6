// Stand-in for the app's backend (the REST service behind app.network.api.ApiService), which is not
// reachable here: a small HTTP server on a loopback port with in-memory state seeded from
// stubs/backend/seed.json. The app reaches it through the system property smac.api.url.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers every endpoint of ApiService. ApiResponse endpoints answer 200 with errore "OK", "OTP"
 * (a code was made: {@link #lastOtp(int)} tells it, as an SMS would) or "ERROR" with a messaggio;
 * the others answer a non-2xx status with {"message": ...} on failure. A missing or unknown token
 * gets 401. Amounts are euro.
 */
public final class BackendServer {
    public static final String SEED_PROPERTY = "smac.backend.seed";
    static final long OTP_MILLIS = 5 * 60_000L, TOKEN_MILLIS = 30 * 60_000L;
    static final String ACTIVE = "ATTIVA", LOCKED = "BLOCCATA";
    static final DateTimeFormatter ORARIO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DAY = DateTimeFormatter.ofPattern("yyyyMMdd"), CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");

    static final class User {
        int smac;
        String pan, password, cvv, pin, status, mensa, authSecret;
        boolean registered, otpLogin;
        BigDecimal saldo;
        JsonObject profile;
        List<JsonObject> movements = new ArrayList<>();
        transient Set<String> devices = new HashSet<>();
    }

    static final class Seed {
        List<User> users;
        List<JsonObject> countries, provinces, cities, blockReasons, movementCategories, deducibilityGroups,
                merchantCategories, discounts, merchants, gasStations;
        BigDecimal fuelRefundPerLitre;
        String seedMonth;
    }

    /** A code waiting to be verified: kind LOGIN, REGISTRATION, RECOVERY or UNLOCK. */
    static final class Otp {
        String kind, code, session;
        long expires;
        JsonObject payload;
    }

    static final class Session {
        int smac;
        String refresh;
        long expires;
    }

    static final class QrCode {
        String uid;
        int creditor;
        Integer payer;
        BigDecimal importo;
    }

    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<Integer, Otp> pending = new HashMap<>();
    private final Map<Integer, String> lastCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>(), recoverySessions = new HashMap<>();
    private final Map<String, QrCode> qrCodes = new HashMap<>();
    private final Set<String> paidQr = new HashSet<>(), receipts = new HashSet<>();
    private final HttpServer server;
    private static long seedShift;

    private BackendServer(Seed seed, int port) throws IOException {
        this.seed = seed;
        for (User u : seed.users) {
            for (JsonObject m : u.movements) {
                m.addProperty("Orario", moved(string(m, "Orario")));
                m.addProperty("DtPagamentoId", moved(string(m, "DtPagamentoId")));
                fillMovement(u, m);
            }
            users.put(u.smac, u);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the loopback interface; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(loadSeed(), port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to this SMaC id (what the user would read in the SMS), or null. */
    public synchronized String lastOtp(int smac) {
        return lastCodes.get(smac);
    }

    /** The card's balance, in euro. */
    public synchronized BigDecimal balance(int smac) {
        return users.get(smac).saldo;
    }

    private static Seed loadSeed() throws IOException {
        String path = System.getProperty(SEED_PROPERTY, "stubs/backend/seed.json");
        Path file = Paths.get(path);
        InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IOException("seed not found: " + file.toAbsolutePath() + " (set " + SEED_PROPERTY + ")");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            seedShift = ChronoUnit.MONTHS.between(YearMonth.parse(seed.seedMonth), YearMonth.now());
            return seed;
        }
    }

    /**
     * A seeded date, Orario or yyyyMMdd, moved by the whole months from the seed's seedMonth to this
     * month (day clamped to the month's length, time kept), so the seed stays as recent as it was written.
     */
    public static String moved(String date) {
        boolean orario = date.length() > 8;
        LocalDateTime t = orario ? LocalDateTime.parse(date, ORARIO) : LocalDate.parse(date, DAY).atStartOfDay();
        return (orario ? ORARIO : DAY).format(t.plusMonths(seedShift));
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null) {
                token = token.replaceFirst("^Bearer ", "").trim();
            }
            synchronized (this) {
                body = route(ex.getRequestMethod() + " " + path, token, request);
            }
        } catch (HttpError e) {
            code = e.code;
            body = message(e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            body = message("Richiesta non valida: " + e);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String call, String token, JsonObject b) {
        switch (call) {
            case "POST auth/login": return login(b);
            case "POST auth/login/refresh": return loginWithToken(token, b);
            case "POST auth/otp": return verifyOtp(b);
            case "POST auth/register": return register(b);
            case "POST auth/register/otp": return verifyRegistrationOtp(b);
            case "POST auth/otp/send": return sendOtp(token == null ? users.get(integer(b, "smac")) : user(token));
            case "POST auth/password/reset": return resetPassword(b);
            case "POST auth/password/otp": return recoverPasswordOtp(b);
            case "POST auth/password/set": return recoverPasswordSet(b);
            case "POST auth/logout": return logout(token);
            case "POST user/password": return changePassword(user(token), b);
            case "POST user/profile": return changeProfile(user(token), b);
            case "GET user/profile": return profile(user(token), token);
            case "DELETE user": return deleteUser(user(token));
            case "POST places/countries": return places(seed.countries, b, "nazione", "cod_nazione");
            case "POST places/provinces": return places(seed.provinces, b, "provincia", "cod_provincia");
            case "POST places/cities": return places(seed.cities, b, "comune", "cod_istat", "cod_provincia");
            case "GET card/block-reasons": return list(seed.blockReasons, x -> true);
            case "POST card/block": return blockCard(user(token), b);
            case "POST card/unlock": return requestCardUnlock(user(token));
            case "POST card/unlock/otp": return unlockCardOtp(user(token), b);
            case "GET card/cvv": return object("Cvv", activeCard(user(token)).cvv);
            case "GET card/pin": return object("Pin", activeCard(user(token)).pin);
            case "GET card/authenticator": return authenticator(user(token));
            case "GET movements/categories": user(token); return list(seed.movementCategories, x -> true);
            case "POST movements/search": return searchMovements(user(token), b);
            case "POST movements/today": return todayMovements(user(token), b);
            case "GET merchants/categories": user(token); return list(seed.merchantCategories, x -> true);
            case "GET merchants/discounts": user(token); return list(seed.discounts, x -> true);
            case "POST merchants/search": user(token); return merchants(b, true);
            case "POST merchants/find": user(token); return merchants(b, false);
            case "POST p2p/qr": return generateP2PQr(user(token), b);
            case "POST p2p/pay": return payP2P(user(token), b);
            case "POST pay/trans": return payTransQr(user(token), b);
            case "POST pay/tax": return payTaxQr(user(token), b);
            case "GET gas-stations": user(token); return list(seed.gasStations, x -> true);
            case "POST receipts": return sendReceipt(user(token), b);
            default:
        }
        if (call.startsWith("GET movements/deducibility/")) {
            return deducibility(user(token), call.substring(call.lastIndexOf('/') + 1));
        }
        if (call.startsWith("GET p2p/qr/")) {
            return p2pTransaction(user(token), qr(call));
        }
        if (call.startsWith("DELETE p2p/qr/")) {
            return deleteP2PQr(user(token), qr(call));
        }
        if (call.startsWith("GET firestore/exchange/")) {
            return exchangeDocument(call.substring(call.lastIndexOf('/') + 1));
        }
        throw new HttpError(404, "Servizio non trovato: " + call);
    }

    // Sign-in, registration, recovery

    private JsonObject login(JsonObject b) {
        User u = users.get(integer(b, "smac"));
        if (u == null || !u.registered || !string(b, "password").equals(u.password)) {
            return api("ERROR", "Codice SMaC o password errati");
        }
        String device = string(b, "device");
        if (u.otpLogin && !u.devices.contains(device)) {
            Otp otp = newOtp(u, "LOGIN", b);
            JsonObject r = api("OTP", "Codice di verifica inviato al cellulare " + maskPhone(u));
            r.addProperty("SmacId", String.valueOf(u.smac));
            r.addProperty("SessionId", otp.session);
            return r;
        }
        return tokens(u);
    }

    private JsonObject loginWithToken(String refresh, JsonObject b) {
        Integer smac = refresh == null ? null : refreshTokens.get(refresh);
        int asked = integer(b, "smac");
        if (smac == null || (asked != 0 && asked != smac)) {
            throw new HttpError(401, "Sessione scaduta, accedere con la password");
        }
        User u = users.get(smac);
        String password = string(b, "password");
        if (!password.equals(u.password)) {
            return api("ERROR", "Password errata");
        }
        refreshTokens.remove(refresh);
        sessions.values().removeIf(s -> refresh.equals(s.refresh));
        return tokens(u);
    }

    private JsonObject verifyOtp(JsonObject b) {
        User u = users.get(integer(b, "smac"));
        Otp otp = checkOtp(u, "LOGIN", string(b, "code"));
        if (otp == null || !otp.session.equals(string(b, "session"))) {
            return api("ERROR", "Codice di verifica errato o scaduto");
        }
        pending.remove(u.smac);
        u.devices.add(string(otp.payload, "device"));
        return tokens(u);
    }

    private JsonObject register(JsonObject b) {
        User u = users.get(integer(b, "smac"));
        if (u == null) {
            return api("ERROR", "Carta SMaC non trovata");
        }
        if (u.registered) {
            return api("ERROR", "Utente già registrato");
        }
        if (!same(u.profile, "Cognome", b, "cognome") || !same(u.profile, "Nome", b, "nome")
                || !same(u.profile, "DataNascita", b, "datanascita")) {
            return api("ERROR", "I dati non corrispondono a quelli della carta");
        }
        if (string(b, "password").length() < 6) {
            return api("ERROR", "La password deve avere almeno 6 caratteri");
        }
        newOtp(u, "REGISTRATION", b);
        JsonObject r = api("OTP", "Codice di verifica inviato al cellulare " + string(b, "cellulare"));
        r.addProperty("SmacId", String.valueOf(u.smac));
        return r;
    }

    private JsonObject verifyRegistrationOtp(JsonObject b) {
        User u = users.get(integer(b, "smac"));
        Otp otp = checkOtp(u, "REGISTRATION", string(b, "code"));
        if (otp == null) {
            return api("ERROR", "Codice di verifica errato o scaduto");
        }
        pending.remove(u.smac);
        u.registered = true;
        u.password = string(otp.payload, "password");
        u.profile.addProperty("EMail", string(otp.payload, "email"));
        u.profile.addProperty("Cellulare", string(otp.payload, "cellulare"));
        u.devices.add(string(b, "device"));
        return api("OK", "Registrazione completata");
    }

    private JsonObject sendOtp(User u) {
        Otp otp = u == null ? null : pending.get(u.smac);
        if (otp == null || otp.expires < System.currentTimeMillis()) {
            return api("ERROR", "Nessuna verifica in corso");
        }
        otp.code = code(u);
        otp.expires = System.currentTimeMillis() + OTP_MILLIS;
        return api("OK", "Nuovo codice inviato al cellulare " + maskPhone(u));
    }

    private JsonObject resetPassword(JsonObject b) {
        User u = users.get(integer(b, "smac"));
        if (u == null || !u.registered || !same(u.profile, "DataNascita", b, "datanascita")
                || !digits(string(u.profile, "Cellulare")).equals(digits(string(b, "cellulare")))) {
            return api("ERROR", "I dati non corrispondono a un utente registrato");
        }
        newOtp(u, "RECOVERY", b);
        JsonObject r = api("OTP", "Codice di verifica inviato al cellulare " + maskPhone(u));
        r.addProperty("SmacId", String.valueOf(u.smac));
        return r;
    }

    private JsonObject recoverPasswordOtp(JsonObject b) {
        User u = users.get(integer(b, "smac"));
        if (checkOtp(u, "RECOVERY", string(b, "code")) == null) {
            return api("ERROR", "Codice di verifica errato o scaduto");
        }
        pending.remove(u.smac);
        String session = UUID.randomUUID().toString();
        recoverySessions.put(session, u.smac);
        JsonObject r = api("OK", "");
        r.addProperty("SmacId", String.valueOf(u.smac));
        r.addProperty("SessionId", session);
        return r;
    }

    private JsonObject recoverPasswordSet(JsonObject b) {
        Integer smac = recoverySessions.get(string(b, "session"));
        if (smac == null || smac != integer(b, "smac")) {
            return api("ERROR", "Sessione di recupero non valida");
        }
        if (string(b, "password").length() < 6) {
            return api("ERROR", "La password deve avere almeno 6 caratteri");
        }
        recoverySessions.remove(string(b, "session"));
        User u = users.get(smac);
        u.password = string(b, "password");
        endSessions(u);
        return api("OK", "Password aggiornata");
    }

    private JsonObject logout(String token) {
        Session s = token == null ? null : sessions.remove(token);
        if (s != null) {
            refreshTokens.remove(s.refresh);
        }
        return api("OK", "");
    }

    // Profile

    private JsonObject changePassword(User u, JsonObject b) {
        if (!string(b, "pwdold").equals(u.password)) {
            return api("ERROR", "La password attuale non è corretta");
        }
        if (string(b, "pwdnew").length() < 6) {
            return api("ERROR", "La password deve avere almeno 6 caratteri");
        }
        u.password = string(b, "pwdnew");
        return api("OK", "Password modificata");
    }

    private JsonObject changeProfile(User u, JsonObject b) {
        String[][] fields = {{"indirizzo", "Indirizzo"}, {"numero", "Numero"}, {"citta", "Localita"},
                {"prov", "Provincia"}, {"cap", "Cap"}, {"stato", "Stato"}, {"tel", "Telefono"},
                {"cell", "Cellulare"}, {"email", "EMail"}, {"codiss", "CodIss_Fis"}, {"codsogg", "codsoggiornante"}};
        for (String[] f : fields) {
            if (b.has(f[0]) && !b.get(f[0]).isJsonNull()) {
                u.profile.addProperty(f[1], string(b, f[0]));
            }
        }
        for (String[] f : new String[][]{{"nasccomune", "LuogoNascComune"}, {"nascpaese", "LuogoNascPaese"}}) {
            String code = digits(string(b, f[0]));
            if (!code.isEmpty()) {
                u.profile.addProperty(f[1], Long.parseLong(code));
            }
        }
        return api("OK", "Profilo aggiornato");
    }

    private JsonObject profile(User u, String token) {
        JsonObject p = u.profile.deepCopy();
        p.addProperty("errore", "OK");
        p.addProperty("SmacId", u.smac);
        p.addProperty("SessionId", token);
        p.addProperty("messaggio", "");
        p.addProperty("Pan", u.pan);
        p.addProperty("Status", u.status);
        p.addProperty("Mensa", u.mensa);
        p.addProperty("Saldo", money(u.saldo));
        return p;
    }

    private JsonObject deleteUser(User u) {
        u.registered = false;
        u.password = null;
        u.devices.clear();
        endSessions(u);
        return api("OK", "Utente eliminato");
    }

    // Card

    private JsonObject blockCard(User u, JsonObject b) {
        String reason = string(b, "motivo");
        if (seed.blockReasons.stream().noneMatch(r -> reason.equals(string(r, "codice")))) {
            return api("ERROR", "Motivo di blocco non valido");
        }
        if (LOCKED.equals(u.status)) {
            return api("ERROR", "La carta è già bloccata");
        }
        u.status = LOCKED;
        return api("OK", "Carta bloccata");
    }

    private JsonObject requestCardUnlock(User u) {
        if (ACTIVE.equals(u.status)) {
            return api("ERROR", "La carta è già attiva");
        }
        newOtp(u, "UNLOCK", new JsonObject());
        return api("OTP", "Codice di sblocco inviato al cellulare " + maskPhone(u));
    }

    private JsonObject unlockCardOtp(User u, JsonObject b) {
        if (checkOtp(u, "UNLOCK", string(b, "code")) == null) {
            return api("ERROR", "Codice di verifica errato o scaduto");
        }
        pending.remove(u.smac);
        u.status = ACTIVE;
        return api("OK", "Carta sbloccata");
    }

    /** A TOTP (RFC 6238, HMAC-SHA1, 30 s) of the user's secret, with the end of its window. */
    private JsonObject authenticator(User u) {
        activeCard(u);
        long now = Instant.now().getEpochSecond(), window = now / 30;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(u.authSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(window).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            JsonObject r = new JsonObject();
            r.addProperty("otp", String.format("%06d", bin % 1_000_000));
            r.addProperty("toTime", CLOCK.format(Instant.ofEpochSecond((window + 1) * 30).atZone(ZoneId.systemDefault())));
            r.addProperty("validSeconds", (window + 1) * 30 - now);
            return r;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // Movements, deducibility, stores

    /** Booked movements: today's operations are booked the next day (see todayMovements). */
    private JsonArray searchMovements(User u, JsonObject b) {
        int from = integer(b, "dal"), to = integer(b, "al"), group = integer(b, "idgruppo"), category = integer(b, "idcategoria");
        int today = Integer.parseInt(DAY.format(LocalDateTime.now()));
        return list(u.movements, m -> integer(m, "DtPagamentoId") != today
                && (from == 0 || integer(m, "DtPagamentoId") >= from)
                && (to == 0 || integer(m, "DtPagamentoId") <= to)
                && (group == 0 || integer(m, "idgruppo") == group)
                && (category == 0 || integer(m, "idcategoria") == category));
    }

    /** Today's operations, not yet booked, of a category (0 = any). */
    private JsonArray todayMovements(User u, JsonObject b) {
        int category = integer(b, "idcategoria"), today = Integer.parseInt(DAY.format(LocalDateTime.now()));
        return list(u.movements, m -> integer(m, "DtPagamentoId") == today
                && (category == 0 || integer(m, "idcategoria") == category));
    }

    /** Per group: the year's spending on the card, and the part of it that is deducible (up to limite). */
    private JsonArray deducibility(User u, String year) {
        JsonArray out = new JsonArray();
        for (JsonObject g : seed.deducibilityGroups) {
            BigDecimal spent = BigDecimal.ZERO;
            for (JsonObject m : u.movements) {
                BigDecimal amount = m.get("ImportoTotale").getAsBigDecimal();
                boolean spending = string(m, "TipoProdotto").startsWith("SPESA"); // spending arrives positive
                if (string(m, "DtPagamentoId").startsWith(year) && integer(m, "idgruppo") == integer(g, "id")
                        && (spending || amount.signum() < 0)) {
                    spent = spent.add(amount.abs());
                }
            }
            if (spent.signum() == 0) {
                continue;
            }
            BigDecimal limit = g.get("limite").getAsBigDecimal();
            BigDecimal deducible = !g.get("deducibile").getAsBoolean() ? BigDecimal.ZERO
                    : limit.signum() > 0 ? spent.min(limit) : spent;
            JsonObject d = new JsonObject();
            d.addProperty("id", integer(g, "id"));
            d.addProperty("gruppo", string(g, "gruppo"));
            d.addProperty("importo", spent);
            d.addProperty("limite", limit);
            d.addProperty("importo_deducibile", deducible);
            out.add(d);
        }
        return out;
    }

    /** discounted: the merchants with a discount (search), or those without one (find). */
    private JsonArray merchants(JsonObject b, boolean discounted) {
        String name = string(b, "insegna").toLowerCase(Locale.ITALY);
        int category = integer(b, "categoria_id"), discount = integer(b, "sconto_id");
        return list(seed.merchants, m -> string(m, "insegna").toLowerCase(Locale.ITALY).contains(name)
                && (category == 0 || integer(m, "categoria_id") == category)
                && (discount == 0 || integer(m, "sconto_id") == discount) && string(m, "sconto").isEmpty() != discounted);
    }

    /** nome: part of the name; codice: a code of the given fields. */
    private JsonArray places(List<JsonObject> all, JsonObject b, String nameField, String... codeFields) {
        String name = string(b, "nome").toLowerCase(Locale.ITALY), code = string(b, "codice");
        return list(all, p -> string(p, nameField).toLowerCase(Locale.ITALY).contains(name)
                && (code.isEmpty() || java.util.Arrays.stream(codeFields).anyMatch(f -> code.equalsIgnoreCase(string(p, f)))));
    }

    // Payments

    private JsonObject generateP2PQr(User u, JsonObject b) {
        activeCard(u);
        BigDecimal amount = amount(b.get("value"));
        QrCode qr = new QrCode();
        qr.uid = UUID.randomUUID().toString();
        qr.creditor = u.smac;
        qr.importo = amount;
        qrCodes.put(qr.uid, qr);
        JsonObject r = new JsonObject();
        r.addProperty("uid", qr.uid);
        r.addProperty("nikname", fullName(u));
        r.addProperty("importo", amount);
        return r;
    }

    private JsonObject p2pTransaction(User u, QrCode qr) {
        if (qr.creditor != u.smac && (qr.payer == null || qr.payer != u.smac)) {
            throw new HttpError(403, "QR di un altro utente");
        }
        JsonObject t = new JsonObject();
        t.addProperty("tra_isConfirmed", qr.payer == null ? 0 : 1);
        t.addProperty("tra_response", qr.payer == null ? "In attesa di pagamento" : "OK");
        t.addProperty("tra_value", qr.importo);
        t.addProperty("tra_merchantName", fullName(users.get(qr.creditor)));
        t.addProperty("tra_debtor_name", qr.payer == null ? null : fullName(users.get(qr.payer)));
        return t;
    }

    /** Firestore's exchange/{uid} document: there while the P2P QR waits for its payment, gone once paid or deleted. */
    private JsonObject exchangeDocument(String uid) {
        QrCode qr = qrCodes.get(uid);
        if (qr == null || qr.payer != null) {
            throw new HttpError(404, "Documento non trovato");
        }
        JsonObject d = new JsonObject();
        d.addProperty("uid", qr.uid);
        d.addProperty("importo", qr.importo);
        return d;
    }

    private JsonObject deleteP2PQr(User u, QrCode qr) {
        if (qr.creditor != u.smac) {
            throw new HttpError(403, "QR di un altro utente");
        }
        if (qr.payer != null) {
            return api("ERROR", "Il QR è già stato pagato");
        }
        qrCodes.remove(qr.uid);
        return api("OK", "QR eliminato");
    }

    private JsonObject payP2P(User u, JsonObject b) {
        QrCode qr = qrCodes.get(string(b, "uid"));
        if (qr == null) {
            throw new HttpError(404, "QR non trovato o annullato");
        }
        if (qr.payer != null) {
            throw new HttpError(409, "Il QR è già stato pagato");
        }
        if (qr.creditor == u.smac) {
            throw new HttpError(400, "Non è possibile pagare un proprio QR");
        }
        User creditor = users.get(qr.creditor);
        debit(u, qr.importo);
        creditor.saldo = creditor.saldo.add(qr.importo);
        qr.payer = u.smac;
        addMovement(u, "P2P", qr.importo.negate(), BigDecimal.ZERO, "Invio a " + fullName(creditor), "Scambio");
        addMovement(creditor, "P2P", qr.importo, BigDecimal.ZERO, "Ricevuto da " + fullName(u), "Scambio");
        return p2pTransaction(u, qr);
    }

    /** A merchant's QR: pays the amount (its value is in cents, as the confirm screen shows it) and credits back the merchant's discount (sconto, percent). */
    private JsonObject payTransQr(User u, JsonObject b) {
        String uid = string(b, "UUID");
        JsonObject info = b.has("mercInfo") && b.get("mercInfo").isJsonObject() ? b.getAsJsonObject("mercInfo") : new JsonObject();
        BigDecimal amount = amount(b.getAsJsonObject("amount").get("value")).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        if (uid.isEmpty() || paidQr.contains("trans:" + uid)) {
            throw new HttpError(409, uid.isEmpty() ? "QR non valido" : "Pagamento già effettuato");
        }
        String merchantId = string(info, "merchantId");
        JsonObject merchant = seed.merchants.stream().filter(m -> merchantId.equals(string(m, "coeid"))
                || merchantId.equals(string(m, "codpv"))).findFirst().orElse(null);
        BigDecimal percent = merchant == null || integer(merchant, "sconto") <= 0 ? BigDecimal.ZERO
                : new BigDecimal(string(merchant, "sconto").trim().replace(',', '.'));
        BigDecimal recharged = amount.multiply(percent).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        debit(u, amount);
        paidQr.add("trans:" + uid);
        u.saldo = u.saldo.add(recharged);
        String name = merchant != null ? string(merchant, "insegna") : string(info, "merchantName");
        JsonObject m = addMovement(u, "SPESA", amount, recharged, name, "Pagamento");
        if (merchant != null) {
            for (String f : new String[]{"indirizzo", "numero", "ragsoc", "coeid", "castello", "categoria"}) {
                m.addProperty(f, string(merchant, f));
            }
            m.addProperty("CdPv", string(merchant, "codpv"));
            m.addProperty("idgruppo", 1);
        }
        return confirmation(u, amount, recharged);
    }

    private JsonObject payTaxQr(User u, JsonObject b) {
        String txId = string(b, "txId");
        BigDecimal amount = amount(b.getAsJsonObject("amount").get("value"));
        if (txId.isEmpty() || paidQr.contains("tax:" + txId)) {
            throw new HttpError(409, txId.isEmpty() ? "QR non valido" : "Imposta già pagata");
        }
        debit(u, amount);
        paidQr.add("tax:" + txId);
        JsonObject m = addMovement(u, "FISCALE", amount.negate(), BigDecimal.ZERO, "Pagamento imposta " + string(b, "companyId"), "Pagamento imposta");
        m.addProperty("idgruppo", 5);
        return confirmation(u, amount, BigDecimal.ZERO);
    }

    /** A fuel receipt: recorded once per station and number; credits fuelRefundPerLitre per litre. */
    private JsonObject sendReceipt(User u, JsonObject b) {
        int station = integer(b, "recp_gss_SR");
        JsonObject gss = seed.gasStations.stream().filter(g -> integer(g, "gss_SR") == station).findFirst()
                .orElseThrow(() -> new HttpError(404, "Distributore non trovato"));
        String number = string(b, "recp_receiptNumber").trim();
        BigDecimal value = amount(b.get("recp_receiptValue")), litres = amount(b.get("recp_receiptQta"));
        if (number.isEmpty() || !receipts.add(station + "/" + number)) {
            throw new HttpError(409, number.isEmpty() ? "Numero scontrino mancante" : "Scontrino già inserito");
        }
        BigDecimal refund = litres.multiply(seed.fuelRefundPerLitre).setScale(2, RoundingMode.HALF_UP);
        u.saldo = u.saldo.add(refund);
        JsonObject m = addMovement(u, "RICARICA", refund, BigDecimal.ZERO, string(gss, "gss_description"), "Rimborso carburante");
        m.addProperty("idgruppo", 3);
        m.addProperty("idcategoria", 3);
        return confirmation(u, value, refund);
    }

    // Helpers

    private User user(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis()) {
            throw new HttpError(401, "Sessione scaduta, accedere di nuovo");
        }
        return users.get(s.smac);
    }

    private User activeCard(User u) {
        if (!ACTIVE.equals(u.status)) {
            throw new HttpError(403, "Carta bloccata");
        }
        return u;
    }

    private void debit(User u, BigDecimal amount) {
        activeCard(u);
        if (u.saldo.compareTo(amount) < 0) {
            throw new HttpError(400, "Saldo insufficiente");
        }
        u.saldo = u.saldo.subtract(amount);
    }

    private JsonObject tokens(User u) {
        Session s = new Session();
        s.smac = u.smac;
        s.refresh = UUID.randomUUID().toString();
        s.expires = System.currentTimeMillis() + TOKEN_MILLIS;
        String token = UUID.randomUUID().toString();
        sessions.put(token, s);
        refreshTokens.put(s.refresh, u.smac);
        JsonObject r = api("OK", "");
        r.addProperty("token", token);
        r.addProperty("refreshToken", s.refresh);
        r.addProperty("SmacId", String.valueOf(u.smac));
        return r;
    }

    private void endSessions(User u) {
        sessions.values().removeIf(s -> s.smac == u.smac);
        refreshTokens.values().removeIf(smac -> smac == u.smac);
    }

    private Otp newOtp(User u, String kind, JsonObject payload) {
        Otp otp = new Otp();
        otp.kind = kind;
        otp.code = code(u);
        otp.session = UUID.randomUUID().toString();
        otp.expires = System.currentTimeMillis() + OTP_MILLIS;
        otp.payload = payload;
        pending.put(u.smac, otp);
        return otp;
    }

    private String code(User u) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        lastCodes.put(u.smac, code);
        return code;
    }

    private Otp checkOtp(User u, String kind, String code) {
        Otp otp = u == null ? null : pending.get(u.smac);
        boolean ok = otp != null && otp.kind.equals(kind) && otp.code.equals(code.trim())
                && otp.expires >= System.currentTimeMillis();
        return ok ? otp : null;
    }

    private QrCode qr(String call) {
        QrCode qr = qrCodes.get(call.substring(call.lastIndexOf('/') + 1));
        if (qr == null) {
            throw new HttpError(404, "QR non trovato o annullato");
        }
        return qr;
    }

    private JsonObject addMovement(User u, String type, BigDecimal amount, BigDecimal discount, String shop, String operation) {
        JsonObject m = new JsonObject();
        LocalDateTime now = LocalDateTime.now();
        m.addProperty("Orario", ORARIO.format(now));
        m.addProperty("DtPagamentoId", DAY.format(now));
        m.addProperty("TipoProdotto", type);
        m.addProperty("ImportoTotale", amount);
        m.addProperty("Sconto", money(discount));
        m.addProperty("insegna", shop);
        m.addProperty("operazione", operation);
        m.addProperty("TpMov", 2);
        m.addProperty("idcategoria", 0);
        m.addProperty("idgruppo", 0);
        fillMovement(u, m);
        u.movements.add(0, m);
        return m;
    }

    private static void fillMovement(User u, JsonObject m) {
        m.addProperty("SmacId", String.valueOf(u.smac));
        m.addProperty("Pan", "**** **** **** " + u.pan.substring(u.pan.length() - 4));
        if (!m.has("DtRifId")) {
            m.addProperty("DtRifId", string(m, "DtPagamentoId"));
        }
    }

    private JsonObject confirmation(User u, BigDecimal gross, BigDecimal recharged) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("balanceAmt", money(u.saldo));
        receipt.addProperty("grossAmt", money(gross));
        receipt.addProperty("rechargedAmt", money(recharged));
        receipt.addProperty("currency", "EUR");
        JsonObject txRes = new JsonObject();
        txRes.add("customReceipt", receipt);
        return object("txRes", txRes);
    }

    private static BigDecimal amount(JsonElement e) {
        BigDecimal amount = e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString().trim().replace(',', '.'));
        if (amount.signum() <= 0) {
            throw new HttpError(400, "Importo non valido");
        }
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal amount) {
        return String.format(Locale.ITALY, "%.2f", amount);
    }

    private static String fullName(User u) {
        return string(u.profile, "Nome") + " " + string(u.profile, "Cognome");
    }

    private static String maskPhone(User u) {
        String phone = digits(string(u.profile, "Cellulare"));
        return phone.length() < 3 ? "" : "***" + phone.substring(phone.length() - 3);
    }

    private static boolean same(JsonObject a, String fa, JsonObject b, String fb) {
        return !string(b, fb).isBlank() && string(a, fa).trim().equalsIgnoreCase(string(b, fb).trim());
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    /** A field as text; "" when absent or null. */
    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field as a whole number (numbers and digit strings); 0 when absent, null or not a number. */
    private static int integer(JsonObject o, String field) {
        try {
            return new BigDecimal(string(o, field).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray list(List<JsonObject> all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        all.stream().filter(keep).forEach(out::add);
        return out;
    }

    private static JsonObject api(String errore, String messaggio) {
        JsonObject r = new JsonObject();
        r.addProperty("errore", errore);
        r.addProperty("messaggio", messaggio);
        return r;
    }

    private static JsonObject message(String text) {
        return object("message", text);
    }

    private static JsonObject object(String field, Object value) {
        JsonObject r = new JsonObject();
        if (value instanceof JsonElement) {
            r.add(field, (JsonElement) value);
        } else {
            r.addProperty(field, value == null ? null : value.toString());
        }
        return r;
    }
}
