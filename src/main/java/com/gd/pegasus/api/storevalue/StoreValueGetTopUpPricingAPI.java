/*
 * Fetches the top-up price list from api/storevalue/topup/list by GET and returns it as one
 * StoreValueTopUpPriceResponseItem rather than as an array.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.StoreValueTopUpPriceResponseItem;
import com.gd.pegasus.volley.RestfulClient;

public class StoreValueGetTopUpPricingAPI extends AbsPegasusApi<StoreValueTopUpPriceResponseItem> {

    public StoreValueGetTopUpPricingAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/storevalue/topup/list");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(final Response.Listener<StoreValueTopUpPriceResponseItem> responseListener, final Response.ErrorListener errorListener, String tag) {

        // Header t carries the access token read from preferences at call time.
        addHeader("t", App.getPref().accessToken().get());

        request = new RestfulClient<>();
        // A GET with a null body; no caller values are added to the path or query.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, StoreValueTopUpPriceResponseItem.class, responseListener,
                errorListener, tag, false);

    }

}
