package com.gd.pegasus;

import android.content.Context;

import com.gd.pegasus.util.debug.DLog;

/**
 * Screen and event tracking. Analytics is an outside service, so the hits are only logged.
 */
public class GATracker {

    private final String TAG = getClass().getSimpleName();

    public GATracker(Context context) {
    }

    public void sendScreen(String screenName) {
        DLog.d(TAG, "screen", screenName);
    }

    public void sendEvent(String category, String action, String label) {
        DLog.d(TAG, "event", category + " / " + action + " / " + label);
    }
}
