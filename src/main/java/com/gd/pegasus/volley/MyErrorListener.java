/*
 * Handles Volley failures by logging the HTTP status and any server error code and message. If the
 * cause is an UnknownHostException and the device reports no connectivity, notifyNoConnection is
 * called. When a response exists, its body is parsed into RestfulAPIException, and the status,
 * code and body are passed to DToast.showText if a context was supplied. handleError runs last on
 * every call; with no response it logs -1 and empty strings.
 */
package com.gd.pegasus.volley;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gd.pegasus.DeviceInfo;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.util.debug.DToast;

import java.net.UnknownHostException;

public class MyErrorListener implements Response.ErrorListener {
	public final String TAG = this.getClass().getSimpleName();
	private Context context;

	public MyErrorListener(final Context c) {
		this.context = c;
	}

	private void handleError(int statusCode, String code, String body) {
		StringBuilder mess = new StringBuilder();
		mess.append("Response Error status: ").append(statusCode).append("; code: ").append(code).append("; body: ").append(body);
		DLog.d(TAG, "error", mess.toString());
		Log.w(TAG, mess.toString());
	}

	/**
	 * Returns null when the error or its network response is absent, otherwise whatever parseJson
	 * yields for the raw body.
	 */
	public final RestfulAPIException getRestfulAPIException(VolleyError volleyError) {

		if (volleyError != null && volleyError.networkResponse != null) {
			final NetworkResponse networkResponse = volleyError.networkResponse;
			return RestfulUtils.parseJson(networkResponse.data, RestfulAPIException.class);
		}
		return null;

	}

	/**
	 * Called when the host could not be resolved and the device has no connectivity
	 */
	private void notifyNoConnection() {
	}

	/**
	 * Call when got error from server
	 * 
	 * @param error
	 */
	@Override
	public void onErrorResponse(final VolleyError error) {
		int statusCode = -1;
		String _code = "";
		String _body = "";
		if (error != null) {
			error.printStackTrace();
			if (error.getCause() instanceof UnknownHostException) {
				final boolean noConnectivity =  DeviceInfo.getInstance().isNoConnectivity();
				if (noConnectivity) {
					notifyNoConnection();
				}
			}

			if (error.networkResponse != null) {
				statusCode = error.networkResponse.statusCode;
				StringBuilder mess = new StringBuilder();
				mess.append("Error status: ").append(statusCode);
				RestfulAPIException exception = RestfulUtils.parseJson(error.networkResponse.data, RestfulAPIException.class);
				DLog.d(TAG, "error", "json: " + new String(error.networkResponse.data));
				if (exception != null) {

					final Error err = exception.getException();
					final Error err_message = exception.getError();
					// If both exception and error are present, the error block runs second, so its
					// code and message replace those taken from exception.
					if (err != null) {
						_code = err.getCode();
						_body = exception.getMessage();
					}
					if (err_message != null) {
						_code = err_message.getCode();
						_body = err_message.getMessage();
					}
					mess.append("; code: ").append(_code).append("; body: ").append(_body);

				}
				if (context != null) {
					DToast.showText(context, mess.toString(), 1);
				}
			}
		}
		handleError(statusCode, _code, _body);
	}

	private void notifyConcurrentError() {
	}
}
