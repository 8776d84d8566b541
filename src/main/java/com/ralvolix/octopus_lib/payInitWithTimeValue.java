package com.ralvolix.octopus_lib;

import android.content.Context;
import android.content.Intent;

/**
 * PayInit with the payment's time limit given by the caller instead of the fixed "600", and with
 * the gateway (production or testing) chosen for PaymentActivity.
 */
public class payInitWithTimeValue {

	private Context mContext;
	private String merchantId;
	private String currCode;
	private String amount;
	private String orderRef;
	/**
	 * There is no remark in this variant; the empty string is sent.
	 */
	private String remark = "";
	private String timeoutValue;
	private boolean production;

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
	 * @param timeoutValue
	 * 			  ---- Time left to pay, passed on as pay_timeoutValue
	 * @param production
	 * 			  ---- true for the production gateway, false for the testing one
	 */
	public payInitWithTimeValue(Context context, String merchantId, String currCode,
			String amount, String orderRef, String timeoutValue, boolean production) {
		mContext = context;
		this.merchantId = merchantId;
		this.currCode = currCode;
		this.amount = amount;
		this.orderRef = orderRef;
		this.timeoutValue = timeoutValue;
		this.production = production;
	}

	/**
	 * gen intent
	 *
	 * @return an explicit Intent for PaymentActivity in the caller's own package
	 */
	public Intent genIntent() {

		Intent intent = new Intent();
		intent.setClass(mContext, PaymentActivity.class);

		intent.putExtra(PayConstant.MERCHANTID, merchantId);
		intent.putExtra(PayConstant.CURRCODE, currCode);
		intent.putExtra(PayConstant.AMOUNT, amount);
		intent.putExtra(PayConstant.ORDERREF, orderRef);
		intent.putExtra(PayConstant.REMARK, remark);
		intent.putExtra(PayConstant.TIMEOUTVALUE, timeoutValue);
		intent.putExtra(PayConstant.PRODUCTION, production);

		return intent;
	}

	/**
	 * @param isLive
	 *            ---- true for the production link, false for the testing link
	 * @return the query result, or PayInit.INVALID_PARAMETERS if payRef or token is missing
	 */
	public String query(boolean isLive) {
		// payRef and token are those PaymentActivity stored for the payment it started.
		String payRef = PayDetails.getInstance().getPayRef();
		String token = PayDetails.getInstance().getToken();

		if (payRef != null && token != null)
			return QueryTask.executeQuery(merchantId, token, payRef, orderRef, amount, currCode, remark, isLive);
		else
			return PayInit.INVALID_PARAMETERS;
	}
}
