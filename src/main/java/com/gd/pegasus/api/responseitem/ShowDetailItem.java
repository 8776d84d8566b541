/*
 * Holds show-level ticketing details as text plus an array of ticket type descriptions. The array
 * is cloned when set and copied into a new list when read, so it is never shared with callers.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class ShowDetailItem implements Serializable {
	private String allowTicketingFlag;
	private String insightSeatRemain;
	private String serviceChargeDescription;
	private String[] ticketTypeDescription;

	public String getAllowTicketingFlag() {
		return allowTicketingFlag;
	}

	public String getInsightSeatRemain() {
		return insightSeatRemain;
	}

	public String getServiceChargeDescription() {
		return serviceChargeDescription;
	}

	/**
	 * Builds a fresh ArrayList on each call, empty when no array was set, so adding to or removing
	 * from the result leaves the stored array unchanged.
	 */
	public ArrayList<String> getTicketTypeDescription() {
		ArrayList<String> descriptionList = new ArrayList<>();
		if (ticketTypeDescription != null) {
			descriptionList.addAll(Arrays.asList(ticketTypeDescription));
		}
		return descriptionList;
	}

	public void setAllowTicketingFlag(String allowTicketingFlag) {
		this.allowTicketingFlag = allowTicketingFlag;
	}

	public void setInsightSeatRemain(String insightSeatRemain) {
		this.insightSeatRemain = insightSeatRemain;
	}

	public void setServiceChargeDescription(String serviceChargeDescription) {
		this.serviceChargeDescription = serviceChargeDescription;
	}

	/**
	 * Clones a non-null array so later writes to the caller's array do not reach this object; null
	 * clears the stored value.
	 */
	public void setTicketTypeDescription(String[] ticketTypeDescription) {
		this.ticketTypeDescription = ticketTypeDescription != null ? ticketTypeDescription.clone() : null;
	}

}
