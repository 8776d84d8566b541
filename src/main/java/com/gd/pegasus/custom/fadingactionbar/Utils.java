/*
 * Reads the default display's height in pixels through the window manager service of the given
 * context.
 */
package com.gd.pegasus.custom.fadingactionbar;

import android.content.Context;
import android.view.WindowManager;

public class Utils {
	/**
	 * @return display height of device
	 */
	public static int getDisplayHeight(Context context) {
		return ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
				.getHeight();
	}
}
