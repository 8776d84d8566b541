/*
 * Posts a one-time code and a reference string as JSON to the activate path, with the stored
 * access token in header "t", and passes the parsed CitiPWPResponseItem to the caller's listeners.
 * Nothing is sent until load is called.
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

public class CitiPWPActivateApi extends AbsPegasusApi<CitiPWPResponseItem> {

    public CitiPWPActivateApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/citipwp/activate");
    }

    public void load(String otp, String referStr, Response.Listener<CitiPWPResponseItem> listener, Response.ErrorListener errorListener, String tag) {
        // The header must be added before addRequest, because its getExtraHeaders() argument is
        // evaluated at that call.
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("otp", otp);
            jsonParams.put("referStr", referStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each load replaces the inherited request with a fresh client.
        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CitiPWPResponseItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
