/*
 * Posts a reference string as JSON to the getPointInfo path with the stored access token in header
 * "t", and parses the reply into a CitiPWPPointInfoItem for the caller's listeners.
 */
package com.gd.pegasus.api.citipwp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.CitiPWPPointInfoItem;
import com.gd.pegasus.volley.RestfulClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CitiPWPGetPointInfoApi extends AbsPegasusApi<CitiPWPPointInfoItem>{

    public CitiPWPGetPointInfoApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        setPath("api/transaction/citipwp/getPointInfo");
    }

    public void load(String referStr, Response.Listener<CitiPWPPointInfoItem> listener, Response.ErrorListener errorListener, String tag) {
        // The token is read from preferences on each call, so a token changed after construction
        // is still picked up.
        addHeader("t", App.getPref().accessToken().get());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("referStr", referStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response class passed here matches the generic type of the listener,
        // CitiPWPPointInfoItem.
        request = new RestfulClient<>();
        request.addRequest(Request.Method.POST, getUrl(), getExtraHeaders(), jsonParams, CitiPWPPointInfoItem.class,
                listener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }
}
