/*
 * Lists ticket promotions for one show as a TicketPromotion array via GET, with both the language
 * and the show ID carried in the query string.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.volley.RestfulClient;

public class TicketPromotionApi extends AbsPegasusApi<TicketPromotion[]> {

    public TicketPromotionApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/promotion/list?lang={lang}&showID={showID}");
    }

    /**
     * The token header is added and both query placeholders are filled; e.g. showID "123" gives
     * "api/ticketing/promotion/list?lang=<lang>&showID=123", and the response is parsed as an
     * array.
     */
    public void load(String showID, Response.Listener<TicketPromotion[]> onSuccessListener, Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, TicketPromotion[].class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
