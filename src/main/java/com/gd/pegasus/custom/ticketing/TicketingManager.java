package com.gd.pegasus.custom.ticketing;

import java.util.Date;

/**
 * The seat-hold clock of the booking in progress. The server holds the chosen seats for
 * HOLD_SEAT_SECONDS from the moment it confirms the hold; the Octopus app is given what is left
 * of that time as its payment time-out.
 */
public class TicketingManager {

	/**
	 * How long the server holds the seats: 10 minutes, the Octopus app's own default time-out.
	 */
	private static final long HOLD_SEAT_SECONDS = 10 * 60;

	/**
	 * An Octopus payment is only started with at least 2 minutes of the hold left, time for the
	 * user to finish in the Octopus app.
	 */
	private static final long OCTOPUS_MIN_REMAINING_SECONDS = 2 * 60;

	private static TicketingManager instance;

	/**
	 * When the current hold started; null before any hold.
	 */
	private Date holdSeatTime;

	public static synchronized TicketingManager getInstance() {
		if (instance == null) {
			instance = new TicketingManager();
		}
		return instance;
	}

	/**
	 * Starts the clock of a new hold, replacing the previous one.
	 */
	public void setHoldSeatTime(Date holdSeatTime) {
		this.holdSeatTime = holdSeatTime;
	}

	/**
	 * Whole seconds left of the hold, never below 0. Without a hold it is 0. Example: 3 minutes
	 * after the hold, 420 are left.
	 */
	public long getRemainingTime() {
		if (holdSeatTime == null) {
			return 0;
		}

		long elapsedSeconds = (System.currentTimeMillis() - holdSeatTime.getTime()) / 1000;
		return Math.max(0, HOLD_SEAT_SECONDS - elapsedSeconds);
	}

	/**
	 * True while at least OCTOPUS_MIN_REMAINING_SECONDS of the hold are left; false without a
	 * hold.
	 */
	public boolean allowOctopusPayment() {
		return getRemainingTime() >= OCTOPUS_MIN_REMAINING_SECONDS;
	}
}
