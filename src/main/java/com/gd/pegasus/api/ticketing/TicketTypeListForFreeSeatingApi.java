/*
 * Fetches ticket types for a free-seating show as a TicketTypeListItem via GET. The show ID sits
 * in the path, while order, language, ptCode, campaign, member type and seat number go in the
 * query. load fills all seven placeholders from its arguments and preferences.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.TicketTypeListItem;
import com.gd.pegasus.volley.RestfulClient;

public class TicketTypeListForFreeSeatingApi extends AbsPegasusApi<TicketTypeListItem> {

    public TicketTypeListForFreeSeatingApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/show/{showID}/tickettype/seat?orderID={orderID}&lang={lang}&ptCode={ptCode}&campaignID={campaignID}&memberType={memberType}&seatNo={seatNo}");
    }

    /**
     * Each argument is inserted as given; e.g. orderID "9" and seatNo "2" put "orderID=9" and
     * "seatNo=2" into the query, while the language comes from preferences.
     */
    public void load(String showID, String orderID, String ptCode, String campaignID, String memberType, String seatNo,
            Response.Listener<TicketTypeListItem> onSuccessListener, Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);
        replacePathParam("{orderID}", orderID);
        replacePathParam("{ptCode}", ptCode);
        replacePathParam("{campaignID}", campaignID);
        replacePathParam("{memberType}", memberType);
        replacePathParam("{seatNo}", seatNo);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, TicketTypeListItem.class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
