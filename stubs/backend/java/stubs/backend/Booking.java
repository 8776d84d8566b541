// Stand-in for the app's backend, for tests and local runs: booking (seat hold, ticket types, payment, entrance QR).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.backend.State.Coupon;
import stubs.backend.State.Member;
import stubs.backend.State.Order;
import stubs.backend.State.Payment;
import stubs.backend.State.Session;
import stubs.backend.State.Show;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Seat hold and release, ticket types, payment validation, card/wallet/Octopus checkout, entrance QR. */
final class Booking {
    private Booking() {}

    static void register(StubBackend b) {
        b.route("POST", "api/transaction/show/([^/]+)/seat/hold", Booking::hold);
        b.route("GET", "api/ticketing/show/([^/]+)/tickettype/([^/]*)", Booking::ticketTypes);
        b.route("POST", "api/transaction/order/([^/]+)/payment/validate", Booking::validate);
        b.route("POST", "api/transaction/order/([^/]+)/([^/]+)/octo3Payment", Booking::pay);
        b.route("PUT", "api/transaction/order/([^/]+)/octopus/update", Booking::octopusUpdate);
        b.route("POST", "api/transaction/order/([^/]+)/seat/release", Booking::release);
        b.route("POST", "api/transaction/order/([^/]+)/entranceQR", Booking::entranceQR);
        // Older card-data endpoints the app still names but never calls.
        b.route("POST", "api/transaction/order/([^/]+)/payment", (st, r) -> { throw new ApiError(410, "Use octo3Payment"); });
        b.route("POST", "api/transaction/member/plan/([^/]+)/mobile/payment", (st, r) -> { throw new ApiError(410, "Use octo3Payment"); });
    }

    static Object hold(State st, Req r) {
        Session session = st.session(r);
        Show s = st.show(r.g(1));
        if (!st.bookable(s)) throw new ApiError(400, "Ticketing for this show is closed");
        int max = st.settings.get("maxSeatsPerOrder").getAsInt();
        Order o = new Order();
        if (r.body.has("seatList")) {
            if (st.freeSeating(s)) throw new ApiError(400, "This show has free seating: send seat counts");
            Set<String> codes = new LinkedHashSet<>();
            for (JsonElement e : r.body.getAsJsonArray("seatList")) codes.add(e.getAsString().trim().toUpperCase());
            if (codes.isEmpty() || codes.size() > max) throw new ApiError(400, "Choose 1 to " + max + " seats");
            List<String> all = st.seatCodes(st.houseOf(s));
            Set<String> taken = st.takenSeats(s);
            for (String c : codes) {
                if (!all.contains(c)) throw new ApiError(400, "No seat " + c + " in this house");
                if (taken.contains(c)) throw new ApiError(409, "Seat " + c + " is already held or sold");
            }
            o.seats.addAll(codes);
        } else {
            if (!st.freeSeating(s)) throw new ApiError(400, "This show has reserved seating: send seatList");
            o.seatNo = r.i("seatNo", 0);
            o.wheelchairNo = r.i("wheelchairSeatNo", 0);
            if (o.seatNo < 0 || o.wheelchairNo < 0 || o.seatNo + o.wheelchairNo == 0 || o.seatNo + o.wheelchairNo > max)
                throw new ApiError(400, "Choose 1 to " + max + " seats");
            int[] free = st.available(s);
            if (o.seatNo > free[0] || o.wheelchairNo > free[1]) throw new ApiError(409, "Not enough seats left");
        }
        o.id = "3" + st.nextId();
        o.showID = s.id;
        o.token = session.token;
        o.memberID = session.memberID;
        o.heldAt = LocalDateTime.now().withNano(0);
        o.expires = o.heldAt.plusMinutes(st.settings.get("holdMinutes").getAsInt());
        st.orders.put(o.id, o);
        JsonObject out = new JsonObject();
        out.addProperty("orderID", o.id);
        out.addProperty("holdTime", State.fmt(o.heldAt, State.YMD_HMS));
        out.addProperty("expiryTime", State.fmt(o.expires, State.YMD_HMS));
        return out;
    }

    /** Ticket types a request may use: base types for the member type, plus those of the promotion and of the campaigns. */
    static List<JsonObject> allowedTypes(State st, Show s, String memberType, String ptCode, Set<String> campaignIDs) {
        List<JsonObject> out = new ArrayList<>();
        boolean own = st.houseOf(s).has("ownTicketTypes") && st.houseOf(s).get("ownTicketTypes").getAsBoolean();
        for (JsonObject t : st.ticketTypes.values()) {
            String mt = State.str(t, "memberType"), pt = State.str(t, "ptCode"), camp = State.str(t, "campaignID");
            boolean forHouse = t.has("houseIDs") && t.getAsJsonArray("houseIDs").contains(new JsonPrimitive(s.houseID));
            if (own ? !forHouse : t.has("houseIDs") && !forHouse) continue;
            if (!mt.isEmpty() && !mt.equals(memberType)) continue;
            if (!pt.isEmpty() && !pt.equals(ptCode)) continue;
            if (!camp.isEmpty() && campaignIDs != null && !campaignIDs.contains(camp)) continue;
            out.add(t);
        }
        return out;
    }

    static String memberType(Member m) {
        return m != null && !m.isFree() ? "1" : "5";
    }

    static JsonObject ticketTypeJson(JsonObject t, String lang, String seatID) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"ticketTypeCode", "price", "serviceCharge", "isStorevalue", "ttIdentifier", "ticketSetCode"})
            o.addProperty(k, State.str(t, k));
        o.addProperty("ticketTypeName", State.tr(t, "name", lang));
        o.addProperty("remarks", State.tr(t, "remarks", lang));
        o.addProperty("campaignID", t.has("campaignID") ? State.str(t, "campaignID") : "0");
        o.addProperty("seatID", seatID);
        o.addProperty("seatRowAndColName", seatID);
        o.addProperty("setName", State.str(t, "ticketSetCode"));
        o.addProperty("paymentTypeID", "1");
        o.addProperty("ticketPriceDescription", State.tr(t, "name", lang) + " $" + State.str(t, "price"));
        return o;
    }

    static Object ticketTypes(State st, Req r) {
        st.session(r);
        Show s = st.show(r.g(1));
        String orderID = r.q("orderID");
        if (!orderID.isEmpty()) {
            Order o = st.order(r, orderID);
            if (!o.showID.equals(s.id)) throw new ApiError(400, "Order is for another show");
        }
        String ptCode = r.q("ptCode");
        if (!ptCode.isEmpty() && !Catalogue.promotionsFor(st, s).contains(st.promotions.get(ptCode))) throw new ApiError(404, "Promotion not available for this show");
        Set<String> camps = new HashSet<>();
        for (String c : r.q("campaignID").split(",")) if (!c.isBlank()) camps.add(c.trim());
        String mt = r.q("memberType").isEmpty() ? memberType(st.memberOrNull(r)) : r.q("memberType");
        if ("1".equals(mt) && !"1".equals(memberType(st.memberOrNull(r)))) mt = "5";
        boolean member = st.memberOrNull(r) != null;
        JsonArray types = new JsonArray();
        for (JsonObject t : allowedTypes(st, s, mt, ptCode, camps))
            if (member || !"1".equals(State.str(t, "isStorevalue"))) types.add(ticketTypeJson(t, r.lang(), ""));
        JsonArray pay = new JsonArray();
        String[][] methods = {{"1", "VISA", "Visa"}, {"2", "MASTER", "Mastercard"}, {"3", "CU", "UnionPay"}, {"4", "STOREVALUE", "Wallet"}};
        for (String[] m : methods) {
            JsonObject p = new JsonObject();
            p.addProperty("paymentTypeID", m[0]);
            p.addProperty("paymentTypeCode", m[1]);
            p.addProperty("paymentTypeDescription", m[2]);
            p.addProperty("paymentTypeNotice", "");
            pay.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("payment_type", pay);
        out.add("tt_type", types);
        return out;
    }

    /** What a checkout must charge, worked out from the ticket types (and coupons, when sent). */
    static final class Checkout {
        int amount, normalFee, svAmount, svFee;
        final List<Coupon> coupons = new ArrayList<>();
        final Map<Integer, Integer> promoUses = new HashMap<>();
    }

    static Checkout checkout(State st, Req r, Order o, Member m, List<String> couponIds) {
        if (!"HELD".equals(o.status)) throw new ApiError(409, "Order is " + o.status.toLowerCase() + ", not held");
        String ptCode = r.s("ptCode");
        Show s = st.shows.get(o.showID);
        if (!ptCode.isEmpty() && !Catalogue.promotionsFor(st, s).contains(st.promotions.get(ptCode)))
            throw new ApiError(400, "Promotion " + ptCode + " is not available for this show");
        Checkout c = new Checkout();
        Set<String> camps = null;
        Map<String, Integer> couponsPerCampaign = new HashMap<>();
        if (couponIds != null) {
            camps = new HashSet<>();
            for (String id : couponIds) {
                int n;
                try {
                    n = Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    throw new ApiError(404, "Coupon " + id + " not found");
                }
                Coupon cp = st.coupons.get(n);
                JsonObject campaign;
                if (cp != null) {
                    if (cp.consumed != null) throw new ApiError(409, "Coupon " + id + " was already used");
                    if (cp.expiry.isBefore(LocalDateTime.now())) throw new ApiError(400, "Coupon " + id + " has expired");
                    if (cp.memberID != null && (m == null || !cp.memberID.equals(m.id))) throw new ApiError(403, "Coupon " + id + " belongs to another member");
                    if (!c.coupons.contains(cp)) c.coupons.add(cp);
                    campaign = st.campaigns.get(cp.campaignID);
                } else {
                    campaign = st.campaignByPromoCoupon(n);
                    if (campaign == null) throw new ApiError(404, "Coupon " + id + " not found");
                    c.promoUses.merge(campaign.get("campaignID").getAsInt(), 1, Integer::sum);
                }
                String cid = State.str(campaign, "campaignID");
                camps.add(cid);
                couponsPerCampaign.merge(cid, 1, Integer::sum);
            }
            for (Map.Entry<Integer, Integer> e : c.promoUses.entrySet())
                if (st.quotaLeft(st.campaigns.get(e.getKey())) < e.getValue()) throw new ApiError(409, "Promo code quota used up");
        }
        List<JsonObject> allowed = allowedTypes(st, s, memberType(m), ptCode, camps);
        List<Integer> tt = new ArrayList<>();
        for (JsonElement e : r.body.has("ttCodes") ? r.body.getAsJsonArray("ttCodes") : new JsonArray()) tt.add(e.getAsInt());
        if (tt.size() != o.ticketCount()) throw new ApiError(400, tt.size() + " ticket types for " + o.ticketCount() + " seats");
        Map<String, Integer> ticketsPerCampaign = new HashMap<>();
        for (int code : tt) {
            JsonObject t = st.ticketTypes.get(String.valueOf(code));
            if (t == null || !allowed.contains(t)) throw new ApiError(400, "Ticket type " + code + " is not available for this order");
            int price = Integer.parseInt(State.str(t, "price")), fee = Integer.parseInt(State.str(t, "serviceCharge"));
            if ("1".equals(State.str(t, "isStorevalue"))) {
                c.svAmount += price;
                c.svFee += fee;
            } else {
                c.amount += price;
                c.normalFee += fee;
            }
            if (t.has("campaignID")) ticketsPerCampaign.merge(State.str(t, "campaignID"), 1, Integer::sum);
        }
        if (couponIds != null) // a promo code is sent once per ticket; an issued coupon covers one ticket
            for (Map.Entry<String, Integer> e : ticketsPerCampaign.entrySet())
                if (e.getValue() > couponsPerCampaign.getOrDefault(e.getKey(), 0))
                    throw new ApiError(400, "Not enough coupons for the ticket types of campaign " + e.getKey());
        JsonObject promo = st.promotions.get(ptCode);
        if (promo != null && "B1G1".equals(State.str(promo, "ptType"))) {
            int paid = 0, free = 0;
            for (int code : tt) {
                JsonObject t = st.ticketTypes.get(String.valueOf(code));
                if (!ptCode.equals(State.str(t, "ptCode"))) continue;
                if ("0".equals(State.str(t, "price"))) free++;
                else paid++;
            }
            int buy = Integer.parseInt(State.str(promo, "buyQuantity")), get = Integer.parseInt(State.str(promo, "freeQuantity"));
            if (buy > 0 && free > paid / buy * get) throw new ApiError(400, "B1G1: too many free tickets for the paid ones");
        }
        o.ttCodes = tt;
        o.ptCode = ptCode;
        return c;
    }

    static void checkAmounts(Req r, Checkout c) {
        int amount = r.i("amount", 0), fee = r.i("fee", 0), sv = r.i("storeValue", 0);
        if (amount != c.amount || fee != c.normalFee + c.svFee || sv != c.svAmount + c.svFee)
            throw new ApiError(400, "Amounts do not match the ticket types: amount " + c.amount + ", fee " + (c.normalFee + c.svFee)
                    + ", storeValue " + (c.svAmount + c.svFee));
    }

    /** Checks the wallet for the wallet part of the order and puts that part on hold. */
    static void holdWallet(State st, Req r, Order o, Member m, int sv) {
        if (sv <= 0) return;
        if (m == null) throw new ApiError(400, "Wallet tickets need a member login");
        Wallet.checkPin(st, m, r.s("storeValuePin"));
        State.Wallet w = m.wallet;
        if (w.balance - w.onHold < sv) throw new ApiError(400, "Insufficient wallet balance");
        w.onHold += sv;
        o.svHeld = sv;
    }

    static void cancelPending(State st, Order o) {
        st.releaseWalletHold(o);
        for (Payment p : st.payments.values())
            if ("ORDER".equals(p.kind) && o.id.equals(p.ref) && "PENDING".equals(p.status)) p.status = "CANCELLED";
    }

    static Object validate(State st, Req r) {
        Order o = st.order(r, r.g(1));
        Member m = o.memberID == null ? null : st.members.get(o.memberID);
        Checkout c = checkout(st, r, o, m, null);
        JsonObject promo = st.promotions.get(o.ptCode);
        String method = r.s("pMethod");
        if ("octopus".equals(method) && promo != null && !State.str(promo, "ccPrefix").isEmpty())
            throw new ApiError(400, "B1G1 offer " + o.ptCode + " needs a credit card payment");
        if ("octopus".equals(method) && c.amount + c.normalFee > 1000) throw new ApiError(400, "Octopus payments are limited to $1000");
        JsonObject out = new JsonObject();
        out.addProperty("result", "OK");
        out.addProperty("amount", c.amount);
        out.addProperty("fee", c.normalFee + c.svFee);
        return out;
    }

    static Object pay(State st, Req r) {
        Order o = st.order(r, r.g(1));
        Member m = o.memberID == null ? null : st.members.get(o.memberID);
        List<String> couponIds = new ArrayList<>();
        if (r.body.has("couponCodes")) for (JsonElement e : r.body.getAsJsonArray("couponCodes")) couponIds.add(e.getAsString());
        Checkout c = checkout(st, r, o, m, couponIds);
        checkAmounts(r, c);
        String method = r.s("pMethod").toUpperCase();
        cancelPending(st, o);
        holdWallet(st, r, o, m, c.svAmount + c.svFee);
        o.couponIds = couponIds;
        o.email = r.s("email");
        o.amount = c.amount;
        o.normalFee = c.normalFee;
        o.svAmount = c.svAmount;
        o.svFee = c.svFee;
        o.pMethod = method;
        int cardPart = c.amount + c.normalFee;
        if (cardPart == 0) {
            if (!method.equals("STOREVALUE") && !method.equals("OTHERS_PAYMENT") && c.svAmount + c.svFee > 0) o.pMethod = "STOREVALUE";
            Payment p = st.newPayment("ORDER", o.id, o.memberID, 0, "none");
            p.payFrom = r.g(2);
            Gateways.settle(st, p);
            JsonObject out = new JsonObject();
            out.addProperty("url", r.base + "webview/octo3/return?order_id=" + o.id + "&response_code=0&txn_id=" + p.txnId);
            return out;
        }
        if (!Set.of("VISA", "MASTER", "CU").contains(method)) {
            cancelPending(st, o);
            throw new ApiError(400, "Payment method " + method + " cannot pay $" + cardPart);
        }
        Payment p = st.newPayment("ORDER", o.id, o.memberID, cardPart, "card");
        p.payFrom = r.g(2);
        String name = m != null ? m.eName : "Guest";
        return Gateways.octo3Item(st, r, p, o.email, name, method, "Movie tickets " + o.id);
    }

    static Object octopusUpdate(State st, Req r) {
        Order o = st.order(r, r.g(1));
        Member m = o.memberID == null ? null : st.members.get(o.memberID);
        Checkout c = checkout(st, r, o, m, null);
        checkAmounts(r, c);
        cancelPending(st, o);
        holdWallet(st, r, o, m, c.svAmount + c.svFee);
        o.amount = c.amount;
        o.normalFee = c.normalFee;
        o.svAmount = c.svAmount;
        o.svFee = c.svFee;
        o.pMethod = "OCTOPUS";
        o.couponIds = new ArrayList<>();
        st.newPayment("ORDER", o.id, o.memberID, c.amount + c.normalFee, "octopus").payFrom = st.session(r).channel;
        JsonObject out = new JsonObject();
        out.addProperty("orderID", o.id);
        out.addProperty("merchantID", st.setting("octopusMerchantID"));
        out.addProperty("currency", st.setting("currency"));
        return out;
    }

    /** Marks the order paid: wallet debited, coupons consumed, member points added. */
    static void completeOrder(State st, Order o, Payment p) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        o.status = "PAID";
        o.paidAt = now;
        o.txnId = p.txnId;
        Member m = o.memberID == null ? null : st.members.get(o.memberID);
        Show s = st.shows.get(o.showID);
        JsonObject movie = st.movies.get(s.movieID), house = st.houseOf(s);
        if (o.svHeld > 0 && m != null) {
            State.Wallet w = m.wallet;
            int start = w.balance;
            w.onHold -= o.svHeld;
            w.balance -= o.svHeld;
            JsonObject info = new JsonObject();
            info.addProperty("tranID", o.id);
            info.addProperty("SV", String.valueOf(o.svHeld));
            info.addProperty("startValue", String.valueOf(start));
            info.addProperty("balanceValue", String.valueOf(w.balance));
            String cinemaID = State.str(house, "cinemaID");
            info.addProperty("cinemaNameEng", Catalogue.cinemaName(st, cinemaID, "eng"));
            info.addProperty("cinemaNameChi", Catalogue.cinemaName(st, cinemaID, "chi"));
            info.addProperty("houseName", State.tr(house, "name", "eng"));
            info.addProperty("showDate", s.time.format(State.YMD_HM));
            info.addProperty("movieNameEng", State.str(movie, "movieNameEng"));
            info.addProperty("movieNameChi", State.str(movie, "movieNameChi"));
            info.addProperty("seatList", String.join(",", o.seats));
            st.svLog(m, "Movie", p.payFrom, info);
            o.svHeld = 0;
        }
        Set<Integer> promoCampaigns = new HashSet<>();
        for (String id : o.couponIds) {
            Coupon cp = st.coupons.get(Integer.parseInt(id.trim()));
            if (cp != null) {
                cp.consumed = now;
                cp.orderID = o.id;
            } else {
                int campaign = st.campaignByPromoCoupon(Integer.parseInt(id.trim())).get("campaignID").getAsInt();
                st.campaignUsed.merge(campaign, 1, Integer::sum);
                promoCampaigns.add(campaign);
            }
        }
        if (m != null) {
            promoCampaigns.forEach(c -> m.redeemed.merge(c, 1, Integer::sum));
            if (!m.isFree()) {
                o.pointsEarned = (int) Math.floor((o.amount + o.svAmount) * st.settings.get("pointsPerDollarVip").getAsDouble());
                m.points += o.pointsEarned;
            }
            JsonObject extra = new JsonObject();
            extra.addProperty("transactionID", o.id);
            st.addHistory(m, "activities", now, "Ticketing", o.pointsEarned, extra);
        }
    }

    static Object release(State st, Req r) {
        Order o = st.order(r, r.g(1));
        if ("PAID".equals(o.status)) throw new ApiError(409, "Order is already paid");
        if ("HELD".equals(o.status)) st.endHold(o, "RELEASED");
        return "Released";
    }

    static String qr(Order o) {
        if (o.entranceQR == null) o.entranceQR = "data:image/png;base64," + QrPng.base64(o.id + "-" + o.txnId);
        return o.entranceQR;
    }

    static Object entranceQR(State st, Req r) {
        Order o = st.order(r, r.g(1));
        JsonObject out = new JsonObject();
        out.addProperty("entranceQR", "PAID".equals(o.status) ? qr(o) : "");
        return out;
    }

    /** A paid order as a "ticketing" history record (api/responseitem/HistoryData.java). */
    static JsonObject ticketHistory(State st, Order o, String lang) {
        Show s = st.shows.get(o.showID);
        JsonObject movie = st.movies.get(s.movieID), house = st.houseOf(s);
        String cinemaID = State.str(house, "cinemaID");
        JsonObject d = new JsonObject();
        d.addProperty("logID", o.id);
        d.addProperty("transactionID", o.id);
        d.addProperty("memberID", o.memberID);
        d.addProperty("historyType", "ticketing");
        d.addProperty("type", "Ticketing");
        d.addProperty("movieEngName", State.str(movie, "movieNameEng"));
        d.addProperty("movieChiName", State.str(movie, "movieNameChi"));
        d.addProperty("photo", State.str(movie, "photo"));
        d.addProperty("is3D", "1".equals(State.str(movie, "is3DFlag")) ? "Y" : "N");
        d.addProperty("is_atmos", State.str(movie, "isAtmos"));
        d.addProperty("is_dbox", State.str(house, "isdbox"));
        d.addProperty("movieLang", State.str(movie, "movieLang"));
        d.addProperty("category", State.str(movie, "category"));
        d.addProperty("duration", State.str(movie, "duration"));
        d.addProperty("cinemaID", cinemaID);
        d.addProperty("cinemaName", Catalogue.cinemaName(st, cinemaID, lang));
        d.addProperty("house", s.houseID);
        d.addProperty("houseDesc", State.tr(house, "name", lang));
        d.addProperty("showDate", s.time.format(State.YMD_HMS));
        d.addProperty("amount", String.format("%d.00", o.amount + o.normalFee + o.svAmount + o.svFee));
        d.addProperty("freeSeating", State.str(house, "freeSeating"));
        d.addProperty("seat", String.join(",", o.seats));
        d.addProperty("ticketCount", String.valueOf(o.ticketCount()));
        d.addProperty("ttCode", o.ttCodes.toString().replaceAll("[\\[\\] ]", ""));
        JsonObject promo = st.promotions.get(o.ptCode);
        d.addProperty("ptName", promo == null ? "" : State.tr(promo, "ptName", lang));
        d.addProperty("points", String.valueOf(o.pointsEarned));
        d.addProperty("createDate", State.fmt(o.paidAt, State.YMD_HMS));
        d.addProperty("date", State.fmt(o.paidAt, State.YMD_HMS));
        d.addProperty("printDate", "");
        d.addProperty("handledBy", "app");
        d.addProperty("remark", o.pMethod);
        d.addProperty("entranceQR", qr(o));
        JsonObject h = new JsonObject();
        h.addProperty("historyType", "ticketing");
        h.addProperty("historyDate", s.time.format(State.YMD_HMS));
        h.add("historyData", d);
        return h;
    }
}
