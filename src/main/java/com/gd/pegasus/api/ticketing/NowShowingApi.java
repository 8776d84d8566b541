/*
 * Fetches the list of movies now showing as a Movie array through a GET built from a templated
 * path. Both load variants add the access-token header from preferences and fill the language and
 * movie-type placeholders. They then pass the finished URL and headers to a new RestfulClient,
 * which reports to the caller's listeners under the given tag.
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

public class NowShowingApi extends AbsPegasusApi<Movie[]> {

    public NowShowingApi(Context context) {
        super(context);

        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/list/{movieType}?cinemaid={cinema_id}&lang={lang}");
    }

    /**
     * With no cinema, the whole "cinemaid={cinema_id}&" fragment is removed, so the query keeps
     * only the language, e.g. "api/ticketing/movie/list/showing?lang=<lang>".
     */
    public void load(Response.Listener<Movie[]> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        replacePathParam("cinemaid={cinema_id}&", "");
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{movieType}", "showing");

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, onSuccessListener, errorListener, tag, true);
    }

    public void load(String cinemaId, Response.Listener<Movie[]> onSuccessListener, Response.ErrorListener errorListener, String tag) {
        addHeader("t", App.getPref().accessToken().get());
        // A null cinemaId is treated like the no-cinema overload; any non-null value, even an
        // empty string, is put into the query as given.
        if (cinemaId != null) {
            replacePathParam("{cinema_id}", cinemaId);
        } else {
            replacePathParam("cinemaid={cinema_id}&", "");
        }
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{movieType}", "showing");

        request = new RestfulClient<>();
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, Movie[].class, onSuccessListener, errorListener, tag, true);
    }

    @Override
    public void cancelRequest() {

    }

}
