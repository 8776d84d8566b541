/*
 * Sends a PUT that updates an order after an Octopus payment. The order ID goes into the path, and
 * the JSON body carries amount, fee, member, optional stored-value fields and ticket-type codes.
 * The response is parsed into an OrderIdItem and passed to the caller's listeners.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.OrderIdItem;
import com.gd.pegasus.volley.RestfulClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OctopusUpdateOrderApi extends AbsPegasusApi<OrderIdItem> {

    public OctopusUpdateOrderApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/transaction/order/{orderID}/octopus/update");
    }

    public void load(String orderID, ArrayList<Integer> ttCodes, String amount, String fee, String memberID, int storeValue, String storeValuePin,
            Response.Listener<OrderIdItem> onSuccessListener, Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{orderID}", orderID);

        JSONObject body = new JSONObject();
        try {
            body.put("amount", amount);
            body.put("fee", fee);

            // Stored-value fields are sent only for a positive storeValue; zero or negative leaves
            // both keys out.
            if (storeValue > 0) {
                body.put("storeValue", storeValue);
                body.put("storeValuePin", storeValuePin);
            }

            // memberID must not be null, since isEmpty is called on it; an empty string is sent as
            // "0".
            if (!memberID.isEmpty()) {
                body.put("memberID", memberID);
            } else {
                body.put("memberID", "0");
            }
            JSONArray ttCodeArray = new JSONArray();
            // Each code is unboxed into the array, so a null element throws; e.g. ttCodes [3, 5]
            // become "ttCodes":[3,5].
            for (Integer ttCode : ttCodes) {
                ttCodeArray.put(ttCode.intValue());
            }
            body.put("ttCodes", ttCodeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.PUT, getUrl(), getExtraHeaders(), body, OrderIdItem.class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
