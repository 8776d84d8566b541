/*
 * Posts a mobile number to api/storevalue/account/OTP and reports the result to the listeners. The
 * result type is declared as Object, so no specific response class is requested.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreValueOTPAPI extends AbsPegasusApi<Object> {

    public StoreValueOTPAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/storevalue/account/OTP");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * mobileNo goes into the body unchanged; a null value removes the mobile key, leaving only the
     * method field.
     */
    public void load(String mobileNo, final Response.Listener<Object> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());

        //params
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobileNo);
            // The method field is always the fixed string get, whatever the caller passes.
            object.put("method", "get");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        // Object.class is the class handed to RestfulClient for parsing the reply.
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, Object.class, responseListener,
                errorListener, tag, false);

    }

}
