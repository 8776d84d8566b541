package com.ralvolix.octopus_lib;

import android.content.Context;
import android.content.Intent;

public class PayInit {

	/**
	 * This string is returned in place of a server response when required data is missing.
	 */
	public static final String INVALID_PARAMETERS = "3";

	private String merchantId;

	private String orderRef;
	private String currCode;
	private String amount;

	private String remark;
	private String payType;
	/**
	 * The flag is changed only through update().
	 */
	private Boolean tokenFlag = false;
	private Context mContext;
	private String timeoutValue;
	public static final int PAYMENT_FAIL = -2;

	/**
	 *
	 * @param context
	 * @param merchantId
	 *            ---- Merchant ID
	 * @param currCode
	 * 			  ---- Currency Code
	 * @param amount
	 * 			  ---- Amount
	 * @param orderRef
	 * 			  ---- Order Reference
	 * @param remark
	 * 			  ---- Remark Value
	 */
	public PayInit(Context context,String merchantId, String currCode,
			String amount, String orderRef,String remark) {
			mContext = context;
			this.merchantId = merchantId;
			this.currCode = currCode;
			this.amount = amount;
			this.orderRef = orderRef;
			this.remark = remark;
	}
	
	  /**
     *
     * @param context
     * @param merchantId
     *            ---- Merchant ID
     * @param currCode
     * 			  ---- Currency Code
     * @param amount
     * 			  ---- Amount
     * @param orderRef
     * 			  ---- Order Reference
     */
	public PayInit(Context context,String merchantId, String currCode,
			String amount, String orderRef) {
			// This constructor leaves remark null, and getRemark later turns it into "".
			mContext = context;
			this.merchantId = merchantId;
			this.currCode = currCode;
			this.amount = amount;
			this.orderRef = orderRef;
	}

	private String getAmount() {
		return amount;
	}

	/**
	 * @return the currency code
	 */
	private String getCurrCode() {
		return currCode;
	}

	/**
	 * @return the merchantId
	 */
	private String getMerchantId() {
		return merchantId;
	}

	private String getOrderRef() {
		return orderRef;
	}

	private String getPayType() {
		return payType;
	}

	private String getRemark() {
		//Set to default value if remark is null
		if (remark == null)
			remark = "";
		return remark;
	}
	
	private Boolean getTokenFlag() {
		return tokenFlag;
	}

	private String gettimeoutValue() {
		// timeoutValue has no other assignment, so genIntent always sends "600".
		if (timeoutValue == null)
			timeoutValue = "600";
		return timeoutValue;
	}

	private void setTokenFlag(Boolean status) {
	      tokenFlag = status;
	    }
	/**
	 * @param isLive
	 *            ---- true for the production link, false for the testing link
	 * @return the server response, or INVALID_PARAMETERS if payRef or token is missing
	 */
	  public String cancelToken(boolean isLive) {
			// payRef and token come from the shared PayDetails instance, while the other values
			// come from this object.
			String payRef = PayDetails.getInstance().getPayRef();
			String token = PayDetails.getInstance().getToken();
			if (payRef != null && token != null)
				return CancelTokenTask.execute(merchantId, token, payRef,orderRef,amount,currCode,getRemark(),isLive);
			else
				return INVALID_PARAMETERS;
	  }

	/**
	 * gen intent
	 *
	 * @return Intent
	 */
	public Intent genIntent() {

		Intent intent = new Intent();
		// This is an explicit Intent aimed at PaymentActivity in the caller's own package.
		intent.setClass(mContext, PaymentActivity.class);

		intent.putExtra(PayConstant.MERCHANTID, getMerchantId());
		intent.putExtra(PayConstant.CURRCODE, getCurrCode());
		intent.putExtra(PayConstant.AMOUNT, getAmount());
		intent.putExtra(PayConstant.ORDERREF, getOrderRef());
		intent.putExtra(PayConstant.PAYTYPE, getPayType());
		intent.putExtra(PayConstant.REMARK, getRemark());
		intent.putExtra(PayConstant.TIMEOUTVALUE, gettimeoutValue());
		intent.putExtra(PayConstant.GENTOKENFLAG, getTokenFlag());

		return intent;
	}

	/**
	 * gen intent
	 * 
	 * @return Intent
	 */
	public Intent genIntentRetry() {
		
		// Retrying requires context, package name, token and orderRef. Any null among them throws
		// instead of building the Intent.
		if (getmContext() == null || PayDetails.getInstance().getmPackageName() == null || PayDetails.getInstance().getToken() == null || getOrderRef() == null)
			throw new IllegalArgumentException("Parameter cannot be null");
		
		Intent intent = new Intent();
		intent.setClass(getmContext(), PaymentActivity.class);
		
		// The retry Intent carries only the retry flag, package name and token, not the payment
		// details.
		intent.putExtra(PayConstant.RETRYPAYMENT, true);
		intent.putExtra(PayConstant.PACKAGE,  PayDetails.getInstance().getmPackageName() );
		intent.putExtra(PayConstant.TOKEN,  PayDetails.getInstance().getToken());
		
		return intent;
	}

	public Context getmContext() {
		return mContext;
	}
	
	/**
	 * @param isLive
	 *            ---- true for the production link, false for the testing link
	 * @return the query result, or INVALID_PARAMETERS if payRef or token is missing
	 */
  public String query(boolean isLive) {
		String payRef = PayDetails.getInstance().getPayRef();
		String token = PayDetails.getInstance().getToken();
		
		// Unlike cancelToken, remark is passed as stored here and can still be null.
		if (payRef != null && token != null)
			return QueryTask.executeQuery(merchantId, token, payRef,orderRef,amount,currCode,remark,isLive);
		else
			return INVALID_PARAMETERS;
  }

	public void setContext(Context context) {
		mContext = context;
	}

	public void update(Intent intent){
		if (intent != null){
			// A missing extra resets the flag to false, while a null Intent leaves it unchanged.
			setTokenFlag(intent.getBooleanExtra(PayConstant.GENTOKENFLAG , false));
		}
	}
}
