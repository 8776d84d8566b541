/*
 * A screen that hosts a CitiPwPRedemptionFragment_ in the fragment container and ignores the Back
 * button. It forwards the order ID, amount, fee and credit number received as intent extras, and
 * it reuses the enroll layout.
 */
package com.gd.pegasus.fragmentactivity;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.CitiPwPRedemptionFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_citi_pwp_enroll)
public class CitiPwpRedemptionActivity extends AbsPegasusActivity {

	/**
	 * Int extras such as amount and fee stay 0 when the intent omits them.
	 */
	@Extra
	protected transient int amount;
	private transient CitiPwPRedemptionFragment_ fragment;
	@Extra
	protected transient String creditNo;
	@Extra
	protected transient int fee;
	@Extra
	protected transient String orderId;

	@AfterInject
	public void afterInject() {
		this.setActionBarTransparent();
		this.getActionBar().setTitle("");
	}

	@AfterViews
	public void afterViews() {
		// Runs once views exist, after the extras were injected, so the fragment receives the
		// launched values.
		this.fragment = (CitiPwPRedemptionFragment_) CitiPwPRedemptionFragment_.builder()
				.orderId(this.orderId)
				.amount(this.amount)
				.fee(this.fee)
				.creditNo(this.creditNo)
				.build();
		this.setFragmentToContainer(R.id.fragmentContainer, this.fragment);
	}

	@Override
	public void onBackPressed() {
		return; // NO-OP
	}
}
