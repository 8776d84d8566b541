/*
 * Posts a reference string, an amount and a point count as JSON to the redeemPoint path with the
 * stored access token in header "t", and returns a CitiPWPPointRedemptionItem to the caller's
 * listeners.
 */
package com.gd.pegasus.api.citipwp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.CitiPWPPointRedemptionItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CitiPWPGetPointRefemptionApi extends AbsPegasusApi<CitiPWPPointRedemptionItem>{

    public CitiPWPGetPointRefemptionApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/citipwp/redeemPoint");
    }

    public void load(String referStr, float amount, long points, Response.Listener<CitiPWPPointRedemptionItem> listener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("referStr", referStr);
            // The amount goes out under "amt" and the points under "pts", not under the parameter
            // names.
            jsonParams.put("amt", amount);
            // points is a long and is written exactly. The float amount is widened to double, so
            // 12.3f appears as 12.300000190734863.
            jsonParams.put("pts", points);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CitiPWPPointRedemptionItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
