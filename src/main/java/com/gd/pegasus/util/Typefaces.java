/*
 * Caches Typefaces loaded from app assets by path, so each font file is loaded once per process,
 * with lookups and inserts under one lock.
 */
package com.gd.pegasus.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class Typefaces {

	private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	/**
	 * A null path returns null without touching the cache, and a null Typeface is never cached.
	 */
	public static Typeface get(Context c, String assetPath) {
		synchronized (cache) {
            if(assetPath != null) {

                if (cache.containsKey(assetPath)) {
                    return cache.get(assetPath);
                }

                Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                if (t != null) {
                    cache.put(assetPath, t);
                    return t;
                }
            }else
			    return null;
		}
        return null;
	}
}
