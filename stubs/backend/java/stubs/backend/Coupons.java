// Stand-in for the app's backend, for tests and local runs: e-coupons, coupon codes, promo codes and point redemption.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.State.Coupon;
import stubs.backend.State.Member;
import stubs.backend.State.Show;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Campaign types of the data file: "1" coupon code (one code per coupon, or a shared promotionCode),
 * "3" e-coupon bought with points, "4" promo code (one shared code, quota per campaign).
 */
final class Coupons {
    private Coupons() {}

    static void register(StubBackend b) {
        b.route("GET", "api/ticketing/coupon/get_list", Coupons::list);
        b.route("GET", "api/ticketing/coupon/get_point_redeem_list", Coupons::redeemList);
        b.route("POST", "api/ticketing/coupon/pointRedeem", Coupons::redeem);
    }

    /** Fields shared by issued coupons and campaign entries (api/responseitem/ECoupon.kt). */
    private static JsonObject base(State st, JsonObject c, String lang, LocalDateTime expiry) {
        JsonObject o = new JsonObject();
        o.addProperty("campaignID", c.get("campaignID").getAsInt());
        o.addProperty("campaignCode", State.str(c, "campaignCode"));
        for (String k : new String[]{"name", "desc", "instruction", "tnc"}) o.addProperty(k, State.tr(c, k, lang));
        for (String k : new String[]{"couponImage", "memberPointEligible", "canUseWithOther", "couponType", "campaignType", "campaignTypeName", "campaignAmount"})
            o.addProperty(k, State.str(c, k));
        o.addProperty("couponBanner", State.str(c, "couponImage"));
        o.addProperty("pointsRequired", c.get("pointsRequired").getAsInt());
        o.addProperty("limitPerTran", c.get("limitPerTran").getAsInt());
        o.addProperty("limitPerAcc", c.get("limitPerAcc").getAsInt());
        o.addProperty("cinemaID", c.get("cinemaID").getAsInt());
        o.addProperty("channel", "app");
        o.addProperty("physicalItem", "N");
        o.addProperty("promotionUrl", "");
        o.addProperty("discountedPrice", c.has("discountedPrice") ? State.str(c, "discountedPrice") : null);
        o.addProperty("createDate", State.fmt(st.today.minusDays(30).atStartOfDay(), State.YMD_HM));
        o.addProperty("validDate", State.fmt(st.today.minusDays(30).atStartOfDay(), State.YMD_HM));
        o.addProperty("expiryDate", State.fmt(expiry, State.YMD_HM));
        o.addProperty("actualExpiryDate", State.fmt(expiry, State.YMD_HM));
        o.addProperty("couponExpiryDate", State.fmt(expiry, State.YMD_HM));
        o.addProperty("isClicked", false);
        o.addProperty("quantity", 1);
        o.addProperty("redeemQuantity", 0);
        return o;
    }

    /** An issued coupon. */
    static JsonObject couponJson(State st, Coupon cp, String lang) {
        JsonObject c = st.campaigns.get(cp.campaignID);
        JsonObject o = base(st, c, lang, cp.expiry);
        boolean usable = cp.consumed == null && cp.expiry.isAfter(LocalDateTime.now());
        o.addProperty("couponID", cp.id);
        o.addProperty("couponCode", cp.code);
        o.addProperty("promotionCode", State.str(c, "promotionCode").isEmpty() ? null : State.str(c, "promotionCode"));
        o.addProperty("validDate", State.fmt(cp.issued, State.YMD_HM));
        o.addProperty("createDate", State.fmt(cp.issued, State.YMD_HM));
        o.addProperty("consumedDate", cp.consumed == null ? null : State.fmt(cp.consumed, State.YMD_HM));
        o.addProperty("status", cp.consumed != null ? "U" : usable ? "A" : "E");
        o.addProperty("quotaLeft", usable ? 1 : 0);
        o.addProperty("maxQty", 1);
        return o;
    }

    /** A campaign as an entry: a promo code to apply, or an e-coupon to buy with points. */
    static JsonObject campaignCoupon(State st, JsonObject c, String lang, Member m) {
        JsonObject o = base(st, c, lang, st.today.plusDays(c.get("validDays").getAsInt()).atTime(23, 59));
        int left = st.quotaLeft(c), id = c.get("campaignID").getAsInt();
        o.addProperty("couponID", c.has("promoCouponID") ? c.get("promoCouponID").getAsInt() : 0);
        o.addProperty("promotionCode", State.str(c, "promotionCode").isEmpty() ? null : State.str(c, "promotionCode"));
        o.addProperty("status", "A");
        o.addProperty("quotaLeft", Math.max(left, 0));
        int max = Math.min(c.get("limitPerTran").getAsInt(), left);
        if (m != null) max = Math.min(max, c.get("limitPerAcc").getAsInt() - m.redeemed.getOrDefault(id, 0));
        if (m != null && c.get("pointsRequired").getAsInt() > 0) max = Math.min(max, m.points / c.get("pointsRequired").getAsInt());
        o.addProperty("maxQty", Math.max(max, 0));
        o.addProperty("quantity", 0);
        return o;
    }

    static boolean appliesTo(State st, JsonObject campaign, Show s) {
        int cinema = campaign.get("cinemaID").getAsInt();
        return cinema == 0 || String.valueOf(cinema).equals(State.str(st.houseOf(s), "cinemaID"));
    }

    /** E1 (member's coupons) and T2 (coupons for a show, or the ones matching a promo or coupon code). */
    static Object list(State st, Req r) {
        st.session(r);
        Member m = st.memberOrNull(r);
        String memberID = r.q("memberID"), lang = r.lang();
        if (!memberID.isEmpty() && (m == null || !memberID.equals(m.id))) throw new ApiError(403, "memberID does not match the token");
        boolean validOnly = "1".equals(r.q("excluseInvalid"));
        String code = r.q("promoCode").trim();
        List<JsonObject> out = new ArrayList<>();
        boolean promoSupport = false;
        if (r.q("showID").isEmpty()) {
            if (m == null) throw new ApiError(401, "Member login required");
            for (Coupon cp : st.coupons.values())
                if (m.id.equals(cp.memberID) && (!validOnly || usable(cp))) out.add(couponJson(st, cp, lang));
        } else {
            Show s = st.show(r.q("showID"));
            for (JsonObject c : st.campaigns.values()) promoSupport |= "4".equals(State.str(c, "campaignType")) && appliesTo(st, c, s) && !c.has("promoType");
            if (code.isEmpty()) {
                for (Coupon cp : st.coupons.values())
                    if (m != null && m.id.equals(cp.memberID) && usable(cp) && appliesTo(st, st.campaigns.get(cp.campaignID), s)) out.add(couponJson(st, cp, lang));
            } else if ("1".equals(r.q("isCouponCode"))) {
                for (Coupon cp : st.coupons.values())
                    if (cp.code.equalsIgnoreCase(code) && usable(cp) && (cp.memberID == null || (m != null && m.id.equals(cp.memberID)))
                            && appliesTo(st, st.campaigns.get(cp.campaignID), s)) out.add(couponJson(st, cp, lang));
                for (JsonObject c : st.campaigns.values())
                    if ("1".equals(State.str(c, "campaignType")) && State.str(c, "promotionCode").equalsIgnoreCase(code) && appliesTo(st, c, s))
                        out.add(campaignCoupon(st, c, lang, m));
            } else {
                for (JsonObject c : st.campaigns.values())
                    if ("4".equals(State.str(c, "campaignType")) && !c.has("promoType") && State.str(c, "promotionCode").equalsIgnoreCase(code) && appliesTo(st, c, s))
                        out.add(campaignCoupon(st, c, lang, m));
            }
        }
        int length = r.q("length").isEmpty() ? 1000 : Integer.parseInt(r.q("length"));
        JsonObject o = new JsonObject();
        o.add("coupons", State.arr(out.subList(0, Math.min(length, out.size()))));
        o.addProperty("promoCodeSupport", promoSupport ? "Y" : "N");
        o.addProperty("promoCodeCheck", promoSupport ? 1 : 0);
        o.addProperty("total", out.size());
        return o;
    }

    static boolean usable(Coupon cp) {
        return cp.consumed == null && cp.expiry.isAfter(LocalDateTime.now());
    }

    static boolean redeemable(State st, JsonObject c) {
        return "Y".equals(State.str(c, "memberPointEligible")) && c.get("pointsRequired").getAsInt() > 0;
    }

    static Object redeemList(State st, Req r) {
        Member m = st.member(r);
        if (!r.q("memberID").isEmpty() && !r.q("memberID").equals(m.id)) throw new ApiError(403, "memberID does not match the token");
        JsonArray a = new JsonArray();
        for (JsonObject c : st.campaigns.values())
            if (redeemable(st, c) && st.quotaLeft(c) > 0) a.add(campaignCoupon(st, c, r.lang(), m));
        if (a.size() == 0) throw new ApiError(404, "No redeem list info");
        return a;
    }

    static Object redeem(State st, Req r) {
        Member m = st.member(r);
        if (!r.s("memberID").isEmpty() && !r.s("memberID").equals(m.id)) throw new ApiError(403, "memberID does not match the token");
        JsonArray ids = r.body.has("campaignID") ? r.body.getAsJsonArray("campaignID") : new JsonArray();
        JsonArray qty = r.body.has("quantity") ? r.body.getAsJsonArray("quantity") : new JsonArray();
        if (ids.size() == 0 || ids.size() != qty.size()) throw new ApiError(400, "campaignID and quantity must be lists of the same length");
        Map<JsonObject, Integer> wanted = new LinkedHashMap<>();
        int total = 0;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject c = st.campaigns.get(Integer.parseInt(ids.get(i).getAsString()));
            int q = qty.get(i).getAsInt();
            if (c == null || !redeemable(st, c)) throw new ApiError(404, "Campaign " + ids.get(i).getAsString() + " not found");
            if (q <= 0) continue;
            wanted.merge(c, q, Integer::sum);
        }
        for (Map.Entry<JsonObject, Integer> e : wanted.entrySet()) {
            JsonObject c = e.getKey();
            int q = e.getValue(), id = c.get("campaignID").getAsInt();
            if (q > st.quotaLeft(c)) throw new ApiError(404, "Not enough campaigns quota for " + State.tr(c, "name", "eng"));
            if (q > c.get("limitPerTran").getAsInt() || m.redeemed.getOrDefault(id, 0) + q > c.get("limitPerAcc").getAsInt())
                throw new ApiError(404, "Redeem limit reached for " + State.tr(c, "name", "eng"));
            total += q * c.get("pointsRequired").getAsInt();
        }
        if (wanted.isEmpty()) throw new ApiError(400, "Nothing to redeem");
        if (total > m.points) throw new ApiError(500, "Member point could not be updated: " + total + " points needed, " + m.points + " held");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonArray issued = new JsonArray();
        for (Map.Entry<JsonObject, Integer> e : wanted.entrySet()) {
            JsonObject c = e.getKey();
            int id = c.get("campaignID").getAsInt();
            for (int i = 0; i < e.getValue(); i++) {
                Coupon cp = new Coupon();
                cp.id = 60000 + st.coupons.size();
                while (st.coupons.containsKey(cp.id)) cp.id++;
                cp.campaignID = id;
                cp.code = "EC" + cp.id + st.digits(4);
                cp.memberID = m.id;
                cp.issued = now;
                cp.expiry = now.plusDays(c.get("validDays").getAsInt());
                st.coupons.put(cp.id, cp);
                issued.add(couponJson(st, cp, r.lang()));
            }
            m.redeemed.merge(id, e.getValue(), Integer::sum);
        }
        m.points -= total;
        JsonObject extra = new JsonObject();
        extra.addProperty("redeemType", "coupons");
        extra.add("coupons", issued.deepCopy());
        st.addHistory(m, "activities", now, "RedeemCoupon", -total, extra);
        JsonObject o = new JsonObject();
        o.addProperty("logID", extra.get("logID").getAsString());
        o.add("coupons", issued);
        o.addProperty("memberPoints", m.points);
        o.addProperty("deductedPoints", total);
        return o;
    }
}
