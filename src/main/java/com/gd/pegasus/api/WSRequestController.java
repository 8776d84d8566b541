/*
 * Collects the pieces of one HTTP request (endpoint, a path template, a query string and extra
 * headers), and getUrl joins them as endpoint + path + params. setPath has to come before
 * replacePathParam, which does nothing while the path is empty, and a later setPath discards
 * earlier replacements. addParamField and addHeader return this, so calls can be chained.
 * Subclasses supply cancelRequest and hold the RestfulClient in the public request field.
 */
package com.gd.pegasus.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.gd.pegasus.volley.RestfulClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Universal Pegasus request handler
 */
public abstract class WSRequestController<T> {

    public static final String SERVICE_CODE = "OTT";
    public static final String CHANNEL = "AndroidClient";
    public static final String TOKEN = "t";
    public static final boolean CACHED = true;
    public static final boolean NOT_CACHED = false;

    /**
     * Built from the runtime class, so each subclass gets its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    private String path;
    private String endpoint;
    private StringBuilder stringBuilder;
    private Map<String, String> extraHeaders;

    public RestfulClient<T> request;
    private Context context;

    public WSRequestController(Context context) {
        this.context = context;
    }

    public WSRequestController<T> addHeader(String key, String value) {
        // The map is created on the first addHeader call even if that call's value is then
        // dropped, so getExtraHeaders returns null only before any addHeader call. An empty
        // existing map is also swapped for a fresh HashMap.
        if (extraHeaders == null || extraHeaders.equals(Collections.emptyMap())) {
            extraHeaders = new HashMap<>();
        }
        // Empty or null values are skipped, and any earlier value for the same key stays in place.
        if (TextUtils.isEmpty(value)) {
            return this;
        }
        extraHeaders.put(key, value);
        return this;
    }

    public WSRequestController<T> addParamField(String key, String field) {
        // An empty key or a null field is ignored, but an empty-string field is kept and gives
        // "key=".
        if (TextUtils.isEmpty(key) || field == null)
            return this;

        if (stringBuilder == null) stringBuilder = new StringBuilder();
        // The first field opens with '?' and later ones with '&'. Adding lang "en" and then q "a
        // b" gives "?lang=en&q=a%20b", because only the value is encoded.
        if (stringBuilder.length() == 0) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        stringBuilder.append(key)
                .append("=")
                .append(Uri.encode(field));

        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public String getParams() {
        return stringBuilder != null ? stringBuilder.toString() : "";
    }

    public String getPath() {
        return path;
    }

    /**
     * Check if the request has all compulsory fields filled
     * @param compulsoryFields
     * @return false if the array is null or any of the compulsory fields is empty; otherwise, return true
     */
    public boolean isCompulsoryFieldsFilled(String[] compulsoryFields) {
        if (compulsoryFields != null) {
            for (String field : compulsoryFields) {
                // Only the values are checked, so an empty array returns true.
                if (TextUtils.isEmpty(field)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public String getUrl() {
        // Plain string concatenation, so an unset endpoint or path appears as the text "null".
        return getEndpoint() + getPath() + getParams();
    }

    public WSRequestController<T> replacePathParam(String key, String field) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(key)) {
            // String.replace swaps every occurrence of the key, so a token repeated in the path is
            // filled each time, and a null field removes the token.
            path = path.replace(key, field == null ? "" : Uri.encode(field));
        }
        return this;
    }

    public abstract void cancelRequest();

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
