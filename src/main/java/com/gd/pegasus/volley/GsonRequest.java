/*
 * A Volley request that sends its body as JSON and turns the response body into a T with Gson. The
 * body is a JSONObject's own text or Gson's serialization of any other object.
 * parseNetworkResponse decodes the bytes as UTF-8, parses them and may attach a cache entry, and
 * deliverResponse then passes the result to the stored listener. setType and setNeedCache take
 * effect only if they are called before the queue parses the response.
 */
package com.gd.pegasus.volley;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.gd.pegasus.util.debug.DLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class GsonRequest<T> extends JsonRequest<T> {

	private final transient String TAG = this.getClass().getSimpleName();
	private transient boolean needCache = true;
	private transient Type type = null;
	private transient Response.Listener<T> mListener;
	private transient Class<T> mClazz;

	public GsonRequest(String url, Object body, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// A null body selects GET and any other body selects POST.
		super(body == null ? Method.GET : Method.POST, url, body instanceof JSONObject ? body.toString() : new Gson().toJson(body), listener, errorListener);
		mListener = listener;
		mClazz = clazz;
		DLog.d(TAG, "restful", "addRequest body: " + (body instanceof JSONObject ? body.toString() : new Gson().toJson(body)));
		DLog.d(TAG, "restful", "addRequest Method: " + ((body != null) ? "POST" : "GET"));
		DLog.d(TAG, "restful", "addRequest body content type: " + new String(getBody()));
	}

	public GsonRequest(int method, String url, Object body, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, body instanceof JSONObject ? body.toString() : new Gson().toJson(body), listener, errorListener);

		mListener = listener;
		mClazz = clazz;
		DLog.d(TAG, "restful", "addRequest body: " + (body instanceof JSONObject ? body.toString() : new Gson().toJson(body)));
		DLog.d(TAG, "restful", "addRequest Method: " + method);
		DLog.d(TAG, "restful", "addRequest body content type: " + new String(getBody()));
	}

	/**
	 * Content type of request body. Default return "application/json"
	 * 
	 * @return content type of request body
	 */
	@Override
	public String getBodyContentType() {

		return new StringBuilder("application/json").toString();
	}

	/**
	 * Ignore if server do not return cache header. Default is 180000 (3
	 * minutes)
	 */
	private static final int TTL = 180000;

	/**
	 * Builds a cache entry that ignores the server's cache headers, taking only Date and ETag.
	 * Because cacheHitButRefreshed equals TTL, a response received at time now gets both softTtl
	 * and ttl of now + 180000 ms.
	 */
	private static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
		long now = System.currentTimeMillis();

		Map<String, String> headers = response.headers;
		// A missing Date header leaves serverDate at 0.
		long serverDate = 0;
		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null) {
			serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
		}

		serverEtag = headers.get("ETag");

		final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
		final long softExpire = now + cacheHitButRefreshed;

		final long ttl = now + TTL;
		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = softExpire;
		entry.ttl = ttl;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		return entry;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {

			String json = new String(response.data, "UTF-8");
			if (TextUtils.isEmpty(json)) {
				DLog.d(TAG, "restful", "Response body is empty");
				// An empty body with status 204 succeeds with a null result and no cache entry. An
				// empty body with any other status falls through to the parsing below.
				if (response.statusCode == 204)
					return Response.success(null, null);
			} else {
				DLog.d(TAG, "restful", "Response body : " + json);
			}

			if (needCache) {
				// Using cache
				if (type != null) {
					return Response.success(new Gson().fromJson(json, type), GsonRequest.parseIgnoreCacheHeaders(response));
				}
				return Response.success(new Gson().fromJson(json, mClazz), GsonRequest.parseIgnoreCacheHeaders(response));
			} else {
				// Do not cache
				if (type != null) {
					return Response.success(new Gson().fromJson(json, type), null);
				}
				return Response.success(new Gson().fromJson(json, mClazz), null);
			}
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * When false, responses carry no cache entry, so Volley does not store them.
	 */
	public void setNeedCache(boolean needCache) {
		this.needCache = needCache;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
