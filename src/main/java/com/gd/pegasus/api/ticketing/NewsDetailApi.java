/*
 * Fetches one news item by ID in the current language with a GET to
 * api/ticketing/movie/news/{news_id} and returns it as a News array.
 */
package com.gd.pegasus.api.ticketing;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gd.pegasus.App;
import com.gd.pegasus.Config;
import com.gd.pegasus.api.AbsPegasusApi;
import com.gd.pegasus.api.responseitem.News;
import com.gd.pegasus.volley.RestfulClient;

public class NewsDetailApi extends AbsPegasusApi<News[]> {

    public NewsDetailApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/news/{news_id}?lang={lang}");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(String newsID, final Response.Listener<News[]> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // Both the language from preferences and the caller's news ID are filled before the URL is
        // built.
        replacePathParam("{lang}", App.getPref().language().get());
        replacePathParam("{news_id}", newsID);

        request = new RestfulClient<>();
        // The reply is parsed as News[], so a single item arrives as an array.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, News[].class, responseListener,
                errorListener, tag, false);

    }

}
