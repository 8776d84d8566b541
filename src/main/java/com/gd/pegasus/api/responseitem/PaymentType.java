/*
 * Holds one payment type as four text values, its code, description, ID and notice, through plain
 * accessors with no validation. TicketTypeListItem carries these objects in its payment_type
 * array, and any field never set reads as null.
 */
package com.gd.pegasus.api.responseitem;

public class PaymentType {
	private String paymentTypeCode;
	private String paymentTypeDescription;
	private String paymentTypeID;
	private String paymentTypeNotice;
	
	public String getPaymentTypeCode() {
		return paymentTypeCode;
	}
	public String getPaymentTypeDescription() {
		return paymentTypeDescription;
	}
	public String getPaymentTypeID() {
		return paymentTypeID;
	}
	public String getPaymentTypeNotice() {
		return paymentTypeNotice;
	}
	
	public void setPaymentTypeCode(String paymentTypeCode) {
		this.paymentTypeCode = paymentTypeCode;
	}
	public void setPaymentTypeDescription(String paymentTypeDescription) {
		this.paymentTypeDescription = paymentTypeDescription;
	}
	public void setPaymentTypeID(String paymentTypeID) {
		this.paymentTypeID = paymentTypeID;
	}
	public void setPaymentTypeNotice(String paymentTypeNotice) {
		this.paymentTypeNotice = paymentTypeNotice;
	}
	
}
