/*
 * Represents one ticket type entry, with price, seat, set and campaign details held as text and
 * two ints: a kind drawn from the four constants and a quantity. The quantity can be replaced
 * outright, bumped by addQuantity, or set together with the kind through setTicketType; no method
 * clamps it or checks the kind against the constants.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class TicketType implements Serializable {
	/**
	 * Values for the ticketType field; because an int field defaults to 0, an instance whose
	 * setTicketType is never called reports FREE_TICKET.
	 */
	public static final int FREE_TICKET = 0;
	public static final int COMBO_SET_MAIN_TICKET = 1;
	public static final int COMBO_SET_SUB_TICKET = 2;
	public static final int NORMAL_TICKET = 3;

	private String campaignID;
	private String isStorevalue;
	private String paymentTypeID;
	private String price;
	private String remarks;
	private String seatID;
	private String seatRowAndColName;
	private String serviceCharge;
	private String setName;
	private String ticketPriceDescription;
	private String ticketSetCode;
	private int ticketType;
	/**
	 * Starts at zero and is changed only through setQuantity, setTicketType and addQuantity.
	 */
	private int quantity = 0;
	private String ticketTypeCode;
	private String ticketTypeName;
	private String ttIdentifier;
	
	/**
	 * Adds qty to the running total without bounds, so a negative qty lowers it: after
	 * setTicketType(NORMAL_TICKET, 2), addQuantity(1) leaves 3 and addQuantity(-5) would then
	 * leave -2.
	 */
	public void addQuantity(int qty) {
		quantity += qty;
	}
	
	public String getCampaignID() {
		return campaignID;
	}
	public String getIsStorevalue() {
		return isStorevalue;
	}
	public String getPaymentTypeID() {
		return paymentTypeID;
	}
	public String getPrice() {
		return price;
	}
	public int getQuantity() {
		return quantity;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSeatID() {
		return seatID;
	}
	public String getSeatRowAndColName() {
		return seatRowAndColName;
	}
	public String getServiceCharge() {
		return serviceCharge;
	}
	public String getSetName() {
		return setName;
	}
	public String getTicketPriceDescription() {
		return ticketPriceDescription;
	}
	public String getTicketSetCode() {
		return ticketSetCode;
	}
	public int getTicketType() {
		return ticketType;
	}
	public String getTicketTypeCode() {
		return ticketTypeCode;
	}
	public String getTicketTypeName() {
		return ticketTypeName;
	}
	public String getTtIdentifier() {
		return ttIdentifier;
	}
	
	public void setCampaignID(String campaignID) {
		this.campaignID = campaignID;
	}
	public void setPaymentTypeID(String paymentTypeID) {
		this.paymentTypeID = paymentTypeID;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSeatID(String seatID) {
		this.seatID = seatID;
	}
	public void setSeatRowAndColName(String seatRowAndColName) {
		this.seatRowAndColName = seatRowAndColName;
	}
	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	public void setSetName(String setName) {
		this.setName = setName;
	}
	public void setTicketPriceDescription(String ticketPriceDescription) {
		this.ticketPriceDescription = ticketPriceDescription;
	}
	public void setTicketSetCode(String ticketSetCode) {
		this.ticketSetCode = ticketSetCode;
	}
	/**
	 * Sets kind and quantity together, replacing any earlier count rather than adding to it; use
	 * addQuantity to accumulate.
	 */
	public void setTicketType(int ticketType, int quantity) {
		this.ticketType = ticketType;
		this.quantity = quantity;
	}
	public void setTicketTypeCode(String ticketTypeCode) {
		this.ticketTypeCode = ticketTypeCode;
	}
	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}
	public void setTtIdentifier(String ttIdentifier) {
		this.ttIdentifier = ttIdentifier;
	}
	
}
