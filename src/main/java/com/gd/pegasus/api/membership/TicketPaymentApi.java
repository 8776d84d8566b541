/*
 * Pays for a ticket order by card. load fills the order ID into the payment path, turns the card
 * details and promo code into one pData string through the inherited getCreditCardData and
 * getEncryptPData, and POSTs it with the method, amount, fee, optional ptCode and ticket type
 * codes. Amount and fee are sent as the strings given, and the reply is parsed as a plain Object.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.volley.RestfulClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketPaymentApi extends AbsPegasusApi<Object> {

    public TicketPaymentApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/order/{orderID}/payment");
    }

    public void load(String orderId, ArrayList<Integer> ttCodes,
                      String ptCode, String totalAmt, String totalFee, String payMethod,
                      String cardHolderName, String cardNumber,
                      String expiryDate, String cvcNumber,
                      String promoCode,

                     Response.Listener<Object> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());

        replacePathParam("{orderID}", orderId);

        JSONObject creditCardData = getCreditCardData(cardNumber,
                expiryDate, cardHolderName, promoCode, cvcNumber);
        // getEncryptPData receives the bundle's JSON text, and its result is the only place card
        // data appears in the body.
        String encryptPData = getEncryptPData(creditCardData.toString());

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("pMethod", payMethod);
            jsonBody.put("pData", encryptPData);
            jsonBody.put("amount", totalAmt);
            jsonBody.put("fee", totalFee);

            // A null ptCode omits the key.
            if (ptCode != null) {
                jsonBody.put("ptCode", ptCode);
            }

            // ttCodes and each element must be non-null, since every Integer is unboxed; an empty
            // list sends [].
            JSONArray jsonArray  = new JSONArray();
            for (Integer ttCode : ttCodes) {
                jsonArray.put((int) ttCode);
            }
            jsonBody.put("ttCodes", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.POST,
                getUrl(),
                getExtraHeaders(),
                jsonBody,
                Object.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
