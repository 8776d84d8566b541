/*
 * Requests the entrance QR for an order by POST to api/transaction/order/{orderID}/entranceQR and
 * returns an EntranceQR. The order ID is the only caller input, and it goes into the path.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.EntranceQR;
import com.gd.pegasus.volley.RestfulClient;

public class EntranceQRApi extends AbsPegasusApi<EntranceQR> {

    public EntranceQRApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/order/{orderID}/entranceQR");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * orderID must be set before getUrl is read, so the replacement comes first.
     */
    public void load(String orderID, final Response.Listener<EntranceQR> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{orderID}", orderID);

        request = new RestfulClient<>();
        // POST with a null body; the order is identified only through the path.
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), null, EntranceQR.class, responseListener,
                errorListener, tag, false);

    }

}
