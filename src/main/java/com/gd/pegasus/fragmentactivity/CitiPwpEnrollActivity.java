/*
 * A screen that hosts a CitiPwPEnrollFragment_ in its fragment container and ignores the Back
 * button while shown. It hands the fragment the whole booking context received as intent extras:
 * order ID, movie, schedule, selected seats, ticket promotion, amount, fee, card number, confirmed
 * tickets and the Octopus payment flag.
 */
package com.gd.pegasus.fragmentactivity;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.fragment.CitiPwPEnrollFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_citi_pwp_enroll)
public class CitiPwpEnrollActivity extends AbsPegasusActivity {

	@Extra
	protected transient int amount;
	private transient CitiPwPEnrollFragment_ fragment;
	@Extra
	protected transient String cardNo;
	@Extra
	protected transient ArrayList<ConfirmatedTicket> confirmatedTicketList;
	@Extra
	protected transient int fee;
	@Extra
	protected transient String orderId;
	/**
	 * Defaults to false when the extra is absent.
	 */
	@Extra
    protected transient boolean payWithOctopus;
	@Extra
	protected transient Schedule schedule;
	@Extra
	protected transient SeatPlanMovie seatPlanMovie;
	/**
	 * Stays null when the extra is absent, and that null is passed to the fragment builder as is.
	 */
	@Extra
	protected transient ArrayList<String> selectedSeatList;
	@Extra
	protected transient TicketPromotion ticketPromotion;

	@AfterInject
	public void afterInject() {
		// Makes the action bar transparent and blanks its title before views exist.
		this.setActionBarTransparent();
		this.getActionBar().setTitle("");
	}

	@AfterViews
	public void afterViews() {
		this.fragment = (CitiPwPEnrollFragment_) CitiPwPEnrollFragment_.builder()
				.orderId(this.orderId)
				.seatPlanMovie(this.seatPlanMovie)
				.schedule(this.schedule)
				.selectedSeatList(this.selectedSeatList)
				.ticketPromotion(this.ticketPromotion)
				.amount(this.amount)
				.fee(this.fee)
				.cardNo(this.cardNo)
				.confirmatedTicketList(this.confirmatedTicketList)
				.payWithOctopus(this.payWithOctopus)
				.build();
		this.setFragmentToContainer(R.id.fragmentContainer, this.fragment);
	}

	@Override
	public void onBackPressed() {
		// Because super is not called, Back neither finishes the activity nor pops the fragment.
		return; // NO-OP
	}
}
