/*
 * Loads the e-coupon list from the point redeem list route with a GET that carries the member ID
 * from App.getMemberInfo() and the current language in its query string, and parses the reply into
 * a List of ECoupon.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.volley.RestfulClient;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RedeemECouponTokenListAPI extends AbsPegasusApi<List<ECoupon>> {

    public RedeemECouponTokenListAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/coupon/get_point_redeem_list?memberID={memberID}&lang={lang}");
    }

    public void load(Response.Listener<List<ECoupon>> listener,
                     Response.ErrorListener errorListener,
                     String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // Both query values are read at call time from app state, so load needs member info to be
        // present when it runs.
        replacePathParam("{memberID}", App.getMemberInfo().getMemberID());
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();

        // The anonymous subclass keeps List<ECoupon> past erasure, which a class literal cannot
        // express, so the request is queued by Type.
        TypeToken<List<ECoupon>> typeToken = new TypeToken<List<ECoupon>>(){};

        request.addRequestByType(
                Request.Method.GET,
                getUrl(),
                getExtraHeaders(),
                null,
                typeToken.getType(),
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
