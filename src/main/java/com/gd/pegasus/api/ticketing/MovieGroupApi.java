/*
 * Loads a fixed movie list by GET: the showing type, the special group and showall=1, in the
 * current language. It returns a Movie array.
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

public class MovieGroupApi extends AbsPegasusApi<Movie[]> {

    public MovieGroupApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
        // Only {lang} depends on state; the other three placeholders are always given the same
        // constant values in load.
        setPath("api/ticketing/movie/list/{movieType}?lang={lang}&moviegrp={moviegrp}&showall={showall}");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(final Response.Listener<Movie[]> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        // The constants give the URL api/ticketing/movie/list/showing?lang=<current
        // language>&moviegrp=special&showall=1.
        replacePathParam("{movieType}", "showing");
        replacePathParam("{moviegrp}", "special");
        replacePathParam("{showall}", "1");

        request = new RestfulClient<>();
        // This call passes true as the final argument, like the cinema list and unlike the detail
        // calls.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, responseListener,
                errorListener, tag, true);

    }

}
