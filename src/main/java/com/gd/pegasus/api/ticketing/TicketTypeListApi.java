/*
 * Fetches the ticket types available for chosen seats of a show as a TicketTypeListItem via GET.
 * The show ID and seat list are path segments, while the language and ptCode are query values.
 * load fills all of them before the URL is read.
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

public class TicketTypeListApi extends AbsPegasusApi<TicketTypeListItem> {

    public TicketTypeListApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(true));
        setPath("api/ticketing/show/{showID}/tickettype/{seatList}?lang={lang}&ptCode={ptCode}");
    }

    /**
     * seatList is put into the path as given, so any separators it holds become part of that URL
     * segment; ptCode likewise goes into the query unchanged.
     */
    public void load(String showID, String seatList, String ptCode, Response.Listener<TicketTypeListItem> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{showID}", showID);
        replacePathParam("{seatList}", seatList);
        replacePathParam("{ptCode}", ptCode);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, TicketTypeListItem.class, onSuccessListener, errorListener, tag, false);
    }

    @Override
    public void cancelRequest() {

    }

}
