/*
 * Asks api/storevalue/account/status for the signed-in member's stored-value account status by
 * POST, with no body, and delivers a StoreValueGetAccountStatusResponse to the listeners.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.StoreValueGetAccountStatusResponse;
import com.gd.pegasus.volley.RestfulClient;

public class StoreValueCheckAccountStatusAPI extends AbsPegasusApi<StoreValueGetAccountStatusResponse> {

    public StoreValueCheckAccountStatusAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/storevalue/account/status");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(final Response.Listener<StoreValueGetAccountStatusResponse> responseListener, final Response.ErrorListener errorListener, String tag) {

        // The token header is the only caller-specific data this request carries.
        addHeader("t", App.getPref().accessToken().get());

        request = new RestfulClient<>();
        // The body argument is null, so nothing is serialised; the method is still POST, not GET.
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), null, StoreValueGetAccountStatusResponse.class, responseListener,
                errorListener, tag, false);

    }

}
