package com.ralvolix.octopus_lib;

import android.content.Context;
import android.content.pm.PackageManager;

public class PayAppChecking {
	public final static String packageName = "com.octopuscards.nfc_reader";
	Context mContext;

	public PayAppChecking(Context context){
		this.mContext = context; 
	}

	/**
	 * Checks whether the Octopus app is installed.
	 *
	 * @return "T" if installed, otherwise "F"
	 */
	public String isAppInstalled() {
		try {
			// NameNotFoundException means the package is absent. The result is the string "T" or
			// "F", not a boolean.
			mContext.getPackageManager().getPackageInfo(packageName, 0);
			return "T";
		} catch (PackageManager.NameNotFoundException e) {
			return "F";
		}
	}
}
