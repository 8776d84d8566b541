/*
 * Loads movies belonging to a movie version group by GET and returns a Movie array. One overload
 * lists showing movies filtered by the group ID. The other takes a cinema ID and uses a
 * version-schedule path.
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

public class MovieVersionGroupListApi extends AbsPegasusApi<Movie[]> {

    /**
     * No path is set here; each load sets its own template, so load must run before getUrl has a
     * path to build from.
     */
    public MovieVersionGroupListApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
    }

    @Override
    public void cancelRequest() {

    }

    public void load(String movieVersionGroupID, final Response.Listener<Movie[]> responseListener, final Response.ErrorListener errorListener, String tag) {
        // The template is set first so that the placeholders replaced below exist in the path. The
        // movie type is always showing.
        setPath("api/ticketing/movie/list/{movieType}?lang={lang}&movieVersionGroupID={movieVersionGroupID}");
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{movieType}", "showing");
        replacePathParam("{movieVersionGroupID}", movieVersionGroupID);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, responseListener,
                errorListener, tag, false);

    }

    public void load(String movieVersionGroupID, String cinemaId, final Response.Listener<Movie[]> responseListener, final Response.ErrorListener errorListener, String tag) {
        // This overload puts the group ID, language and cinema ID all in path segments. For
        // example, group G and cinema C give api/ticketing/movie/G/versionschedule/<lang>/C.
        setPath("api/ticketing/movie/{movieVersionGroupID}/versionschedule/{lang}/{cinemaid}");
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{movieVersionGroupID}", movieVersionGroupID);
        // cinemaId is placed in the {cinemaid} placeholder; note the lower-case token differs from
        // the parameter name.
        replacePathParam("{cinemaid}", cinemaId);

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, responseListener,
                errorListener, tag, false);

    }

}
