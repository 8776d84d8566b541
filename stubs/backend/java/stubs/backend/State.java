// Stand-in for the app's backend, for tests and local runs: the data file and all state the server keeps.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Catalogue loaded from catalogue.json plus the live state: sessions, members, orders, coupons, wallets, payments. */
final class State {
    static final DateTimeFormatter YMD_HMS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter YMD_HM = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter SCHEDULE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static final class Show {
        String id, movieID, houseID;
        LocalDateTime time;
        Set<String> sold = new HashSet<>();
        int soldCount;
    }

    static final class Wallet {
        String status = "I", pin = "", fullname = "", hkid = "", mobile = "";
        int balance, onHold, pinFails;
        final List<JsonObject> log = new ArrayList<>();
    }

    static final class Member {
        String id, email, password, fbid = "", eName = "", photo = "", mobile = "", dob = "", title = "", gender = "", area = "", hkid = "", maillist = "N";
        String planType = "FREE", emailValidated = "0";
        int points;
        boolean mustReset;
        LocalDateTime reg, upgrade, exp;
        final Wallet wallet = new Wallet();
        /** Membership and activity records: {historyType, historyDate, historyData}. Tickets come from paid orders. */
        final List<JsonObject> history = new ArrayList<>();
        final Map<Integer, Integer> redeemed = new HashMap<>();

        boolean isFree() {
            return "FREE".equals(planType);
        }
    }

    /** channel: the osType the app named when it opened the session. */
    static final class Session {
        String token, memberID, deviceId, channel;
    }

    static final class Order {
        String id, showID, token, memberID, status = "HELD";
        List<String> seats = new ArrayList<>();
        int seatNo, wheelchairNo;
        LocalDateTime heldAt, expires, paidAt;
        // The latest checkout (T5/T7): what the payment covers.
        String pMethod = "", email = "", ptCode = "", txnId = "";
        int amount, normalFee, svAmount, svFee, svHeld, pointsEarned;
        List<Integer> ttCodes = new ArrayList<>();
        List<String> couponIds = new ArrayList<>();
        String entranceQR;

        int ticketCount() {
            return seats.isEmpty() ? seatNo + wheelchairNo : seats.size();
        }
    }

    static final class Coupon {
        int id, campaignID;
        String code, memberID, orderID;
        LocalDateTime issued, expiry, consumed;
    }

    /** A payment taken by the card or Octopus gateway stand-in. kind: ORDER, PLAN or TOPUP. */
    static final class Payment {
        String txnId, kind, ref, memberID, channel, status = "PENDING", payRef = "", octoToken = "", payFrom = "";
        int amount, promoCampaign;
    }

    static final class Citi {
        String orderID, phone = "", card = "", otp = "";
        int attempts;
        boolean activated;
        long redeemedPoints;
    }

    final JsonObject data;
    final JsonObject settings;
    final LocalDate today = LocalDate.now();
    final Map<String, JsonObject> cinemas, houses, movies, movieGroups, versionGroups, ticketTypes, promotions, plans, topups, news;
    final Map<Integer, JsonObject> campaigns = new LinkedHashMap<>();
    final Map<String, Show> shows = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Set<String> approvals = new HashSet<>();
    final Map<String, Citi> citi = new HashMap<>();
    final Map<String, Long> citiPoints = new HashMap<>();
    final Map<Integer, Integer> campaignUsed = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    int latestVersion, minVersion;
    private long seq = 1000;

    /**
     * Loads every catalogue entry, member and coupon from catalogue.json on the class path once,
     * at construction. Sessions, orders, payments and wallets then live only in this object's
     * maps, so a restart goes back to the data file; the app's real backend keeps such records
     * across runs.
     */
    State() {
        try (InputStream in = State.class.getResourceAsStream("/stubs/backend/catalogue.json")) {
            if (in == null) throw new IllegalStateException("catalogue.json not on the class path");
            data = StubBackend.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        settings = data.getAsJsonObject("settings");
        latestVersion = settings.get("latestVersionCode").getAsInt();
        minVersion = settings.get("minVersionCode").getAsInt();
        cinemas = index("cinemas", "cinemaID");
        houses = index("houses", "houseID");
        movies = index("movies", "movieID");
        movieGroups = index("movieGroups", "movieGroupID");
        versionGroups = index("versionGroups", "movieVersionGroupID");
        ticketTypes = index("ticketTypes", "ticketTypeCode");
        promotions = index("ticketPromotions", "pid");
        plans = index("memberPlans", "pid");
        topups = index("topups", "id");
        news = index("news", "id");
        for (JsonElement e : data.getAsJsonArray("campaigns")) campaigns.put(e.getAsJsonObject().get("campaignID").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("shows")) {
            JsonObject b = e.getAsJsonObject();
            int id = b.get("firstShowID").getAsInt();
            for (JsonElement d : b.getAsJsonArray("days")) {
                for (JsonElement t : b.getAsJsonArray("times")) {
                    Show s = new Show();
                    s.id = String.valueOf(id++);
                    s.movieID = str(b, "movieID");
                    s.houseID = str(b, "houseID");
                    // Show times are built at start-up as today plus a day offset and a clock time
                    // from the data file, so the schedule moves with the run date instead of
                    // carrying fixed dates as a real schedule does. For example, day 1 at "19:30"
                    // started on the 10th becomes 19:30 on the 11th.
                    s.time = today.plusDays(d.getAsInt()).atTime(LocalTime.parse(t.getAsString()));
                    if (b.has("sold")) for (JsonElement x : b.getAsJsonArray("sold")) s.sold.add(x.getAsString());
                    s.soldCount = b.has("soldCount") ? b.get("soldCount").getAsInt() : 0;
                    shows.put(s.id, s);
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("members")) loadMember(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = o.get("couponID").getAsInt();
            c.campaignID = o.get("campaignID").getAsInt();
            c.code = str(o, "couponCode");
            c.memberID = o.get("memberID").isJsonNull() ? null : o.get("memberID").getAsString();
            // Coupon issue dates are relative to start-up time, and expiry is issue date plus the
            // campaign's validDays. The same data file therefore gives coupons that are still
            // valid on any run date, rather than the fixed dates real coupons carry.
            c.issued = LocalDateTime.now().plusDays(o.get("issuedDays").getAsInt()).withNano(0);
            c.expiry = c.issued.plusDays(campaigns.get(c.campaignID).get("validDays").getAsInt());
            coupons.put(c.id, c);
        }
    }

    private Map<String, JsonObject> index(String array, String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray(array)) m.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
        return m;
    }

    private void loadMember(JsonObject o) {
        Member m = new Member();
        m.id = str(o, "memberID");
        m.email = str(o, "email");
        m.password = str(o, "password");
        m.fbid = str(o, "fbid");
        m.eName = str(o, "eName");
        m.planType = str(o, "planType");
        m.points = o.get("points").getAsInt();
        m.emailValidated = str(o, "emailValidated");
        m.mobile = str(o, "mobile");
        m.hkid = str(o, "hkid");
        m.dob = str(o, "dob");
        m.title = str(o, "title");
        m.gender = str(o, "gender");
        m.area = str(o, "area");
        m.mustReset = o.has("mustReset") && o.get("mustReset").getAsBoolean();
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        // Registration, upgrade and expiry dates are start-up time plus day offsets from the data
        // file, unlike a real member record with fixed dates. A negative expDays yields a member
        // whose paid plan has already lapsed, so refreshed turns that member back to FREE on first
        // use.
        m.reg = now.plusDays(o.get("regDays").getAsInt());
        addHistory(m, "membership", m.reg, "regDate", 0, null);
        if (o.has("upgradeDays")) {
            m.upgrade = now.plusDays(o.get("upgradeDays").getAsInt());
            addHistory(m, "membership", m.upgrade, "upgradeDate", 0, null);
            addHistory(m, "activities", m.upgrade, "Upgrade", 0, null);
        }
        if (o.has("expDays")) m.exp = now.plusDays(o.get("expDays").getAsInt());
        if (o.has("wallet")) {
            JsonObject w = o.getAsJsonObject("wallet");
            m.wallet.status = str(w, "status");
            m.wallet.pin = str(w, "pin");
            m.wallet.balance = w.get("balance").getAsInt();
            m.wallet.fullname = str(w, "fullname");
            m.wallet.hkid = str(w, "hkid");
            m.wallet.mobile = str(w, "mobile");
            svLog(m, "Activation", str(w, "channel"), null);
        }
        members.put(m.id, m);
    }

    // ---- small helpers -------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A text that is either plain or {"eng":..,"chi":..}. */
    static String tr(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonObject()) return str(e.getAsJsonObject(), lang);
        return e.getAsString();
    }

    static String tr(JsonObject o, String key, String lang) {
        return tr(o.get(key), lang);
    }

    String setting(String key) {
        return str(settings, key);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    String token() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String fmt(LocalDateTime t, DateTimeFormatter f) {
        return t == null ? "" : t.format(f);
    }

    // ---- sessions and members ------------------------------------------------------------------

    Session newSession(String memberID, String deviceId, String channel) {
        Session s = new Session();
        s.token = token();
        s.memberID = memberID;
        s.deviceId = deviceId;
        s.channel = channel;
        sessions.put(s.token, s);
        return s;
    }

    /** The session of header t; 401 when missing or unknown. */
    Session session(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        if (s == null) throw new ApiError(401, "Invalid or missing token");
        return s;
    }

    /** The member of header t; 401 for a guest or an unknown token. */
    Member member(Req r) {
        Session s = session(r);
        if (s.memberID == null) throw new ApiError(401, "Member login required");
        return refreshed(members.get(s.memberID));
    }

    Member memberOrNull(Req r) {
        Session s = r.token == null ? null : sessions.get(r.token);
        return s == null || s.memberID == null ? null : refreshed(members.get(s.memberID));
    }

    Member byEmail(String email) {
        for (Member m : members.values()) if (m.email.equalsIgnoreCase(email)) return m;
        return null;
    }

    /** A paid plan past its expiry date falls back to FREE. */
    Member refreshed(Member m) {
        if (m != null && !m.isFree() && m.exp != null && m.exp.isBefore(LocalDateTime.now())) {
            m.planType = "FREE";
            addHistory(m, "membership", m.exp, "expDate", 0, null);
            addHistory(m, "activities", m.exp, "Downgrade", 0, null);
        }
        return m;
    }

    Member createMember(String email, String password, String fbid, String eName) {
        Member m = new Member();
        m.id = String.valueOf(900100 + members.size());
        while (members.containsKey(m.id)) m.id = String.valueOf(Integer.parseInt(m.id) + 1);
        m.email = email;
        m.password = password == null ? "" : password;
        m.fbid = fbid == null ? "" : fbid;
        m.eName = eName == null ? "" : eName;
        m.reg = LocalDateTime.now().withNano(0);
        members.put(m.id, m);
        addHistory(m, "membership", m.reg, "regDate", 0, null);
        return m;
    }

    void addHistory(Member m, String historyType, LocalDateTime when, String type, int points, JsonObject extra) {
        JsonObject d = extra == null ? new JsonObject() : extra;
        d.addProperty("logID", nextId());
        d.addProperty("memberID", m.id);
        d.addProperty("type", type);
        d.addProperty("historyType", historyType);
        d.addProperty("points", String.valueOf(points));
        d.addProperty("date", fmt(when, YMD_HMS));
        d.addProperty("createDate", fmt(when, YMD_HMS));
        JsonObject h = new JsonObject();
        h.addProperty("historyType", historyType);
        h.addProperty("historyDate", fmt(when, YMD_HMS));
        h.add("historyData", d);
        m.history.add(h);
    }

    /** Appends a wallet movement: type Adjustment/Activation/Movie/TopUp/InfoUpdate/Refund/TopupRefund. */
    void svLog(Member m, String type, String channel, JsonObject info) {
        JsonObject d = new JsonObject();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        d.addProperty("logID", nextId());
        d.addProperty("date", fmt(now, YMD_HMS));
        d.addProperty("memberID", m.id);
        d.addProperty("type", type);
        d.addProperty("channel", channel);
        if (info != null) {
            String key = switch (type) {
                case "Movie", "Refund" -> "movieInfo";
                case "TopUp", "TopupRefund" -> "topupInfo";
                case "InfoUpdate" -> "memberInfo";
                default -> "adjustmentInfo";
            };
            d.add(key, info);
        }
        m.wallet.log.add(d);
    }

    // ---- shows and seats -----------------------------------------------------------------------

    Show show(String id) {
        Show s = shows.get(id);
        if (s == null) throw new ApiError(404, "Show not found");
        return s;
    }

    JsonObject houseOf(Show s) {
        return houses.get(s.houseID);
    }

    boolean freeSeating(Show s) {
        return "Y".equals(str(houseOf(s), "freeSeating"));
    }

    /** Seat codes of the house, row by row ("A1".."A12", "B1"..). */
    List<String> seatCodes(JsonObject house) {
        List<String> out = new ArrayList<>();
        for (char row : str(house, "rows").toCharArray())
            for (int c = 1; c <= house.get("cols").getAsInt(); c++) out.add(row + String.valueOf(c));
        return out;
    }

    Set<String> wheelchairSeats(JsonObject house) {
        Set<String> w = new HashSet<>();
        for (JsonElement e : house.getAsJsonArray("wheelchair")) w.add(e.getAsString());
        return w;
    }

    /** Orders that hold or own seats of the show. */
    List<Order> liveOrders(Show s) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values())
            if (o.showID.equals(s.id) && ("HELD".equals(o.status) || "PAID".equals(o.status))) out.add(o);
        return out;
    }

    Set<String> takenSeats(Show s) {
        Set<String> t = new HashSet<>(s.sold);
        for (Order o : liveOrders(s)) t.addAll(o.seats);
        return t;
    }

    /** {regular, wheelchair} places still free. */
    int[] available(Show s) {
        JsonObject h = houseOf(s);
        Set<String> wheel = wheelchairSeats(h);
        if (freeSeating(s)) {
            int regular = seatCodes(h).size() - wheel.size() - s.soldCount, wc = wheel.size();
            for (Order o : liveOrders(s)) {
                regular -= o.seatNo;
                wc -= o.wheelchairNo;
            }
            return new int[]{Math.max(regular, 0), Math.max(wc, 0)};
        }
        Set<String> taken = takenSeats(s);
        int regular = 0, wc = 0;
        for (String code : seatCodes(h)) {
            if (taken.contains(code)) continue;
            if (wheel.contains(code)) wc++;
            else regular++;
        }
        return new int[]{regular, wc};
    }

    int totalSeats(Show s) {
        return seatCodes(houseOf(s)).size();
    }

    /** A show can be booked until bookingTimeLimit minutes before it starts. */
    boolean bookable(Show s) {
        return LocalDateTime.now().plusMinutes(Integer.parseInt(setting("bookingTimeLimit"))).isBefore(s.time);
    }

    // ---- orders, coupons, payments -------------------------------------------------------------

    /** The order of the path, visible to the token's session (same token or same member). */
    Order order(Req r, String id) {
        Session s = session(r);
        Order o = orders.get(id);
        if (o == null || !(o.token.equals(s.token) || (o.memberID != null && o.memberID.equals(s.memberID))))
            throw new ApiError(404, "Order not found");
        return o;
    }

    /** Ends holds whose time ran out: seats are freed, wallet holds and pending payments dropped. */
    void sweep() {
        LocalDateTime now = LocalDateTime.now();
        for (Order o : orders.values())
            if ("HELD".equals(o.status) && o.expires.isBefore(now)) endHold(o, "EXPIRED");
    }

    void endHold(Order o, String status) {
        o.status = status;
        releaseWalletHold(o);
        for (Payment p : payments.values())
            if ("ORDER".equals(p.kind) && o.id.equals(p.ref) && "PENDING".equals(p.status)) p.status = "CANCELLED";
    }

    void releaseWalletHold(Order o) {
        if (o.svHeld > 0 && o.memberID != null) {
            Wallet w = members.get(o.memberID).wallet;
            w.onHold = Math.max(0, w.onHold - o.svHeld);
        }
        o.svHeld = 0;
    }

    int quotaLeft(JsonObject campaign) {
        int id = campaign.get("campaignID").getAsInt();
        int issued = 0;
        for (Coupon c : coupons.values()) if (c.campaignID == id && !"1".equals(str(campaign, "campaignType"))) issued++;
        return campaign.get("quota").getAsInt() - issued - campaignUsed.getOrDefault(id, 0);
    }

    JsonObject campaignByPromoCoupon(int couponID) {
        for (JsonObject c : campaigns.values()) if (c.has("promoCouponID") && c.get("promoCouponID").getAsInt() == couponID) return c;
        return null;
    }

    Payment newPayment(String kind, String ref, String memberID, int amount, String channel) {
        Payment p = new Payment();
        p.txnId = "88" + nextId();
        p.kind = kind;
        p.ref = ref;
        p.memberID = memberID;
        p.amount = amount;
        p.channel = channel;
        payments.put(p.txnId, p);
        return p;
    }

    /** True when a test approved this payment: by transaction id, Octopus payRef, or the order of a ticket payment. */
    boolean approved(Payment p) {
        return approvals.contains(p.txnId) || approvals.contains(p.payRef) || "ORDER".equals(p.kind) && approvals.contains(p.ref);
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }
}
