/*
 * Sends a GET to the forgetPassword path with the email and the stored language filled into the
 * URL and the access token in header "t". The reply is parsed only as a plain Object.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.volley.RestfulClient;

public class ForgetPasswordApi extends AbsPegasusApi<Object> {

    public ForgetPasswordApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member/forgetPassword/{email}?lang={lang}");
    }

    public void load(String email, Response.Listener<Object> listener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        // The email is placed in a path segment, so this GET carries no JSON body.
        replacePathParam("{email}", email);
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Object.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
