/*
 * Loads promotion movies as a Movie array through a GET whose only path placeholder is the
 * language, read from preferences at load time along with the access token.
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

public class PromotionMovieApi extends AbsPegasusApi<Movie[]> {

    public PromotionMovieApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/promotion?lang={lang}");
    }

    public void load(Response.Listener<Movie[]> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();
        // A new RestfulClient is created on each call and stored in the inherited request field,
        // replacing the earlier reference.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, onSuccessListener, errorListener, tag, true);
    }

    @Override
    public void cancelRequest() {

    }

}
