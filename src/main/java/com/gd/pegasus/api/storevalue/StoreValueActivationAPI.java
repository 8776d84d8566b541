/*
 * Posts the same member fields as the account update call to api/storevalue/account/activation and
 * delivers a StoreValueActivateResponse to the given listeners. Each load builds the body from a
 * StoreValueActivationRequest and then queues one request through a new RestfulClient.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.request.StoreValueActivationRequest;
import com.gd.pegasus.api.responseitem.StoreValueActivateResponse;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreValueActivationAPI extends AbsPegasusApi<StoreValueActivateResponse> {

    public StoreValueActivationAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/storevalue/account/activation");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * params must not be null, since each getter is called on it before any request is built.
     */
    public void load(StoreValueActivationRequest params, final Response.Listener<StoreValueActivateResponse> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());

        //params
        JSONObject object = new JSONObject();
        // A null getter result drops that key from the JSON object, so the server sees the field
        // as absent rather than empty.
        try {
            object.put("fullname", params.getFullname());
            object.put("hkid", params.getHkid());
            object.put("mobile", params.getMobile());
            object.put("pin", params.getPin());
            object.put("otp", params.getOtp());
            object.put("memberID", params.getMemberID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new RestfulClient is assigned to the inherited request field on every load, so the
        // field always refers to the most recent call.
        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, StoreValueActivateResponse.class, responseListener,
                errorListener, tag, false);

    }

}
