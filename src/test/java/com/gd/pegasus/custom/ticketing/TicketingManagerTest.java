/*
 * Checks the seat-hold clock of the TicketingManager singleton: the seconds left of a ten-minute
 * hold, and whether allowOctopusPayment still passes. Each helper call overwrites the hold time on
 * the one shared instance.
 */
package com.gd.pegasus.custom.ticketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;

public class TicketingManagerTest {

	private static final long MINUTE = 60 * 1000;

	private TicketingManager heldMinutesAgo(double minutes) {
		TicketingManager manager = TicketingManager.getInstance();
		manager.setHoldSeatTime(new Date(System.currentTimeMillis() - (long) (minutes * MINUTE)));
		return manager;
	}

	@Test
	public void remainingTimeCountsDownFromTenMinutes() {
		// A second of slack for the clock moving during the test.
		long remaining = heldMinutesAgo(3).getRemainingTime();
		// Three minutes into ten leaves 420 seconds; 419 allows for one clock tick.
		assertTrue("remaining " + remaining, remaining >= 419 && remaining <= 420);

		assertEquals(0, heldMinutesAgo(11).getRemainingTime());
	}

	@Test
	public void octopusNeedsTwoMinutesOfTheHoldLeft() {
		assertTrue(heldMinutesAgo(7.5).allowOctopusPayment());
		// 8.5 minutes leaves 1.5, below the two minutes needed.
		assertFalse(heldMinutesAgo(8.5).allowOctopusPayment());
		assertFalse(heldMinutesAgo(20).allowOctopusPayment());
	}
}
