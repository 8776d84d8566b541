/*
 * Checks TicketTypeView's quantity and price arithmetic for the selected row of its quantity list.
 * A ticket type is parsed from JSON the way the list response is, the adapter offers 0 to 3, and
 * the selected position is the number of units picked. Each test reads the counts and money from
 * the view's getters.
 */
package com.gd.pegasus.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gd.pegasus.adapter.QuantityAdapter;
import com.gd.pegasus.api.responseitem.TicketType;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TicketTypeViewTest {

	private TicketTypeView viewWithSelection(TicketType ticketType, int selectedPosition) {
		Context context = RuntimeEnvironment.getApplication();
		TicketTypeView view = new TicketTypeView(context);
		view.setTicketType(ticketType);

		QuantityAdapter adapter = new QuantityAdapter(context);
		// Positions equal their values here, so position 2 picks 2.
		adapter.setList(Arrays.asList(0, 1, 2, 3));
		view.setAdapter(adapter);
		adapter.setSelectedPosition(selectedPosition);
		return view;
	}

	/**
	 * Built from JSON, as the ticket type list response is.
	 */
	private TicketType ticketType(int type, int quantity, String price, String serviceCharge, String isStoreValue) {
		// Only price, service charge, store-value flag and campaign id come from the JSON; the
		// type and the tickets per unit come from setTicketType.
		TicketType ticketType = new Gson().fromJson("{\"price\":\"" + price + "\",\"serviceCharge\":\"" + serviceCharge
				+ "\",\"isStorevalue\":\"" + isStoreValue + "\",\"campaignID\":\"0\"}", TicketType.class);
		ticketType.setTicketType(type, quantity);
		return ticketType;
	}

	@Test
	public void normalTicketCountsOneTicketPerUnit() {
		TicketTypeView view = viewWithSelection(ticketType(TicketType.NORMAL_TICKET, 1, "75", "10.0", "0"), 2);

		assertEquals(2, view.getSelectedQuantity());
		assertEquals(2, view.getActualSelectedQuantity());
		// 75 times 2 is 150; a service charge of 10.0 per ticket times 2 is 20; the total is 170.
		assertEquals(150, view.getActualSelectedTicketPrice());
		assertEquals(20, view.getActualSelectedServiceCharge());
		assertEquals(170, view.getActualSelectedTotalPrice());
		assertFalse(view.getIsStoreValue());
	}

	@Test
	public void comboSetTakesItsWholeSetOfSeats() {
		// Two sets of three tickets, priced per set, charged per ticket.
		TicketTypeView view = viewWithSelection(ticketType(TicketType.COMBO_SET_MAIN_TICKET, 3, "200", "10", "1"), 2);

		assertEquals(2, view.getSelectedQuantity());
		// 2 sets times 3 tickets is 6 seats; 200 per set times 2 is 400; 10 per ticket times 6 is
		// 60; the total is 460.
		assertEquals(6, view.getActualSelectedQuantity());
		assertEquals(400, view.getActualSelectedTicketPrice());
		assertEquals(60, view.getActualSelectedServiceCharge());
		assertEquals(460, view.getActualSelectedTotalPrice());
		// An isStorevalue of "1" reads as true.
		assertTrue(view.getIsStoreValue());
	}

	@Test
	public void nothingPickedIsZero() {
		// Position 0 picks no units, so the total is 0 even though the service charge is an empty
		// string.
		TicketTypeView view = viewWithSelection(ticketType(TicketType.NORMAL_TICKET, 1, "75", "", "0"), 0);

		assertEquals(0, view.getActualSelectedQuantity());
		assertEquals(0, view.getActualSelectedTotalPrice());
	}
}
