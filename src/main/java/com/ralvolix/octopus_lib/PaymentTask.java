/*
 * Sends the token-generation request on a background thread and passes the first line of the reply
 * to an AsyncHandler on the main thread. Parameters are positional: merchantId, currCode, amount,
 * orderRef, remark, timeoutValue, then an optional production flag string that picks the endpoint
 * through ApiLink. The request is a URL-encoded POST form that always adds payType N, lang E and
 * actionType GenOctopusToken. Any failure yields null.
 */
package com.ralvolix.octopus_lib;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PaymentTask extends AsyncTask<String, Void, String> {
	private AsyncHandler asyncHandler;

	public PaymentTask(AsyncHandler h) {
		asyncHandler = h;
	}

	/**
	 * Encodes each name and value as UTF-8 form data joined by '&' in list order, e.g. ("a","x
	 * y"),("b","1&2") gives "a=x+y&b=1%262". A null value makes URLEncoder throw, and
	 * doInBackground's catch turns that into a null result.
	 */
	private static String getQuery(List<NameValuePair> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (NameValuePair pair : params) {
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	@Override
	protected String doInBackground(String... params) {
		// At least six parameters are required; the array is read before the try block.
		String merchantId = params[0], orderRef = params[3], currCode = params[1], amount = params[2], remark = params[4], timeoutValue = params[5];
		boolean production = false;
		// Boolean.parseBoolean accepts "true" in any case; anything else, or a missing seventh
		// parameter, selects the non-production link.
		if (params.length > 6)
			production = Boolean.parseBoolean(params[6]);
		NameValuePair nameValuePair1 = new BasicNameValuePair("merchantId",
				merchantId);
		NameValuePair nameValuePair2 = new BasicNameValuePair("currCode",
				currCode);
		NameValuePair nameValuePair3 = new BasicNameValuePair("amount", amount);
		NameValuePair nameValuePair4 = new BasicNameValuePair("payType", "N");
		NameValuePair nameValuePair5 = new BasicNameValuePair("orderRef",
				orderRef);
		NameValuePair nameValuePair6 = new BasicNameValuePair("lang", "E");
		NameValuePair nameValuePair7 = new BasicNameValuePair("remark", remark);
		NameValuePair nameValuePair8 = new BasicNameValuePair("timeoutValue",
				timeoutValue);
		NameValuePair nameValuePair9 = new BasicNameValuePair("actionType",
				"GenOctopusToken");
		// This order is the field order sent on the wire.
		List<NameValuePair> params1 = new ArrayList<NameValuePair>();
		params1.add(nameValuePair1);
		params1.add(nameValuePair4);
		params1.add(nameValuePair5);
		params1.add(nameValuePair3);
		params1.add(nameValuePair2);
		params1.add(nameValuePair7);
		params1.add(nameValuePair6);
		params1.add(nameValuePair9);
		params1.add(nameValuePair8);

		InputStream is = null;
		try {
			String apiLink = ApiLink.getApiLink(production);
			HttpURLConnection conn = (HttpURLConnection) ((new URL(apiLink))
					.openConnection());
			// Reading may wait up to 30 seconds and connecting up to 25 seconds before an
			// exception ends in a null result.
			conn.setReadTimeout(30000 /* milliseconds */);
			conn.setConnectTimeout(25000 /* milliseconds */);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
					os, "UTF-8"));
			writer.write(getQuery(params1));
			writer.flush();
			writer.close();
			os.close();

			// Starts the query
			is = conn.getInputStream();

			String response = null;
			// Read the contents of the HttpResponse
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String str = null;
			try {
				// Only the first line of the reply is kept; an empty body leaves response null.
				str = reader.readLine();
				if (str != null)
					response = str;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return response;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the main thread, so the handler can update dialogs and finish the activity
		// directly.
		asyncHandler.onResponse(result);
	}
}
