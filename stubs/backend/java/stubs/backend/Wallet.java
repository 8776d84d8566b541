// Stand-in for the app's backend, for tests and local runs: the member's wallet (store value).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.State.Member;
import stubs.backend.State.Payment;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/** Wallet status, SMS OTP, activation, account update, PIN check, top-up list and payment, transaction history. */
final class Wallet {
    private Wallet() {}

    static void register(StubBackend b) {
        b.route("POST", "api/storevalue/account/status", Wallet::status);
        b.route("POST", "api/storevalue/account/OTP", Wallet::otp);
        b.route("POST", "api/storevalue/account/activation", (st, r) -> activateOrUpdate(st, r, true));
        b.route("POST", "api/storevalue/account/update", (st, r) -> activateOrUpdate(st, r, false));
        b.route("POST", "api/storevalue/account/verifyPin", Wallet::verifyPin);
        b.route("GET", "api/storevalue/topup/list", Wallet::topups);
        b.route("POST", "api/storevalue/topup/([^/]+)/([^/]+)/octo3Payment", Wallet::topupPayment);
        b.route("GET", "api/storevalue/transaction/history", Wallet::history);
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static Object status(State st, Req r) {
        State.Wallet w = st.member(r).wallet;
        JsonObject d = new JsonObject();
        d.addProperty("status", w.status);
        d.addProperty("storeValue", String.valueOf(w.balance));
        d.addProperty("onHoldStoreValue", String.valueOf(w.onHold));
        d.addProperty("availableStoreValue", String.valueOf(w.balance - w.onHold));
        return ok("OK", d);
    }

    static Object otp(State st, Req r) {
        st.member(r);
        String mobile = r.s("mobile");
        if (!mobile.matches("\\d{8}")) throw new ApiError(400, "Mobile number must have 8 digits");
        st.otps.put(mobile, st.digits(6));
        return ok("OTP sent by SMS", null);
    }

    /** Checks the PIN of an active wallet; 3 wrong PINs lock it. */
    static void checkPin(State st, Member m, String pin) {
        State.Wallet w = m.wallet;
        if ("I".equals(w.status)) throw new ApiError(400, "Wallet is not activated");
        if ("L".equals(w.status)) throw new ApiError(400, "Wallet is locked");
        if (!w.pin.equals(pin)) {
            w.pinFails++;
            if (w.pinFails >= st.settings.get("pinMaxRetry").getAsInt()) {
                w.status = "L";
                throw new ApiError(400, "Wallet is locked after too many wrong PINs");
            }
            throw new ApiError(400, "Invalid pin");
        }
        w.pinFails = 0;
    }

    static Object activateOrUpdate(State st, Req r, boolean activate) {
        Member m = st.member(r);
        State.Wallet w = m.wallet;
        if (!r.s("memberID").isEmpty() && !r.s("memberID").equals(m.id)) throw new ApiError(403, "memberID does not match the token");
        if (activate && !"I".equals(w.status)) throw new ApiError(400, "Wallet is already activated");
        if (!activate && "I".equals(w.status)) throw new ApiError(400, "Wallet is not activated");
        if (!activate && "L".equals(w.status)) throw new ApiError(400, "Wallet is locked");
        String name = r.s("fullname").trim(), hkid = r.s("hkid").trim(), mobile = r.s("mobile").trim(), pin = r.s("pin"), otp = r.s("otp");
        if (name.isEmpty() || hkid.length() < 4) throw new ApiError(400, "Full name and identity digits are required");
        if (!mobile.matches("\\d{8}")) throw new ApiError(400, "Mobile number must have 8 digits");
        if (activate || !pin.isEmpty()) if (!pin.matches("\\d{6}")) throw new ApiError(400, "PIN must have 6 digits");
        for (Member other : st.members.values())
            if (other != m && !"I".equals(other.wallet.status) && mobile.equals(other.wallet.mobile)) throw new ApiError(409, "Mobile number already registered");
        if (!otp.equals(st.otps.get(mobile))) throw new ApiError(406, "Invalid OTP");
        st.otps.remove(mobile);
        JsonObject info = new JsonObject();
        info.addProperty("oldName", w.fullname);
        info.addProperty("newName", name);
        info.addProperty("oldHKID", w.hkid);
        info.addProperty("newHKID", hkid);
        info.addProperty("oldMobile", w.mobile);
        info.addProperty("newMobile", mobile);
        info.addProperty("isPinChange", pin.isEmpty() || pin.equals(w.pin) ? "N" : "Y");
        w.fullname = name;
        w.hkid = hkid;
        w.mobile = mobile;
        if (!pin.isEmpty()) w.pin = pin;
        w.pinFails = 0;
        m.eName = name;
        m.hkid = hkid;
        m.mobile = mobile;
        if (activate) {
            w.status = "A";
            st.svLog(m, "Activation", st.session(r).channel, null);
        } else {
            st.svLog(m, "InfoUpdate", st.session(r).channel, info);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", activate ? "Wallet activated" : "Wallet updated");
        o.addProperty("data", m.id);
        return o;
    }

    static Object verifyPin(State st, Req r) {
        checkPin(st, st.member(r), r.s("pin"));
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "OK");
        return o;
    }

    static Object topups(State st, Req r) {
        st.session(r);
        JsonArray list = new JsonArray();
        for (JsonObject t : st.topups.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", State.str(t, "id"));
            o.addProperty("name", State.tr(t, "name", r.lang()));
            o.addProperty("topupValue", State.str(t, "topupValue"));
            o.addProperty("saleAmount", State.str(t, "saleAmount"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("topupList", list);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "OK");
        o.add("data", d);
        return o;
    }

    static Object topupPayment(State st, Req r) {
        Member m = st.member(r);
        JsonObject t = st.topups.get(r.g(1));
        if (t == null) throw new ApiError(404, "Top-up not found");
        if (!"A".equals(m.wallet.status)) throw new ApiError(400, "Wallet is not active");
        if (!r.s("memberID").isEmpty() && !r.s("memberID").equals(m.id)) throw new ApiError(403, "memberID does not match the token");
        int sale = Integer.parseInt(State.str(t, "saleAmount"));
        if (r.i("amount", -1) != sale) throw new ApiError(400, "Amount does not match the top-up price " + sale);
        Payment p = st.newPayment("TOPUP", State.str(t, "id"), m.id, sale, "card");
        p.payFrom = r.g(2);
        return Gateways.octo3Item(st, r, p, m.email, m.eName, r.s("pMethod"), "Wallet top-up " + State.tr(t, "name", "eng"));
    }

    /** Adds a paid top-up to the wallet. */
    static void applyTopup(State st, Payment p) {
        Member m = st.members.get(p.memberID);
        JsonObject t = st.topups.get(p.ref);
        int value = Integer.parseInt(State.str(t, "topupValue")), start = m.wallet.balance;
        m.wallet.balance += value;
        JsonObject info = new JsonObject();
        info.addProperty("orderID", p.txnId);
        info.addProperty("saleAmount", State.str(t, "saleAmount"));
        info.addProperty("startValue", String.valueOf(start));
        info.addProperty("topupValue", String.valueOf(value));
        info.addProperty("balanceValue", String.valueOf(m.wallet.balance));
        info.addProperty("payType", "card");
        st.svLog(m, "TopUp", p.payFrom, info);
    }

    static Object history(State st, Req r) {
        Member m = st.member(r);
        LocalDate from, to;
        try {
            from = r.q("startDate").isEmpty() ? LocalDate.MIN : LocalDate.parse(r.q("startDate"));
            to = r.q("endDate").isEmpty() ? LocalDate.MAX : LocalDate.parse(r.q("endDate"));
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Dates must be yyyy-MM-dd");
        }
        int length = r.q("length").isEmpty() ? 50 : Integer.parseInt(r.q("length"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = m.wallet.log.size() - 1; i >= 0 && rows.size() < length; i--) {
            JsonObject d = m.wallet.log.get(i);
            LocalDate day = LocalDate.parse(State.str(d, "date").substring(0, 10));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            JsonObject h = new JsonObject();
            h.addProperty("historyType", State.str(d, "type"));
            h.addProperty("historyDate", State.str(d, "date"));
            h.add("historyData", d);
            rows.add(h);
        }
        JsonObject data = new JsonObject();
        data.add("historys", State.arr(rows));
        return ok("OK", data);
    }
}
