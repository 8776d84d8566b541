/*
 * Releases the seats held by an order with a bodiless POST, filling the order ID into the path and
 * expecting a String response.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.volley.RestfulClient;

public class ReleaseSeatApi extends AbsPegasusApi<String> {

    public ReleaseSeatApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/order/{orderID}/seat/release");
    }

    /**
     * orderID goes straight into the path segment, and the access token from preferences is sent
     * as header "t", as in the other ticketing calls.
     */
    public void load(String orderID, Response.Listener<String> onSuccessListener, Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{orderID}", orderID);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), null, String.class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
