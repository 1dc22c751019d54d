// Stand-in for the app's REST backend (the server behind data/network/ApiService.kt and the two
// card web pages). It runs on a localhost port, keeps its state in memory, seeded from
// stubs/backend/seed.json, and computes every answer from that state and the request.
// Payment gateways answer "unpaid" unless a test calls setPaymentsApproved(true).
// SMS/e-mail codes are printed to stdout instead of being sent.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** Card pages: Config.Resources.addNewCard(userId) = baseUrl + ADD_CARD_PATH + userId + "/". */
    public static final String ADD_CARD_PATH = "stub/payments/add-card/";
    /** Config.Resources.cardPayment3DSecure() = baseUrl + CARD_3DS_PATH (form POST). */
    public static final String CARD_3DS_PATH = "stub/payments/3ds/";

    interface H { Res h(Req r, String[] p) throws Exception; }

    private static final class Route {
        final String method;
        final Pattern p;
        final H h;

        Route(String method, Pattern p, H h) { this.method = method; this.p = p; this.h = h; }
    }

    final State st;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    volatile boolean paymentsApproved;

    private BackendServer(int port, String seedPath) throws IOException {
        st = new State(this, loadSeed(seedPath));
        Accounts.routes(this);
        Catalog.routes(this);
        Baskets.routes(this);
        Orders.routes(this);
        Wallet.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the given port (0 = any free port) with the seed at stubs/backend/seed.json. */
    public static BackendServer start(int port) {
        return start(port, System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    public static BackendServer start(int port, String seedPath) {
        try {
            return new BackendServer(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Billing switch: card, 3-D Secure, wallets and bank answer unpaid until set to true. */
    public void setPaymentsApproved(boolean approved) { paymentsApproved = approved; }

    /** The last phone OTP issued for a phone number (any format) or e-mail, or null. */
    public String lastOtp(String phoneOrEmail) {
        synchronized (st) { return st.otps.get(State.key(phoneOrEmail)); }
    }

    /** The last forgot-password code issued for a phone number or e-mail, or null. */
    public String lastResetCode(String phoneOrEmail) {
        synchronized (st) { return st.resetCodes.get(State.key(phoneOrEmail)); }
    }

    /** Seconds an order spends in each tracking state (default 60; 0 = delivered at once). */
    public void setOrderStepSeconds(long seconds) {
        synchronized (st) { st.stepSec = seconds; }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : System.getProperty("backend.seed", "stubs/backend/seed.json"));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    void on(String method, String regex, H h) {
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    private static JsonObject loadSeed(String path) throws IOException {
        Path p = Paths.get(path);
        if (Files.exists(p)) return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed file not found: " + p.toAbsolutePath());
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res = null;
        try {
            Req r = new Req(this, ex);
            for (Route rt : routes) {
                Matcher m = rt.p.matcher(r.path);
                if (!rt.method.equals(r.method) || !m.matches()) continue;
                String[] g = new String[m.groupCount()];
                for (int i = 0; i < g.length; i++) g[i] = m.group(i + 1);
                synchronized (st) { res = rt.h.h(r, g); }
                break;
            }
            if (res == null) res = Res.err(404, "Not found: " + r.method + " " + r.path);
        } catch (Halt h) {
            res = h.res;
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.err(500, String.valueOf(e));
        }
        ex.getResponseHeaders().add("Content-Type", res.type);
        for (String c : res.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(res.body); }
    }
}
