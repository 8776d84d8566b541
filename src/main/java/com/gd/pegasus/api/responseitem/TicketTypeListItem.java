/*
 * Groups payment types and ticket types from one response, cloning each array on the way in and
 * out. Null passed to a setter is ignored, leaving the previous array in place.
 */
package com.gd.pegasus.api.responseitem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TicketTypeListItem {
	private PaymentType[] payment_type;
	private TicketType[] tt_type;
	
	public PaymentType[] getPayment_type() {
		return payment_type != null ? payment_type.clone() : null;
	}
	public TicketType[] getTt_type() {
		return tt_type != null ? tt_type.clone() : null;
	}
	/**
	 * Returns a fixed-size view backed by the stored array, unlike getTt_type's copy: set writes
	 * through, while add or remove throws UnsupportedOperationException. Without an array it
	 * returns a new empty ArrayList.
	 */
	public List<TicketType> getTt_typeAsList() {
		return tt_type != null ? Arrays.asList(tt_type) : new ArrayList<TicketType>();
	}
	
	public void setPayment_type(PaymentType[] payment_type) {
		if (payment_type != null)
			this.payment_type = payment_type.clone();
	}
	public void setTt_type(TicketType[] tt_type) {
		if (tt_type != null)
			this.tt_type = tt_type.clone();
	}
	
}
