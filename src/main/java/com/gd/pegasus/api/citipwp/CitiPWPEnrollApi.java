/*
 * Posts a phone number, a card number and a reference string as JSON to the enroll path, sends the
 * stored access token in header "t", and returns a CitiPWPResponseItem through the caller's
 * listeners.
 */
package com.gd.pegasus.api.citipwp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.CitiPWPResponseItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CitiPWPEnrollApi extends AbsPegasusApi<CitiPWPResponseItem>{

    public CitiPWPEnrollApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/citipwp/enroll");
    }

    public void load(String phoneNum, String cardNum, String referStr, Response.Listener<CitiPWPResponseItem> listener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            // JSONObject.put drops a null argument from the body rather than sending it as JSON
            // null. The catch only logs, so the request is sent either way.
            jsonParams.put("phoneNum", phoneNum);
            jsonParams.put("cardNum", cardNum);
            jsonParams.put("referStr", referStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replaces any earlier client held in request.
        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CitiPWPResponseItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
