/*
 * Retrieves stored-value transaction history by GET. It fills the start date, end date and length
 * into the query string and returns a StoreValueTransactionHistoryResponseBody through the
 * project's own listener types.
 */
package com.gd.pegasus.api.storevalue;

import android.content.Context;

import com.android.volley.Request;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.StoreValueTransactionHistoryResponseBody;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulClient;

public class StoreValueTransactionHistoryAPI extends AbsPegasusApi<StoreValueTransactionHistoryResponseBody> {

    public StoreValueTransactionHistoryAPI(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(true));
        // All three filters are query placeholders in the path template, so they are filled by
        // replacePathParam rather than sent in a body.
        setPath("api/storevalue/transaction/history?startDate={startDate}&endDate={endDate}&length={length}");
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * Unlike most callers, tag comes before the listeners here. length is a String and is placed
     * in the query as given, for example length 20 gives &length=20.
     */
    public void load(String startDate, String endDate, String length, String tag, MyResponseListener<StoreValueTransactionHistoryResponseBody> responseListener, MyErrorListener errorListener) {

        addHeader("t", App.getPref().accessToken().get());

        // The replacements must happen before getUrl, or the placeholder tokens would remain in
        // the URL.
        replacePathParam("{startDate}", startDate);
        replacePathParam("{endDate}", endDate);
        replacePathParam("{length}", length);
        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, StoreValueTransactionHistoryResponseBody.class, responseListener,
                errorListener, tag, false);

    }

}
