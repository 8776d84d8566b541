/*
 * Pays for a membership plan by card. load puts the plan ID into a path with a fixed mobile
 * segment, bundles card details and promo code through the inherited getCreditCardData, passes
 * that JSON text through getEncryptPData, and POSTs the method, that pData string and the amount.
 * The reply is parsed into an OrderIdItem. Card fields travel only inside pData, never as separate
 * body keys.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.OrderIdItem;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterVipMemberApi extends AbsPegasusApi<OrderIdItem> {

    public RegisterVipMemberApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/member/plan/{plan_id}/mobile/payment");
    }

    public void load(String planId, String totalAmt,
            String payMethod,
            String cardHolderName,
            String cardNumber,
            String expiryDate,
            String cvcNumber,
            String promoCode,
            Response.Listener<OrderIdItem> listener,
            Response.ErrorListener errorListener,
            String tag) {

        addHeader("t", App.getPref().accessToken().get());

        replacePathParam("{plan_id}", planId);

        // The promo code goes inside the card bundle, not the outer body; the argument order here
        // differs from load's own parameter order.
        JSONObject creditCardData = getCreditCardData(cardNumber, expiryDate, cardHolderName, promoCode, cvcNumber);
        String creditCardJson = creditCardData.toString();
        // The debug line records only that the bundle is ready, not its contents.
        DLog.d("", "callRegisterVipMemberApi", "creditCardJson prepared");
        String encryptPData = getEncryptPData(creditCardJson);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("pMethod", payMethod);
            jsonBody.put("pData", encryptPData);
            jsonBody.put("amount", totalAmt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.POST,
                getUrl(),
                getExtraHeaders(),
                jsonBody,
                OrderIdItem.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
