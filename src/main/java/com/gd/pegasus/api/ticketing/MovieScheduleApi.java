/*
 * Fetches the schedule for one movie by GET to api/ticketing/movie/{movie_id}/schedule in the
 * current language. It returns a single MovieScheduleItem.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.MovieScheduleItem;
import com.gd.pegasus.volley.RestfulClient;

public class MovieScheduleApi extends AbsPegasusApi<MovieScheduleItem> {

    public MovieScheduleApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/{movie_id}/schedule?lang={lang}");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(String movieID, final Response.Listener<MovieScheduleItem> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // Both placeholders must be replaced before getUrl; their order relative to each other
        // does not matter, since the tokens are distinct.
        replacePathParam("{movie_id}", movieID);
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();
        // A single object is requested here, whereas the movie detail call requests an array.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, MovieScheduleItem.class, responseListener,
                errorListener, tag, false);

    }

}
