/*
 * Carries a currency, merchant ID and order ID as text through plain getters and setters with no
 * checks; each reads null until its setter runs.
 */
package com.gd.pegasus.api.responseitem;

public class OrderIdItem {
	private String currency;
	private String merchantID;
	private String orderID;
	
	public String getCurrency() {
		return currency;
	}
	public String getMerchantID() {
		return merchantID;
	}
	public String getOrderID() {
		return orderID;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setMerchantID(String merchantID) {
		this.merchantID = merchantID;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	
}
