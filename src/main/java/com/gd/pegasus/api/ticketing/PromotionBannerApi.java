/*
 * Loads promotion banners as a Banner array with a GET to a fixed path that has no placeholders.
 * Because of that, load only adds the access-token header before building the request. The
 * caller's listeners and tag go straight to a new RestfulClient.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.Banner;
import com.gd.pegasus.volley.RestfulClient;

public class PromotionBannerApi extends AbsPegasusApi<Banner[]> {

    public PromotionBannerApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/banners/");
    }

    public void load(Response.Listener<Banner[]> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Banner[].class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
