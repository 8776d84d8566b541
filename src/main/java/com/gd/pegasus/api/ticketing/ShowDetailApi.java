/*
 * Fetches the details of one show as a ShowDetailItem via GET. load adds the token header and
 * fills the show ID and language placeholders before the URL is built.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.ShowDetailItem;
import com.gd.pegasus.volley.RestfulClient;

public class ShowDetailApi extends AbsPegasusApi<ShowDetailItem> {

    public ShowDetailApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/show/{showID}?lang={lang}");
    }

    public void load(String showID, Response.Listener<ShowDetailItem> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        // With showID "123" the path becomes "api/ticketing/show/123?lang=<lang>", with the
        // language taken from preferences when load runs.
        replacePathParam("{showID}", showID);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, ShowDetailItem.class, onSuccessListener, errorListener, tag, true);
    }

    @Override
    public void cancelRequest() {

    }

}
