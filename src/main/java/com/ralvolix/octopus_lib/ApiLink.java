/*
 * Picks between two gateway URLs. Each is built once, at class load, by appending the same path to
 * the endpoint Config returns for the live or non-live flag.
 */
package com.ralvolix.octopus_lib;

import com.gd.pegasus.Config;

public class ApiLink {

	static final String API_TESTING_LINK = Config.getEndPoint(false) + "gateway/octopus";
	static final String API_PRD_LINK = Config.getEndPoint(true) + "gateway/octopus";
	static final String MERCHANT_ID_STG = "YOUR_STAGING_MERCHANT_ID";
	static final String MERCHANT_ID_PRD = "YOUR_PRODUCTION_MERCHANT_ID";
	

	public static String getApiLink(boolean isLive){
		if (isLive){
			return API_PRD_LINK;
		}else{
			return API_TESTING_LINK;
		}
	}
}
