/*
 * Holds one app-wide Volley request queue behind a static instance. init builds the queue from a
 * context and records that context. getInstance calls init with the recorded context if no
 * instance exists, and before any init that context is still null.
 */
package com.gd.pegasus.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.gd.pegasus.util.debug.DLog;

public class RestfulManager {

	private final String TAG = getClass().getSimpleName();
    private RequestQueue queue;
    
    private static RestfulManager instance;
    private static Context context;

	public RestfulManager(Context context) {
		this.queue = Volley.newRequestQueue(context);
	}

	public static RestfulManager getInstance() {
        if (instance == null) {
            init(context);
        }
        return instance;
    }

    public static void init(Context context) {
        instance = new RestfulManager(context);
        RestfulManager.context = context;
    }
    
    /**
     * Cancels queued requests whose tag equals tag; a null tag is ignored.
     */
    public void cancelAll(final String tag) {
    	if (queue != null && tag != null) {
    		DLog.d(TAG, "restful", "Cancel request queue by tag: " + tag);
    		queue.cancelAll(tag);
    	}
	}

	public RequestQueue getRequestQueue() {
		return this.queue;
	}

	public void stop() {
		if (queue != null) {
			DLog.d(TAG, "restful", "Stop request queue");
			queue.stop();
		}
	}
}
