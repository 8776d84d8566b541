/*
 * Fetches a Member record with a GET to the member path, authenticated only by the stored access
 * token in header "t", and passes the parsed Member to the caller's listeners.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.volley.RestfulClient;

public class MemberApi extends AbsPegasusApi<Member> {

    public MemberApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member");
    }

    public void load(Response.Listener<Member> listener, Response.ErrorListener errorListener, String tag) {
        // There is no body and no path parameter, so the token is the only input.
        addHeader("t", App.getPref().accessToken().get());

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Member.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
