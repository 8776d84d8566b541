/*
 * A screen that hosts a CitiPwPTokenActivationFragment_ in its fragment container and ignores the
 * Back button. It passes on the order ID, amount, fee, credit number and last-trial flag it
 * receives as intent extras.
 */
package com.gd.pegasus.fragmentactivity;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.CitiPwPTokenActivationFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_citi_pwp_enroll)
public class CitiPwpActivateActivity extends AbsPegasusActivity {

	@Extra
	protected transient int amount;
	private transient CitiPwPTokenActivationFragment_ fragment;
	@Extra
	protected transient String creditNo;
	@Extra
	protected transient int fee;
	@Extra
	protected transient String orderId;
	/**
	 * Stays false when the launching intent omits this extra.
	 */
	@Extra
	protected transient boolean lastTrial = false;

	@AfterInject
	public void afterInject() {
		this.setActionBarTransparent();
		this.getActionBar().setTitle("");
	}

	@AfterViews
	public void afterViews() {
		// Runs once views exist, after the extras have been injected, so the builder receives the
		// launched values.
		this.fragment = (CitiPwPTokenActivationFragment_) CitiPwPTokenActivationFragment_.builder()
				.orderId(this.orderId)
				.amount(this.amount)
				.fee(this.fee)
				.creditNo(this.creditNo)
				.lastTrial(this.lastTrial)
				.build();
		this.setFragmentToContainer(R.id.fragmentContainer, this.fragment);
	}

	@Override
	public void onBackPressed() {
		// Because super is not called, Back does not finish the activity.
		return; // NO-OP
	}
}
