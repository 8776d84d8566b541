/*
 * Thin wrappers over Android's debug log; the three-argument form prefixes the message with
 * "category: ".
 */
package com.gd.pegasus.util.debug;

import android.util.Log;

public class DLog {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String category, String message) {
        Log.d(tag, category + ": " + message);
    }
}
