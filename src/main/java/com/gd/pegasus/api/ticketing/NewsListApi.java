/*
 * Fetches the news list in the app's current language by GET and returns it as a News array
 * through the given listeners.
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

public class NewsListApi extends AbsPegasusApi<News[]> {

    public NewsListApi(Context context) {
        super(context);
        setEndpoint(Config.getEndPoint(false));
        setPath("api/ticketing/movie/news/list?lang={lang}");
    }

    @Override
    public void cancelRequest() {

    }

    public void load(final Response.Listener<News[]> responseListener, final Response.ErrorListener errorListener, String tag) {

        addHeader("t", App.getPref().accessToken().get());
        // {lang} is the only placeholder in this path and is read from preferences on every load.
        replacePathParam("{lang}", App.getPref().language().get());

        request = new RestfulClient<>();
        // GET with a null body; the final argument is false, unlike the cinema and movie-group
        // list calls.
        request.addRequest(Request.Method.GET, getUrl(), getExtraHeaders(), null, News[].class, responseListener,
                errorListener, tag, false);

    }

}
