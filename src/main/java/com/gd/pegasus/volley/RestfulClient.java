/*
 * Builds GsonRequests and adds them to the shared queue held by RestfulManager. Every overload
 * funnels into the ten-argument addRequest. That method reports a VolleyError when no queue
 * exists, picks a constructor by method and merges per-call headers into Volley's defaults. It
 * then sets the parse type if one is given, tags the request, applies the retry policy and sets
 * caching.
 */
package com.gd.pegasus.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gd.pegasus.util.debug.DLog;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RestfulClient<T> {

	private final String TAG = getClass().getSimpleName();
	/**
	 * With a 120000 ms timeout, zero retries and a multiplier of 1, each request gets exactly one
	 * attempt.
	 */
	private static final int TIMEOUT_MS = 2 * 60 * 1000;
	private static final int RETRY = 0;
	private static final float BACKOFF_MULTIPLIER = 1;

	public static final String VOLLEY_TAG = "VolleyRequest";
	
	/**
	 * -1 is Volley's Method.DEPRECATED_GET_OR_POST, which routes to the constructor that picks GET
	 * or POST from the body.
	 */
	private int defaultMethod = -1;

	@Deprecated
	private Context context;

	@Deprecated
	public RestfulClient(Context context) {
		this.context = context;
	}
	
	public RestfulClient() {
	}

	/**
	 * Returns the defaults with the extras added, creating a new HashMap when the defaults are
	 * null or empty. Extras override defaults that share a key, and a non-empty default map is
	 * modified in place.
	 */
	private Map<String, String> configHeaders(final Map<String, String> defaultHeaders, final Map<String, String> extraHeader) {

		Map<String, String> params = defaultHeaders;
		if (params == null || params.equals(Collections.emptyMap())) {
			params = new HashMap<String, String>();
		}
		if (extraHeader != null && !extraHeader.equals(Collections.emptyMap())) {
			params.putAll(extraHeader);
		}
		return params;
	}


	public void addRequest(final String url, final Map<String, String> extraHeaderMap, final Object requestBody, final Class<T> clazz,
			final Response.Listener<T> listener, final Response.ErrorListener errorListener, final String tag, boolean addAuthToken) {
		// The given tag is passed on; an empty tag leaves the request tagged VOLLEY_TAG.
		addRequest(defaultMethod, url, extraHeaderMap, requestBody, clazz, null, listener, errorListener, tag, addAuthToken);
	}

	public void addRequestByType(int method, final String url, final Map<String, String> extraHeaderMap, final Object requestBody,
			final Type type, final Response.Listener<T> listener, final Response.ErrorListener errorListener, final String tag, boolean addAuthToken) {
		addRequest(method, url, extraHeaderMap, requestBody, null, type, listener, errorListener, tag, addAuthToken);
	}

	public void addRequest(int method, final String url, final Map<String, String> extraHeaderMap, final Object requestBody, final Class<T> clazz,
			final Response.Listener<T> listener, final Response.ErrorListener errorListener, final String tag, boolean addAuthToken) {
		addRequest(method, url, extraHeaderMap, requestBody, clazz, null, listener, errorListener, tag, addAuthToken);
	}

	public void addRequest(int method, final String url, final Map<String, String> extraHeaderMap, final Object requestBody, final Class<T> clazz,
			final Type type, final Response.Listener<T> listener, final Response.ErrorListener errorListener, final String tag, boolean addAuthToken) {
		final RequestQueue queue = RestfulManager.getInstance().getRequestQueue();
		// Without a queue nothing is sent; the error listener, if present, receives a VolleyError.
		if (queue == null) {
			if (errorListener != null) {
				errorListener.onErrorResponse(new VolleyError("Request queue is not ready"));
			}
			return;
		}
		DLog.d(TAG, "restful", "addRequest url: " + url);
		DLog.d(TAG, "restful", "addRequest extraHeader: " + extraHeaderMap);
		GsonRequest<T> request;
		
		// Any method other than -1 uses the explicit-method constructor.
		if(method != defaultMethod) {
			request = new GsonRequest<T>(method, url, requestBody, clazz, listener, errorListener) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> params = super.getHeaders();
					return configHeaders(params, extraHeaderMap);
				}
			};
		} else {
			request = new GsonRequest<T>(url, requestBody, clazz, listener, errorListener) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> params = super.getHeaders();
					return configHeaders(params, extraHeaderMap);
				}
			};
		}
		if (type != null)
			request.setType(type);

		request.setTag(TextUtils.isEmpty(tag) ? VOLLEY_TAG : tag);
		request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, RETRY, BACKOFF_MULTIPLIER));
		
		// addAuthToken also sets caching: true stores the response with a fixed three-minute
		// entry, and false skips the cache.
		request.setNeedCache(addAuthToken);
		queue.add(request);

	}
}
