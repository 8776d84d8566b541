/*
 * Loads the cinema list for the app's current language by GET and returns it as a CinemaListItem
 * array. It uses Config.getEndPoint(false), unlike the store-value calls.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.CinemaListItem;
import com.gd.pegasus.volley.RestfulClient;

public class CinemaListApi extends AbsPegasusApi<CinemaListItem[]> {

    public CinemaListApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
        // {lang} is a path segment here, not a query parameter.
        setPath("api/ticketing/cinema/list/{lang}");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(final Response.Listener<CinemaListItem[]> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // The language is read from preferences on each load, so a language change applies to the
        // next call.
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();
        // The final argument is true here, while the store-value calls pass false.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, CinemaListItem[].class, responseListener,
                errorListener, tag, true);

    }

}
