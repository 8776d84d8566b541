// Stand-in for the app's backend, for tests and local runs: card gateway, Octopus gateway and bank pay-with-points.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.backend.State.Citi;
import stubs.backend.State.Order;
import stubs.backend.State.Payment;
import stubs.backend.Web.ApiError;
import stubs.backend.Web.Req;
import stubs.backend.Web.Resp;

import java.util.Map;

/**
 * The billing services the app meets: a card gateway (form post + redirect), the Octopus gateway
 * (form-urlencoded lines) and the bank's pay-with-points service. Payments stay unpaid unless a
 * test approved them with StubBackend.approvePayment.
 */
final class Gateways {
    private Gateways() {}

    static void register(StubBackend b) {
        b.route("POST", "gateway/card", Gateways::cardForm);
        b.route("GET", "webview/octo3/return", Gateways::returnPage);
        b.route("POST", "gateway/octopus", Gateways::octopus);
        b.route("POST", "api/transaction/citipwp/(check|enroll|activate|getPointInfo|redeemPoint)", Gateways::citi);
    }

    /** Octo3PaymentItem: the form the app's payment web view posts to the card gateway. */
    static JsonObject octo3Item(State st, Req r, Payment p, String email, String name, String payType, String item) {
        String method = payType == null || payType.isEmpty() ? "VISA" : payType.toUpperCase();
        if (!method.matches("VISA|MASTER|CU")) throw new ApiError(400, "Unknown card type " + payType);
        String[] names = (name == null || name.isBlank() ? "Guest" : name.trim()).split("\\s+", 2);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.base + "gateway/card");
        o.addProperty("version", "1.0");
        o.addProperty("action", "sale");
        o.addProperty("merch_id", st.setting("cardMerchantID"));
        o.addProperty("merch_order_id", p.ref);
        o.addProperty("merch_txn_id", p.txnId);
        o.addProperty("term_id", "APP01");
        o.addProperty("access_id", "stub-access");
        o.addProperty("pay_type", method);
        o.addProperty("currency", st.setting("currency"));
        o.addProperty("amount", p.amount + ".00");
        o.addProperty("return_url", r.base + "webview/octo3/return");
        o.addProperty("locale", "chi".equals(r.lang()) ? "zh_HK" : "en_US");
        o.addProperty("bill_to_city", "Hong Kong");
        o.addProperty("bill_to_country_code", "HK");
        o.addProperty("bill_to_street", "");
        o.addProperty("bill_to_email_address", email == null ? "" : email);
        o.addProperty("bill_to_first_name", names[0]);
        o.addProperty("bill_to_last_name", names.length > 1 ? names[1] : names[0]);
        o.addProperty("pay_item", item);
        o.addProperty("remark", p.kind);
        o.addProperty("card_num_prefix", "");
        o.addProperty("march_data", "");
        return o;
    }

    /** Makes a payment paid and applies it to its order, VIP plan or top-up. */
    static void settle(State st, Payment p) {
        p.status = "PAID";
        switch (p.kind) {
            case "ORDER" -> Booking.completeOrder(st, st.orders.get(p.ref), p);
            case "PLAN" -> Membership.applyPlan(st, p);
            case "TOPUP" -> Wallet.applyTopup(st, p);
            default -> throw new IllegalStateException(p.kind);
        }
    }

    /** Unpaid when the order's hold ended before the money came. */
    static boolean stillPayable(State st, Payment p) {
        if (!"PENDING".equals(p.status)) return false;
        if (!"ORDER".equals(p.kind)) return true;
        Order o = st.orders.get(p.ref);
        return "HELD".equals(o.status);
    }

    static Object cardForm(State st, Req r) {
        Map<String, String> f = r.form;
        String txn = f.getOrDefault("merch_txn_id", ""), back = f.getOrDefault("return_url", r.base + "webview/octo3/return");
        Payment p = st.payments.get(txn);
        String code;
        if (p == null || !"card".equals(p.channel) || !st.setting("cardMerchantID").equals(f.get("merch_id"))) {
            code = "2";
        } else if (parseAmount(f.get("amount")) != p.amount) {
            code = "3";
        } else if (stillPayable(st, p) && st.approved(p)) {
            settle(st, p);
            code = "0";
        } else {
            if ("PENDING".equals(p.status)) {
                p.status = "DECLINED";
                if ("ORDER".equals(p.kind)) st.releaseWalletHold(st.orders.get(p.ref));
            }
            code = "PAID".equals(p.status) ? "0" : "1";
        }
        String ref = p == null ? f.getOrDefault("merch_order_id", "") : p.ref;
        return Resp.redirect(back + (back.contains("?") ? "&" : "?") + "order_id=" + Web.encode(ref) + "&response_code=" + code + "&txn_id=" + Web.encode(txn));
    }

    static int parseAmount(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static Object returnPage(State st, Req r) {
        boolean ok = "0".equals(r.q("response_code"));
        return Resp.html("<!DOCTYPE html><!-- Stand-in for the app's backend, for tests and local runs: card payment result. -->"
                + "<html><head><meta charset=\"UTF-8\"><title>Payment</title></head><body><h1>" + (ok ? "Payment approved" : "Payment not completed")
                + "</h1><p>Order " + Web.esc(r.q("order_id")) + ", transaction " + Web.esc(r.q("txn_id")) + ", code " + Web.esc(r.q("response_code"))
                + "</p></body></html>");
    }

    /** The Octopus gateway: only the first line of each answer is read by the app. */
    static Object octopus(State st, Req r) {
        Map<String, String> f = r.form;
        String action = f.getOrDefault("actionType", "");
        switch (action) {
            case "GenOctopusToken" -> {
                Payment p = octopusPayment(st, f.getOrDefault("orderRef", ""));
                if (p == null) return Resp.text("resultCode=1&errMsg=" + Web.encode("No pending Octopus payment for this order"));
                if (!st.setting("octopusMerchantID").equals(f.get("merchantId"))) return Resp.text("resultCode=2&errMsg=" + Web.encode("Unknown merchant"));
                if (parseAmount(f.get("amount")) != p.amount) return Resp.text("resultCode=3&errMsg=" + Web.encode("Amount does not match the order"));
                p.payRef = "9" + st.nextId();
                p.octoToken = st.token();
                String uri = "octopus://payment?token=" + p.octoToken;
                return Resp.text("resultCode=0&payRef=" + p.payRef + "&token=" + p.octoToken + "&uriString=" + Web.encode(uri)
                        + "&minVersion=" + st.setting("octopusMinVersion") + "&packageName=" + st.setting("octopusPackageName"));
            }
            case "QueryOctopusOrder" -> {
                Payment p = byPayRef(st, f.getOrDefault("payRef", ""), f.getOrDefault("token", ""));
                if (p == null) return Resp.text("-1");
                if ("PENDING".equals(p.status) && stillPayable(st, p) && st.approved(p)) settle(st, p);
                return Resp.text("PAID".equals(p.status) ? "0" : "1");
            }
            case "CancelOctopusToken" -> {
                Payment p = byPayRef(st, f.getOrDefault("payRef", ""), f.getOrDefault("token", ""));
                if (p == null) return Resp.text("resultCode=1&errMsg=" + Web.encode("Unknown payment"));
                if ("PENDING".equals(p.status)) p.status = "CANCELLED";
                return Resp.text("resultCode=0");
            }
            default -> {
                return Resp.text("resultCode=9&errMsg=" + Web.encode("Unknown actionType"));
            }
        }
    }

    static Payment octopusPayment(State st, String orderID) {
        Payment found = null;
        for (Payment p : st.payments.values())
            if ("octopus".equals(p.channel) && orderID.equals(p.ref) && "PENDING".equals(p.status)) found = p;
        return found;
    }

    static Payment byPayRef(State st, String payRef, String token) {
        for (Payment p : st.payments.values())
            if (!p.payRef.isEmpty() && p.payRef.equals(payRef) && p.octoToken.equals(token)) return p;
        return null;
    }

    // ---- bank pay-with-points ------------------------------------------------------------------

    static JsonObject citiAnswer(String part, String code, String message, JsonElement data) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("message", message);
        if (data != null) inner.add("data", data);
        JsonObject o = new JsonObject();
        o.add(part, inner);
        return o;
    }

    static Object citi(State st, Req r) {
        st.session(r);
        JsonObject cfg = st.settings.getAsJsonObject("citi");
        double rate = cfg.get("conversionRate").getAsDouble();
        String op = r.g(1);
        if ("check".equals(op)) {
            double amount = Double.parseDouble(r.s("amount").isEmpty() ? "0" : r.s("amount"));
            return citiAnswer("success", "200", "OK", new JsonPrimitive(amount >= cfg.get("minimumAmount").getAsDouble()));
        }
        String orderID = r.s("referStr");
        Order o = st.order(r, orderID);
        if (!"PAID".equals(o.status)) return citiAnswer("error", "orderNotPaid", "Order is not paid", null);
        Citi c = st.citi.computeIfAbsent(orderID, k -> new Citi());
        c.orderID = orderID;
        switch (op) {
            case "enroll" -> {
                String phone = r.s("phoneNum"), card = r.s("cardNum").replace(" ", "");
                if (!phone.matches("\\d{1,4}\\d{8}")) return citiAnswer("invalid", "invalidMobile", "Mobile number must be a country code and 8 digits", null);
                if (!card.matches("\\d{16}") || !card.startsWith(cfg.get("cardPrefix").getAsString()))
                    return citiAnswer("error", "invalidCardType", "Card type not supported", null);
                for (Citi other : st.citi.values())
                    if (other != c && other.activated && other.card.equals(card) && !other.phone.equals(phone))
                        return citiAnswer("error", "cardAlreadyRegistered", "Card registered with another mobile", null);
                c.phone = phone;
                c.card = card;
                c.otp = st.digits(6);
                c.attempts = 0;
                c.activated = false;
                st.otps.put(phone, c.otp);
                st.citiPoints.putIfAbsent(card, cfg.get("startingPoints").getAsLong());
                return citiAnswer("success", "200", "OTP sent", new JsonPrimitive(true));
            }
            case "activate" -> {
                if (c.otp.isEmpty()) return citiAnswer("error", "linkageConfirmationCodeExpired", "Request a new code", null);
                if (c.attempts >= 3) return citiAnswer("error", "exceedsMaximumAttempts", "Too many attempts", null);
                if (!c.otp.equals(r.s("otp"))) {
                    c.attempts++;
                    return c.attempts >= 3 ? citiAnswer("error", "exceedsMaximumAttempts", "Too many attempts", null)
                            : citiAnswer("error", "activationFailed", "Wrong code", null);
                }
                c.activated = true;
                c.otp = "";
                return citiAnswer("success", "200", "Activated", new JsonPrimitive(true));
            }
            case "getPointInfo" -> {
                if (!c.activated) return citiAnswer("error", "notActivated", "Card not activated", null);
                long balance = st.citiPoints.get(c.card);
                long orderPoints = Math.round((o.amount + o.normalFee) / rate);
                JsonObject d = new JsonObject();
                d.addProperty("availablePointBalance", balance);
                d.addProperty("currencyCode", st.setting("currency"));
                d.addProperty("maximumPointsToRedeem", Math.max(0, Math.min(balance, orderPoints - c.redeemedPoints)));
                d.addProperty("minimumPointsToRedeem", cfg.get("minimumPoints").getAsLong());
                d.addProperty("programConversionRate", rate);
                return citiAnswer("success", "200", "OK", d);
            }
            default -> { // redeemPoint
                if (!c.activated) return citiAnswer("error", "notActivated", "Card not activated", null);
                long pts = Long.parseLong(r.s("pts").isEmpty() ? "0" : r.s("pts"));
                double amt = Double.parseDouble(r.s("amt").isEmpty() ? "0" : r.s("amt"));
                long balance = st.citiPoints.get(c.card), orderPoints = Math.round((o.amount + o.normalFee) / rate);
                if (pts < cfg.get("minimumPoints").getAsLong() || pts > balance || c.redeemedPoints + pts > orderPoints)
                    return citiAnswer("error", "invalidPoints", "Points out of range", null);
                if (Math.abs(amt - pts * rate) > 1) return citiAnswer("error", "amountMismatch", "Amount does not match the points", null);
                st.citiPoints.put(c.card, balance - pts);
                c.redeemedPoints += pts;
                JsonObject d = new JsonObject();
                d.addProperty("availablePointBalance", balance - pts);
                d.addProperty("orderId", orderID);
                return citiAnswer("success", "200", "Redeemed", d);
            }
        }
    }
}
