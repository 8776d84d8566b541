package com.gd.pegasus.volley;

import com.android.volley.Response;

public abstract class MyResponseListener<T> implements Response.Listener<T> {

	public final String TAG = "MyResponseListener";
	private int count = 0;

	public MyResponseListener() {
		count = 0;
	}

	/**
	 * First call of server response
	 * 
	 * @param t
	 */
	public abstract void firstResponse(final T t);

	/**
	 * Duplicated response, called for every response after the first
	 * 
	 * @param t
	 * @param n number of responses received so far
	 */
	public abstract void duplicatedResponse(final T t, final int n);

	/**
	 * Counting when client receive response to determine if it's duplicated
	 */
	@Override
	public void onResponse(final T t) {
		// count lives as long as the listener. Only its first delivery ever reaches firstResponse;
		// later ones reach duplicatedResponse with n = 2, 3, and so on.
		count++;
		if (count <= 1) {
			firstResponse(t);
		} else {
			duplicatedResponse(t, count);
		}
	}
}
