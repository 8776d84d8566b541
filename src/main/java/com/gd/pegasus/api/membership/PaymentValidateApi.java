/*
 * POSTs a card number, payment method, language, optional ptCode and ticket type codes to the
 * order's payment/validate path. The order ID is filled into the path first, and the reply is
 * parsed as a plain Object with no typed fields. The two constants give fixed method strings that
 * end up in pMethod when passed as payMethod.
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

public class PaymentValidateApi extends AbsPegasusApi<Object> {

    /**
     * Constant method names a caller can pass as payMethod, which is copied into pMethod.
     */
    public static final String METHOD_OCTOPUS = "octopus";
    public static final String METHOD_CC = "creditcard";

    public PaymentValidateApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/order/{orderID}/payment/validate");
    }

    public void load(String orderId, String cardNo, ArrayList<Integer> ttCodes, String ptCode, String payMethod,
                     Response.Listener<Object> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());

        replacePathParam("{orderID}", orderId);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("cardNo", cardNo);
            jsonBody.put("pMethod", payMethod);
            jsonBody.put("lang", App.getPref().language().get());

            // A null ptCode leaves the key out instead of sending null.
            if (ptCode != null) {
                jsonBody.put("ptCode", ptCode);
            }

            // Each Integer is unboxed into the array, so ttCodes and its elements must be
            // non-null; an empty list sends [].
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
