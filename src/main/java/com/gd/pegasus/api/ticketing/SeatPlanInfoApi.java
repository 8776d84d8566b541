/*
 * Fetches the seat plan of one show as a SeatPlanInfoItem via GET, with the show ID in the path
 * and the language in the query.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.SeatPlanInfoItem;
import com.gd.pegasus.volley.RestfulClient;

public class SeatPlanInfoApi extends AbsPegasusApi<SeatPlanInfoItem> {

    public SeatPlanInfoApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/show/{showID}/seatplan?lang={lang}");
    }

    /**
     * Both placeholders are filled before getUrl is read; with showID "123" the path becomes
     * "api/ticketing/show/123/seatplan?lang=<lang>".
     */
    public void load(String showID, Response.Listener<SeatPlanInfoItem> onSuccessListener, Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, SeatPlanInfoItem.class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
