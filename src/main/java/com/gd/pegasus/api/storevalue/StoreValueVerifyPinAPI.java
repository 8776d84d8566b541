/*
 * Checks a stored-value PIN by posting it to api/storevalue/account/verifyPin and delivers a
 * StoreValueVerifyPinResponseData. It uses MyResponseListener and MyErrorListener, with tag placed
 * before the listeners.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.StoreValueVerifyPinResponseData;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreValueVerifyPinAPI extends AbsPegasusApi<StoreValueVerifyPinResponseData> {

    public StoreValueVerifyPinAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/storevalue/account/verifyPin");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * pin is the only body field; a null pin leaves the JSON object empty, and the request is
     * still sent.
     */
    public void load(String pin, String tag, MyResponseListener<StoreValueVerifyPinResponseData> responseListener, MyErrorListener errorListener) {

        // The access token header accompanies the PIN so the check is made for the signed-in
        // account.
        addHeader("t", App.getPref().accessToken().get());

        //params
        JSONObject object = new JSONObject();
        try {
            object.put("pin", pin);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        // The request is a POST, so the PIN travels in the body rather than in the URL.
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), object, StoreValueVerifyPinResponseData.class, responseListener,
                errorListener, tag, false);

    }

}
