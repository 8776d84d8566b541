/*
 * Holds seats for a show by POST to api/transaction/show/{showID}/seat/hold and returns an
 * OrderIdItem. One overload always sends seat counts. The other sends counts when either is
 * positive, and otherwise sends a list of chosen seat IDs.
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

public class HoldSeatApi extends AbsPegasusApi<OrderIdItem> {

    public HoldSeatApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/show/{showID}/seat/hold");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * This overload sends both counts as JSON numbers, including zero; for example, counts 1 and 2
     * give {"wheelchairSeatNo":1,"seatNo":2}.
     */
    public void load(String showID, int wheelChairSeatNo, int seatNo, final Response.Listener<OrderIdItem> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{showID}", showID);

        JSONObject object = new JSONObject();
        try {
            object.put("wheelchairSeatNo", wheelChairSeatNo);
            object.put("seatNo", seatNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, OrderIdItem.class, responseListener,
                errorListener, tag, false);

    }

    /**
     * The parameter order differs from the other overload: seatNo comes before wheelChairSeatNo
     * here. Passing them in the wrong order swaps the two counts without any error.
     */
    public void load(String showID, ArrayList<String> seatIds, int seatNo, int wheelChairSeatNo, final Response.Listener<OrderIdItem> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{showID}", showID);

        JSONObject object = new JSONObject();
        // If either count is above zero, the counts are sent as strings and seatIds is ignored.
        // For example, wheelchair 0 and seat 2 give {"wheelchairSeatNo":"0","seatNo":"2"}. Counts
        // of zero or below fall through to the seat list.
        if (wheelChairSeatNo > 0 || seatNo > 0) {
            try {
                object.put("wheelchairSeatNo", String.valueOf(wheelChairSeatNo));
                object.put("seatNo", String.valueOf(seatNo));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With both counts at most zero, seatIds must not be null, since the loop dereferences
            // it. For example, ["A1","A2"] gives {"seatList":["A1","A2"]}, and an empty list gives
            // an empty array.
            JSONArray seatList = new JSONArray();
            for (String seatId : seatIds) {
                seatList.put(seatId);
            }

            try {
                object.put("seatList", seatList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, OrderIdItem.class, responseListener,
                errorListener, tag, false);

    }

}
