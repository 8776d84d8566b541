/*
 * Queries the outcome of an order with a QueryOctopusOrder request on the calling thread and
 * returns the first line of the reply. It sends merchant id, token, order and payment references,
 * amount, currency and remark as a URL-encoded UTF-8 POST form. The fixed values are lang E and
 * actionType QueryOctopusOrder, and ApiLink picks the production or test endpoint. Any failure is
 * logged, and the method returns an empty string rather than null.
 */
package com.ralvolix.octopus_lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StrictMode;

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

public class QueryTask {
	String resultQuery = "";
	Context context;

	@SuppressLint("NewApi")
	public static String executeQuery(String merchantID, String token,
			String payRef, String orderRef, String amount, String currCode,
			String remark, boolean production) {
		// Replaces the calling thread's policy with one that only logs disk and network access.
		// Called from the main thread, the request is therefore logged rather than rejected.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());
		// This policy applies to the whole process. A leaked SQLite object or unclosed Closeable
		// anywhere is logged.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().detectLeakedClosableObjects().
				penaltyLog().build());

		// Starts empty so every failure path returns "" and a successful read returns just the
		// first line.
		String response = "";
		NameValuePair nameValuePair1 = new BasicNameValuePair("merchantId",
				merchantID);
		NameValuePair nameValuePair2 = new BasicNameValuePair("payRef", payRef);
		NameValuePair nameValuePair3 = new BasicNameValuePair("amount", amount);
		NameValuePair nameValuePair4 = new BasicNameValuePair("orderRef",
				orderRef);
		NameValuePair nameValuePair5 = new BasicNameValuePair("currCode",
				currCode);
		NameValuePair nameValuePair6 = new BasicNameValuePair("actionType",
				"QueryOctopusOrder");
		NameValuePair nameValuePair7 = new BasicNameValuePair("lang", "E");
		NameValuePair nameValuePair8 = new BasicNameValuePair("token", token);
		NameValuePair nameValuePair9 = new BasicNameValuePair("remark", remark);

		// The trailing comments name each field; this list order is the order sent in the form.
		List<NameValuePair> query = new ArrayList<NameValuePair>();
		query.add(nameValuePair1); // merchant id
		query.add(nameValuePair8); // token
		query.add(nameValuePair4); // order reference
		query.add(nameValuePair2); // payment reference
		query.add(nameValuePair3); // payment amount
		query.add(nameValuePair5); // payment currency code
		query.add(nameValuePair6); // action type
		query.add(nameValuePair7); // language
		query.add(nameValuePair9); // remark
		InputStream is = null;

		try {
			String apiLink = ApiLink.getApiLink(production);
			HttpURLConnection conn = (HttpURLConnection) ((new URL(apiLink))
					.openConnection());
			conn.setReadTimeout(30000 /* milliseconds */);
			conn.setConnectTimeout(25000 /* milliseconds */);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
					os, "UTF-8"));
			// The finally closes the writer and stream even when encoding or writing fails; the
			// exception still reaches the outer catch.
			try {
				writer.write(getQuery(query));
				writer.flush();
			} finally {
				writer.close();
				os.close();
			}

			// Starts the query
			is = conn.getInputStream();

			// Read the contents of the HttpResponse
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));
			String str = null;
			try {
				// Only the first line is read, matching the one-line reply that PaymentActivity
				// also expects.
				str = reader.readLine();
				if (str != null)
					response += str;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Same encoding as in PaymentTask: UTF-8 form pairs joined by '&'. A null argument makes
	 * URLEncoder throw, and executeQuery then returns "".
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

}
