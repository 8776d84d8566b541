/*
 * Keeps one shared, lazily created instance of payment state. PayInit.query and cancelToken read
 * the pay reference and token from it and return INVALID_PARAMETERS when either is null, and
 * genIntentRetry throws unless the package name and token are set.
 */
package com.ralvolix.octopus_lib;

public class PayDetails {
	
	private String mPayRef;
	/**
	 * Remark starts as an empty string, while every other field stays null until its setter runs.
	 */
	private String mRemark = "";
	private String mToken;
	private String uriString;
	private String mPackageName;
	private String mPackageVersion;
	
	public static PayDetails mInstance;
	
	public static PayDetails getInstance() {
		if (mInstance == null) {
			mInstance = new PayDetails();
		}
		return mInstance;
	}
	
	public String getPayRef(){
		return mPayRef;
	}
	
	public String getRemark(){
		return mRemark;
	}
	
	protected String getToken(){
		return mToken;
	}
	
	public String getUriString() {
		return uriString;
	}

	public String getmPackageName() {
		return mPackageName;
	}
	public String getmPackageVersion() {
		return mPackageVersion;
	}

    public void setPayRef(String payRef){
    	mPayRef = payRef;
    }

    protected void setRemark(String remark){
    	mRemark = remark;
    }
    
    public void setToken(String token){
    	mToken = token;
    }
    
    public void setUriString(String uriStringValue) {
    	uriString =  uriStringValue;
	}

	public void setmPackageName(String mPackageNameValue) {
		mPackageName = mPackageNameValue;
	}

	public void setmPackageVersion(String mPackageVersionStr) {
		mPackageVersion = mPackageVersionStr;
	}
}
