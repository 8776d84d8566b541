/*
 * Updates member profile fields by POSTing a JSON body to the member path and parsing the reply
 * into a Member. The short load overload forwards email, mobile and dob to the full one with every
 * other field null. The full overload always puts email under both username and email, and adds
 * each other field only when it is non-empty, so a caller changes just the fields it passes.
 */
package com.gd.pegasus.api.membership;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMemberApi extends AbsPegasusApi<Member> {

    public UpdateMemberApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/membership/member/");
    }

    public void load(String email, String mobile, String dob,
                     Response.Listener<Member> listener,
                     Response.ErrorListener errorListener,
                     String tag) {
        // The nulls here are dropped by the TextUtils.isEmpty checks below, so this overload never
        // sends name, gender, title, area, maillist or password keys.
        load(email, null, null, null, null, mobile, null, dob, null, null, listener, errorListener, tag);
    }

    public void load(String email, String eName,
            String gender, String title, String area, String mobile, String maillist, String dob,
            String oldPassword, String newPassword,
            Response.Listener<Member> listener,
            Response.ErrorListener errorListener,
            String tag) {

        addHeader("t", App.getPref().accessToken().get());

        JSONObject jsonBody = new JSONObject();
        try {
            // email is not checked for emptiness, so whatever is passed, including an empty
            // string, goes under both keys.
            jsonBody.put("username", email);
            jsonBody.put("email", email);
            // TextUtils.isEmpty is true for both null and "", so either value leaves the key out;
            // a field cannot be cleared to an empty string through this method.
            if(!TextUtils.isEmpty(eName))
                jsonBody.put("eName", eName);
            if(!TextUtils.isEmpty(gender))
                jsonBody.put("gender", gender);
            if(!TextUtils.isEmpty(title))
                jsonBody.put("title", title);
            if(!TextUtils.isEmpty(area))
                jsonBody.put("area", area);
            if(!TextUtils.isEmpty(mobile))
                jsonBody.put("mobile", mobile);
            if(!TextUtils.isEmpty(maillist))
                jsonBody.put("maillist", maillist);

            if(!TextUtils.isEmpty(dob))
                jsonBody.put("dob", dob);
            if(!TextUtils.isEmpty(oldPassword))
                jsonBody.put("oldPassword", oldPassword);
            if(!TextUtils.isEmpty(newPassword))
                jsonBody.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(
                Request.Method.POST,
                getUrl(),
                getExtraHeaders(),
                jsonBody,
                Member.class,
                listener,
                errorListener,
                tag,
                false);
    }

    @Override
    public void cancelRequest() {

    }
}
