/*
 * Pays for a ticket order through the octo3Payment route. load puts the order ID and a fixed
 * mobile source into the path, builds a JSON body whose keys depend on the amounts and optional
 * inputs, and POSTs it; the reply is parsed into an Octo3PaymentItem. Amount and fee go out as
 * numbers, and every call sends the ticket type codes and the current language.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.volley.RestfulClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OctoTicketOrderApi extends AbsPegasusApi<Octo3PaymentItem>  {

    public OctoTicketOrderApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/order/{orderID}/{payFrom}/octo3Payment");
    }

    public void load(String orderId,  ArrayList<Integer> ttCodes,
                     String ptCode, int totalAmt, int feeValue, int storeAmt , String payMethod,  String email, String memberId,
                     List<String> couponCodes, String storeValue, String storeValueSecurityCode,

                     Response.Listener<Octo3PaymentItem> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());

        replacePathParam("{orderID}", orderId);
        replacePathParam("{payFrom}", "mobile");

        JSONObject jsonBody = new JSONObject();
        try {
            // A fully free order overrides the chosen method: totalAmt 0 with feeValue 0 sends
            // OTHERS_PAYMENT, while totalAmt 0 with feeValue 5 still sends payMethod.
            if (totalAmt == 0 && feeValue == 0) {
                jsonBody.put("pMethod", "OTHERS_PAYMENT");
            } else {
                jsonBody.put("pMethod", payMethod);
            }
            jsonBody.put("email", email);
            jsonBody.put("amount", totalAmt);
            jsonBody.put("fee", feeValue);
            // Stored value keys appear only for a positive storeAmt; zero or a negative value
            // skips both the amount and its pin.
            if(storeAmt > 0) {
                jsonBody.put("storeValue", storeAmt);
                jsonBody.put("storeValuePin", storeValueSecurityCode);
            }

            // memberId must be non-null; an empty one is sent as the string "0".
            if(!memberId.isEmpty()) {
                jsonBody.put("memberID",  memberId);
            } else {
                jsonBody.put("memberID", "0");
            }

            if (ptCode != null) {
                jsonBody.put("ptCode", ptCode);
            }

            // couponCodes must be non-null; an empty list omits the key rather than sending an
            // empty array.
            if(!couponCodes.isEmpty()) {
                JSONArray jsonArray  = new JSONArray();
                for (String couponCode : couponCodes) {
                    jsonArray.put(couponCode);
                }
                jsonBody.put("couponCodes", jsonArray);
            }

            // ttCodes is sent even when empty, as []; a null element would fail when the cast
            // unboxes it.
            JSONArray jsonArray  = new JSONArray();
            for (Integer ttCode : ttCodes) {
                jsonArray.put((int) ttCode);
            }
            jsonBody.put("ttCodes", jsonArray);

            jsonBody.put("lang", App.getPref().language().get());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.POST,
                getUrl(),
                getExtraHeaders(),
                jsonBody,
                Octo3PaymentItem.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
