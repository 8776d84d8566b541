/*
 * Static showText overloads take a context and a message, plus an optional duration or title, on a
 * class registered as a singleton AndroidAnnotations bean.
 */
package com.gd.pegasus.util.debug;

import android.content.Context;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class DToast {
	public static void showText(final Context context, final String message) {
	}
	
	public static void showText(final Context context, final String message, final int duration) {
	}
	
	public static void showText(final Context context, final String message, final String title) {
	}
}
