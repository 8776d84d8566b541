/*
 * Posts JSON to the member create path with the stored access token in header "t", and hands a
 * CreateMemberItem to the caller's listeners. Two load overloads build different bodies: one from
 * email, password and eName, the other from fbid, email, eName, an optional dob and photo. Both
 * fix planType to "FREE" and send the email as the username too.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.CreateMemberItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateMemberApi extends AbsPegasusApi<CreateMemberItem> {

    public CreateMemberApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member/create");
    }

    /**
     * This overload is chosen when three strings come before the listeners. It sends a password
     * and no fbid.
     */
    public void load(String email, String password, String eName,
                     Response.Listener<CreateMemberItem> listener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("planType", "FREE");
            jsonParams.put("eName", eName);
            jsonParams.put("password", password);
            jsonParams.put("email", email);
            jsonParams.put("username", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CreateMemberItem.class,
                listener, errorListener, tag, false);
    }

    /**
     * The five-string overload sends fbid and sends no password.
     */
    public void load(String fbid, String email, String eName, String dob, String photo,
                     Response.Listener<CreateMemberItem> listener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("planType", "FREE");
            jsonParams.put("fbid", fbid);
            jsonParams.put("eName", eName);
            jsonParams.put("email", email);
            jsonParams.put("username", email);
            // TextUtils.isEmpty is true for both null and "", so in either case dob is left out
            // entirely rather than sent empty.
            if (!TextUtils.isEmpty(dob)) {
                jsonParams.put("dob", dob);
            }
            // photo is always put, but JSONObject.put drops a null photo from the body.
            jsonParams.put("photo", photo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CreateMemberItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
