/*
 * Fetches one movie's details by ID in the current language with a GET to
 * api/ticketing/movie/{movie_id}, and delivers the result as a Movie array even though a single ID
 * is requested.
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

public class MovieDetailApi extends AbsPegasusApi<Movie[]> {

    public MovieDetailApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/{movie_id}?lang={lang}");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(String movieID, final Response.Listener<Movie[]> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // The language comes from preferences and the ID from the caller; both placeholders are
        // filled before getUrl builds the URL.
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{movie_id}", movieID);

        request = new RestfulClient<>();
        // Movie[].class is passed, so the reply is parsed as an array.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, responseListener,
                errorListener, tag, false);

    }

}
