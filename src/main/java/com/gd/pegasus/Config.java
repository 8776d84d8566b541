package com.gd.pegasus;

import android.content.Context;

/**
 * The backend's address, read from the end_point setting of the app's resources.
 */
public class Config {

    private static String endPoint;

    static void init(Context context) {
        endPoint = context.getString(R.string.end_point);
    }

    /**
     * Both the secure and the plain calls go to the one backend of the setting. It ends with "/".
     */
    public static String getEndPoint(boolean secure) {
        return endPoint;
    }
}
