/*
 * Sends a POST to api/storevalue/account/update with a member's details as a JSON body and passes
 * the parsed StoreValueActivateResponse, or the error, to the caller's Volley listeners. The
 * request type, header and body fields match those of the activation call; only the path differs.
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

public class StoreValueAccountUpdateAPI extends AbsPegasusApi<StoreValueActivateResponse> {

    public StoreValueAccountUpdateAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/storevalue/account/update");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * Must be called after construction so the endpoint and path are already set when getUrl is
     * read; the listeners receive the result asynchronously.
     */
    public void load(StoreValueActivationRequest params, final Response.Listener<StoreValueActivateResponse> responseListener, final Response.ErrorListener errorListener, String tag) {

        // The access token is read from preferences on each call and sent as header t, so each
        // load uses the token stored at that moment.
        addHeader("t", App.getPref().accessToken().get());

        //params
        JSONObject object = new JSONObject();
        // org.json removes a key whose value is null, so an unset field is left out of the body
        // rather than sent as null. If a put throws, the trace is printed and the request is still
        // sent with the fields added so far.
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

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, StoreValueActivateResponse.class, responseListener,
                errorListener, tag, false);

    }

}
