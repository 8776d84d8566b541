// Stand-in for the app's backend, for tests and local runs. Not a real service: state lives in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;
import stubs.backend.Web.Resp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-process stand-in for the app's REST backend (membership, catalogue, booking, e-coupons, wallet,
 * bank points, web pages, images) and for the payment gateways the app talks to.
 *
 * <p>Base URL: {@code http://127.0.0.1:<port>/} (default port 8480); every path of the app's API is
 * relative to it. Paths served besides the app's API:
 * <ul>
 *   <li>{@code POST gateway/card} - card payment gateway: takes the form the payment web view posts
 *       and redirects to {@code webview/octo3/return?order_id=..&response_code=..&txn_id=..}
 *       (response_code 0 only for a payment a test approved, else 1). The URL has no "webview" in it,
 *       so the app opens it in its payment web view.</li>
 *   <li>{@code GET webview/octo3/return} - the page the card gateway returns to.</li>
 *   <li>{@code POST gateway/octopus} - Octopus gateway (form-urlencoded actionType
 *       GenOctopusToken / QueryOctopusOrder / CancelOctopusToken); point the Octopus ApiLink (test and
 *       production) at {@code http://127.0.0.1:8480/gateway/octopus}. Query answers "0" (paid) only for
 *       a payment a test approved, else "1".</li>
 *   <li>{@code webview/seatPlan.php} - seat map page; {@code images/*}, {@code webview/images/*} -
 *       placeholder images; {@code en|tc/site/*}, {@code en|tc/ticketing/diamondtnc} - web pages.</li>
 * </ul>
 *
 * <p>Test hooks (what a person would do outside the app): {@link #approvePayment}, {@link #lastOtp},
 * {@link #addMember}, {@link #confirmEmail}, {@link #setAppVersions}, {@link #reset}.
 */
public final class StubBackend {
    interface Handler {
        Object handle(State st, Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Object lock = new Object();
    private final HttpServer server;
    private final ExecutorService pool;
    private State st;

    private StubBackend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        st = new State();
        Membership.register(this);
        Catalogue.register(this);
        Booking.register(this);
        Coupons.register(this);
        Wallet.register(this);
        Gateways.register(this);
        Pages.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with daemon threads. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("Backend stand-in listening on " + b.baseUrl());
        Thread.currentThread().join();
    }

    // ---- test hooks ----------------------------------------------------------------------------

    /**
     * A bank or Octopus approving one payment: by card transaction id (txn_id), Octopus payRef, or
     * the order id of a ticket payment. May be called before the payment starts. A pending Octopus
     * payment becomes paid at once; a card payment is paid when its form reaches the gateway.
     */
    public void approvePayment(String orderOrTxnId) {
        synchronized (lock) {
            st.sweep();
            st.approvals.add(orderOrTxnId);
            for (State.Payment p : new ArrayList<>(st.payments.values()))
                if ("octopus".equals(p.channel) && Gateways.stillPayable(st, p) && st.approved(p)) Gateways.settle(st, p);
        }
    }

    /** The last one-time password sent by SMS to this mobile number (wallet or bank points), or null. */
    public String lastOtp(String mobile) {
        synchronized (lock) {
            return st.otps.get(mobile);
        }
    }

    /** Adds a FREE member with a validated email; returns the member ID. */
    public String addMember(String email, String password) {
        return addMember(email, password, null, "FREE", 0);
    }

    /** Adds a member (planType FREE, VIP, Elite or VVIP-A; fbid may be null); returns the member ID. */
    public String addMember(String email, String password, String fbid, String planType, int points) {
        synchronized (lock) {
            if (st.byEmail(email) != null) throw new IllegalArgumentException("Email in use: " + email);
            State.Member m = st.createMember(email, password, fbid, email);
            m.planType = planType;
            m.points = points;
            m.emailValidated = "1";
            if (!m.isFree()) {
                m.upgrade = m.reg;
                m.exp = m.reg.plusYears(1);
            }
            return m.id;
        }
    }

    /** The member clicking the link of the validation email. */
    public void confirmEmail(String email) {
        synchronized (lock) {
            State.Member m = st.byEmail(email);
            if (m == null) throw new IllegalArgumentException("No member " + email);
            m.emailValidated = "1";
        }
    }

    /** Version codes for the upgrade check: below min = forced upgrade, below latest = optional. */
    public void setAppVersions(int latestVersionCode, int minVersionCode) {
        synchronized (lock) {
            st.latestVersion = latestVersionCode;
            st.minVersion = minVersionCode;
        }
    }

    /** Drops all state (sessions, orders, new members, payments) and reloads the data file. */
    public void reset() {
        synchronized (lock) {
            st = new State();
        }
    }

    // ---- routing -------------------------------------------------------------------------------

    /** Registers a route; the pattern matches the whole raw path (no leading slash), groups are URL-decoded. */
    void route(String method, String regex, Handler h) {
        routes.add(new Route(method, Pattern.compile(regex), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        String base = "http://127.0.0.1:" + port() + "/";
        try {
            Req r = new Req(ex);
            base = r.base;
            synchronized (lock) {
                st.sweep();
                result = dispatch(r);
            }
        } catch (ApiError e) {
            result = e;
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiError(500, "Internal error: " + e);
        }
        try {
            write(ex, result, base);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method) && !("GET".equals(route.method) && "HEAD".equals(r.method))) continue;
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) r.groups[i] = m.group(i + 1) == null ? "" : Web.decode(m.group(i + 1));
            return route.handler.handle(st, r);
        }
        throw pathKnown ? new ApiError(405, "Method not allowed") : new ApiError(404, "Not found: " + r.path);
    }

    private static void write(HttpExchange ex, Object result, String base) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        if (result == null) {
            ex.sendResponseHeaders(204, -1);
            return;
        } else if (result instanceof Resp resp) {
            status = resp.status;
            type = resp.type;
            body = resp.body;
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            if (type.startsWith("text/")) body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        } else if (result instanceof ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            JsonObject o = new JsonObject();
            o.add("error", err);
            o.add("exception", err.deepCopy());
            body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonElement json = result instanceof JsonElement j ? j : result instanceof String s ? new JsonPrimitive(s) : GSON.toJsonTree(result);
            body = GSON.toJson(json).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
