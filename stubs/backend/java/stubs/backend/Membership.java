// Stand-in for the app's backend, for tests and local runs: membership endpoints (tokens, login, members, plans, history).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.backend.State.Member;
import stubs.backend.State.Order;
import stubs.backend.State.Payment;
import stubs.backend.State.Session;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Guest tokens, email and Facebook login, member create/read/update, plans, VIP payment, history. */
final class Membership {
    private Membership() {}

    static void register(StubBackend b) {
        b.route("GET", "api/membership/device/([^/]*)/([^/]*)", Membership::forceUpgrade);
        b.route("POST", "api/membership/guest/token", Membership::guestToken);
        b.route("POST", "api/membership/login/(?:reset)?", Membership::loginEmail);
        b.route("POST", "api/membership/login/fb", Membership::loginFacebook);
        b.route("POST", "api/membership/member/create", Membership::create);
        b.route("GET", "api/membership/member/plan", Membership::plans);
        b.route("GET", "api/membership/member/verifyPromo", Membership::verifyPromo);
        b.route("GET", "api/membership/member/forgetPassword/([^/]*)", Membership::forgetPassword);
        b.route("GET", "api/membership/member/history/(\\d+)/(\\d+)", Membership::history);
        b.route("GET", "api/membership/member", (st, r) -> memberJson(st.member(r)));
        b.route("POST", "api/membership/member/", Membership::update);
        b.route("POST", "api/transaction/member/plan/([^/]+)/([^/]+)/octo3Payment", Membership::planPayment);
    }

    /** Member as the app reads it (api/responseitem/Member.java). */
    static JsonObject memberJson(Member m) {
        boolean free = m.isFree();
        JsonObject o = new JsonObject();
        o.addProperty("memberID", m.id);
        o.addProperty("email", m.email);
        o.addProperty("username", m.email);
        o.addProperty("eName", m.eName);
        o.addProperty("cName", "");
        o.addProperty("photo", m.photo);
        o.addProperty("mobile", m.mobile);
        o.addProperty("dob", m.dob);
        o.addProperty("planType", m.planType);
        o.addProperty("isFree", free ? "1" : "0");
        o.addProperty("points", String.valueOf(m.points));
        o.addProperty("emailValidated", m.emailValidated);
        boolean renewable = !free && m.exp != null && m.exp.isBefore(LocalDateTime.now().plusDays(60));
        o.addProperty("needRenew", renewable ? 1 : 0);
        o.addProperty("hasRenewal", !free && !"VVIP-A".equals(m.planType) ? "1" : "0");
        o.addProperty("regDate", State.fmt(m.reg, State.YMD_HM));
        o.addProperty("upgradeDate", State.fmt(m.upgrade, State.YMD_HM));
        o.addProperty("expDate", free ? "" : State.fmt(m.exp, State.YMD_HM));
        o.addProperty("title", m.title);
        o.addProperty("gender", m.gender);
        o.addProperty("area", m.area);
        o.addProperty("hkid", m.hkid);
        o.addProperty("maillist", m.maillist);
        o.addProperty("fbid", m.fbid);
        o.addProperty("hasPassword", m.password.isEmpty() ? "0" : "1");
        o.addProperty("selfRegistration", "1");
        o.addProperty("status", "A");
        o.addProperty("storeValue", String.valueOf(m.wallet.balance));
        o.addProperty("onHoldStoreValue", String.valueOf(m.wallet.onHold));
        o.addProperty("availableStoreValue", String.valueOf(m.wallet.balance - m.wallet.onHold));
        return o;
    }

    static JsonObject loginJson(Session s, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("loginToken", s.token);
        o.add("member", memberJson(m));
        return o;
    }

    static Object forceUpgrade(State st, Req r) {
        int version;
        try {
            version = Integer.parseInt(r.g(2));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Version code must be a number");
        }
        if (version >= st.latestVersion && version >= st.minVersion) return null;
        JsonObject o = new JsonObject();
        o.addProperty("update", version < st.minVersion ? "true" : "false");
        o.addProperty("url", st.setting("storeUrl"));
        return o;
    }

    static Object guestToken(State st, Req r) {
        String device = r.s("deviceIdentifier");
        if (device.isEmpty()) throw new ApiError(400, "deviceIdentifier is required");
        if (!State.sha256(device).equalsIgnoreCase(String.valueOf(r.header("k"))))
            throw new ApiError(401, "Invalid key for this device");
        JsonObject o = new JsonObject();
        o.addProperty("token", st.newSession(null, device, r.s("osType")).token);
        return o;
    }

    static Object loginEmail(State st, Req r) {
        Member m = st.refreshed(st.byEmail(r.s("username")));
        if (m == null || m.password.isEmpty() || !m.password.equals(r.s("password")))
            throw new ApiError(404, "Invalid email or password");
        if (m.mustReset) throw new ApiError(409, "Password must be reset");
        return loginJson(st.newSession(m.id, r.s("deviceIdentifier"), r.s("osType")), m);
    }

    static Object loginFacebook(State st, Req r) {
        String key = r.s("key");
        for (Member m : st.members.values())
            if (!m.fbid.isEmpty() && State.sha256(m.fbid).equalsIgnoreCase(key))
                return loginJson(st.newSession(m.id, r.s("deviceIdentifier"), r.s("osType")), st.refreshed(m));
        throw new ApiError(404, "Facebook account not registered");
    }

    static Object create(State st, Req r) {
        String email = r.s("email").trim(), fbid = r.s("fbid"), password = r.s("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Invalid Email address");
        if (st.byEmail(email) != null) throw new ApiError(409, "Email already in use");
        if (fbid.isEmpty() && password.length() < 6) throw new ApiError(400, "Password must have at least 6 characters");
        for (Member other : st.members.values())
            if (!fbid.isEmpty() && fbid.equals(other.fbid)) throw new ApiError(409, "Facebook account already registered");
        Member m = st.createMember(email, password, fbid, r.s("eName"));
        m.dob = r.s("dob");
        m.photo = r.s("photo");
        m.emailValidated = fbid.isEmpty() ? "0" : "1";
        Session guest = r.token == null ? null : st.sessions.get(r.token);
        Session s = st.newSession(m.id, null, guest == null ? "" : guest.channel);
        return loginJson(s, m);
    }

    static Object update(State st, Req r) {
        Member m = st.member(r);
        String email = r.s("email").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(m.email)) {
            Member other = st.byEmail(email);
            if (other != null) throw new ApiError(409, "Email already in use");
            m.email = email;
            m.emailValidated = "0";
        }
        String oldPw = r.s("oldPassword"), newPw = r.s("newPassword");
        if (!newPw.isEmpty()) {
            if (!m.password.isEmpty() && !m.password.equals(oldPw)) throw new ApiError(400, "Old password is incorrect");
            if (newPw.length() < 6) throw new ApiError(400, "Password must have at least 6 characters");
            m.password = newPw;
            m.mustReset = false;
        } else if (!oldPw.isEmpty() && !m.password.equals(oldPw)) {
            throw new ApiError(400, "Old password is incorrect");
        }
        if (r.body.has("eName")) m.eName = r.s("eName");
        if (r.body.has("gender")) m.gender = r.s("gender");
        if (r.body.has("title")) m.title = r.s("title");
        if (r.body.has("area")) m.area = r.s("area");
        if (r.body.has("mobile")) m.mobile = r.s("mobile");
        if (r.body.has("maillist")) m.maillist = r.s("maillist");
        if (r.body.has("dob")) m.dob = r.s("dob").matches("\\d{2}-\\d{2}") ? "1904-" + r.s("dob") : r.s("dob"); // the VIP forms send MM-dd
        return memberJson(m);
    }

    static Object forgetPassword(State st, Req r) {
        if (st.byEmail(r.g(1)) == null) throw new ApiError(404, "Email not registered");
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "eng".equals(r.lang()) ? "A reset link was sent to your email" : "重設連結已發送到你的電郵");
        return o;
    }

    static Object plans(State st, Req r) {
        st.session(r);
        JsonArray a = new JsonArray();
        for (JsonObject p : st.plans.values()) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"pid", "name", "charge", "discountid", "pricelvl", "status"}) o.addProperty(k, State.str(p, k));
            o.addProperty("description", State.tr(p, "description", r.lang()));
            o.addProperty("cdate", State.fmt(st.today.atStartOfDay(), State.YMD_HMS));
            o.addProperty("lastmod", State.fmt(st.today.atStartOfDay(), State.YMD_HMS));
            a.add(o);
        }
        return a;
    }

    /** The upgrade promo campaign for the code, usable by this member; 404 otherwise. */
    static JsonObject upgradePromo(State st, Member m, String promoType, String code) {
        for (JsonObject c : st.campaigns.values()) {
            if (!promoType.equals(State.str(c, "promoType")) || !State.str(c, "promotionCode").equalsIgnoreCase(code)) continue;
            int id = c.get("campaignID").getAsInt();
            if (st.quotaLeft(c) <= 0) throw new ApiError(404, "Promo code fully used");
            if (m.redeemed.getOrDefault(id, 0) >= c.get("limitPerAcc").getAsInt()) throw new ApiError(404, "Promo code already used");
            return c;
        }
        throw new ApiError(404, "Invalid promo code");
    }

    static Object verifyPromo(State st, Req r) {
        Member m = st.member(r);
        String type = r.q("promoType").isEmpty() ? "upgrade" : r.q("promoType");
        JsonObject c = upgradePromo(st, m, type, r.q("promoCode"));
        JsonObject resp = new JsonObject();
        resp.addProperty("code", "200");
        resp.addProperty("message", "OK");
        resp.add("data", Coupons.campaignCoupon(st, c, r.lang(), m));
        JsonObject o = new JsonObject();
        o.add("response", resp);
        return o;
    }

    static Object planPayment(State st, Req r) {
        Member m = st.member(r);
        JsonObject plan = st.plans.get(r.g(1));
        if (plan == null) throw new ApiError(404, "Plan not found");
        if (!r.s("memberID").isEmpty() && !r.s("memberID").equals(m.id)) throw new ApiError(403, "memberID does not match the token");
        if (!m.isFree() && (m.exp == null || m.exp.isAfter(LocalDateTime.now().plusDays(60))))
            throw new ApiError(409, "Membership is not due for renewal");
        int price = Integer.parseInt(State.str(plan, "charge"));
        if (r.i("amount", -1) != price) throw new ApiError(400, "Amount does not match the plan price " + price);
        JsonObject promo = null;
        if (!r.s("promoCode").isEmpty()) {
            promo = upgradePromo(st, m, "upgrade", r.s("promoCode"));
            price = Integer.parseInt(State.str(promo, "discountedPrice"));
        }
        Payment p = st.newPayment("PLAN", State.str(plan, "pid"), m.id, price, "card");
        if (promo != null) p.promoCampaign = promo.get("campaignID").getAsInt();
        return Gateways.octo3Item(st, r, p, m.email, m.eName, r.s("pMethod"), "Membership " + State.str(plan, "name"));
    }

    /** Applies a paid VIP plan: join or renew. */
    static void applyPlan(State st, Payment p) {
        Member m = st.members.get(p.memberID);
        JsonObject plan = st.plans.get(p.ref);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        boolean renewal = !m.isFree();
        LocalDateTime from = renewal && m.exp != null && m.exp.isAfter(now) ? m.exp : now;
        m.planType = State.str(plan, "planType");
        m.upgrade = now;
        m.exp = from.plusMonths(plan.get("months").getAsInt());
        if (p.promoCampaign != 0) {
            st.campaignUsed.merge(p.promoCampaign, 1, Integer::sum);
            m.redeemed.merge(p.promoCampaign, 1, Integer::sum);
        }
        st.addHistory(m, "membership", now, "upgradeDate", 0, null);
        st.addHistory(m, "activities", now, renewal ? "Renewal" : "Upgrade", 0, null);
    }

    static Object history(State st, Req r) {
        Member m = st.member(r);
        String type = r.q("type");
        List<JsonObject> all = new ArrayList<>(m.history);
        for (Order o : st.orders.values())
            if (m.id.equals(o.memberID) && "PAID".equals(o.status)) all.add(Booking.ticketHistory(st, o, r.lang()));
        all.removeIf(h -> !type.isEmpty() && !type.equalsIgnoreCase(State.str(h, "historyType")));
        all.sort(Comparator.comparing((JsonObject h) -> State.str(h, "historyDate")).reversed());
        int offset = Integer.parseInt(r.g(1)), length = Integer.parseInt(r.g(2));
        if (offset >= all.size() || length == 0) throw new ApiError(404, "No record found");
        JsonObject o = new JsonObject();
        o.add("historys", State.arr(all.subList(offset, Math.min(all.size(), offset + length))));
        return o;
    }
}
