/*
 * Posts an amount as JSON to the check path with the stored access token in header "t", and
 * delivers the parsed CitiPWPResponseItem to the caller's listeners.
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

public class CitiPWPCheckApi extends AbsPegasusApi<CitiPWPResponseItem>{

    public CitiPWPCheckApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/citipwp/check");
    }

    /**
     * JSONObject.put widens the float to double, so 0.1f reaches the body as 0.10000000149011612.
     * A NaN or infinite amount makes put throw, and the request then goes out without "amount".
     */
    public void load(float amount, Response.Listener<CitiPWPResponseItem> listener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CitiPWPResponseItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
