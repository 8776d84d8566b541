/*
 * Fetches upcoming movies as a Movie array via GET, using the movie list path with the movie type
 * set to "upcoming" and no cinema filter.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.volley.RestfulClient;

public class UpcomingApi extends AbsPegasusApi<Movie[]> {

    public UpcomingApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/list/{movieType}?lang={lang}");
    }

    public void load(Response.Listener<Movie[]> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        // The filled path reads "api/ticketing/movie/list/upcoming?lang=<lang>"; the token header
        // and the caller's listeners and tag complete the request.
        replacePathParam("{movieType}", "upcoming");

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, onSuccessListener, errorListener, tag, true);
    }

    @Override
    public void cancelRequest() {

    }

}
