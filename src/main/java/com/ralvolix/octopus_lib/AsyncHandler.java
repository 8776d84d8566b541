/*
 * Starts a PaymentTask bound to this handler, passing the token flag as the string "true" or
 * "false" after the other six arguments.
 */
package com.ralvolix.octopus_lib;

public abstract class AsyncHandler {
	
	public abstract void onResponse(String payRef);
	
	public void executePayment(String merchantId,String currCode,String amount,String orderRef,String remark,String payType,boolean genTokenFlag){
		PaymentTask aTask = new PaymentTask(this);
		aTask.execute(merchantId,currCode,amount,orderRef,remark,payType,""+genTokenFlag);
	}
}
