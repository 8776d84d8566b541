/*
 * Sends a blocking form-encoded POST that asks the gateway to cancel a payment token, and returns
 * the first line of the reply. execute builds nine name-value pairs, getQuery joins them into a
 * URL-encoded body, and ApiLink picks the URL from isLive. The call holds the calling thread for
 * up to the connect and read timeouts. Every failure is caught and printed, so callers get an
 * empty string rather than an exception.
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

public class CancelTokenTask {

    Context context;
    String resultQuery = "";

    @SuppressLint("NewApi")
    public static String execute(String merchantId, String token, String payRef, String orderRef, String amount, String currCode, String remark, boolean isLive) {
        // Replaces the calling thread's StrictMode policy, and it stays in force after this method
        // returns; disk and network use on that thread is then only logged, not stopped.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads()
                .detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        // The VM policy is process-wide and stays in force after this call returns. A leaked
        // SQLite or Closeable object detected later is logged.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog();

        StrictMode.setVmPolicy(builder.build());

        String url;
        BasicNameValuePair merchantIdBasicNameValuePair = new BasicNameValuePair("merchantId", merchantId);
        BasicNameValuePair payRefBasicNameValuePair = new BasicNameValuePair("payRef", payRef);
        BasicNameValuePair amountBasicNameValuePair = new BasicNameValuePair("amount", amount);
        BasicNameValuePair orderRefBasicNameValuePair = new BasicNameValuePair("orderRef", orderRef);
        BasicNameValuePair currCodeBasicNameValuePair = new BasicNameValuePair("currCode", currCode);
        BasicNameValuePair actionTypeBasicNameValuePair = new BasicNameValuePair("actionType", "CancelOctopusToken");
        BasicNameValuePair langBasicNameValuePair = new BasicNameValuePair("lang", "E");
        BasicNameValuePair tokenBasicNameValuePair = new BasicNameValuePair("token", token);

        BasicNameValuePair remarkBasicNameValuePair = new BasicNameValuePair("remark", remark);

        // List order sets the field order in the request body: merchantId, token, orderRef,
        // payRef, amount, currCode, actionType, lang, remark.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(merchantIdBasicNameValuePair);
        nameValuePairs.add(tokenBasicNameValuePair);
        nameValuePairs.add(orderRefBasicNameValuePair);
        nameValuePairs.add(payRefBasicNameValuePair);
        nameValuePairs.add(amountBasicNameValuePair);
        nameValuePairs.add(currCodeBasicNameValuePair);
        nameValuePairs.add(actionTypeBasicNameValuePair);
        nameValuePairs.add(langBasicNameValuePair);
        nameValuePairs.add(remarkBasicNameValuePair);

        String result = "";
        InputStream is = null;
        HttpURLConnection conn = null;

        try {
            url = ApiLink.getApiLink(isLive);

            URL actualURL = new URL(url);
            conn = (HttpURLConnection) actualURL.openConnection();
            // Timeouts are in milliseconds: 25 seconds to connect and 30 seconds for each read.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(25000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            // The finally block closes the writer and stream even when encoding or writing throws,
            // and the exception still reaches the outer catch.
            try {
                writer.write(getQuery(nameValuePairs));
                writer.flush();
            } finally {
                writer.close();
                os.close();
            }

            is = conn.getInputStream();

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                // Only the first line of the response is used.
                String line = reader.readLine();

                if (line != null)
                    result += line;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception ex) {
            // Any failure ends up here and leaves result empty, including a NullPointerException
            // from URLEncoder on a null parameter value or an IOException from getInputStream on
            // an HTTP error status.
            ex.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        // An empty string means either a failure or an empty response body, and the return value
        // cannot tell the two apart.
        return result;
    }

    /**
     * Builds an application/x-www-form-urlencoded body: names and values are UTF-8
     * percent-encoded, and & goes before every pair after the first. For example, pairs (lang, E)
     * and (remark, a b&c) give lang=E&remark=a+b%26c, and an empty list gives an empty string.
     */
    private static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first) first = false;
            else result.append("&");
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
