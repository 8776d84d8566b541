/*
 * Fetches the membership plan list with a GET request and hands the reply, parsed into a
 * MemberPlan array, to the caller's listener; the constructor fixes the endpoint and path, and
 * load only adds the token header and queues the request.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.MemberPlan;
import com.gd.pegasus.volley.RestfulClient;

public class MemberPlanApi extends AbsPegasusApi<MemberPlan[]> {

    public MemberPlanApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member/plan");
    }

    public void load(Response.Listener<MemberPlan[]> listener,
                     Response.ErrorListener errorListener,
                     String tag) {
        // The token is read on each load call, so a token stored after construction is still the
        // one sent.
        addHeader("t", App.pref.accessToken().get());
        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.GET,
                getUrl(),
                getExtraHeaders(),
                null,
                MemberPlan[].class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
