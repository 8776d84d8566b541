package com.gd.pegasus.fragmentactivity;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.fragment.CitiPwPRedemptionFailFragment_;
import com.gd.pegasus.fragment.CitiPwPRedemptionSuccessFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * Last step of the points redemption: result 1 shows the success page; 0 (failed, or no valid
 * code) and -1 (not enough points) show the failure page. It shares the enroll layout, which must
 * contain R.id.fragmentContainer.
 */
@EActivity(R.layout.activity_citi_pwp_enroll)
public class CitiPwpRedemptionResultActivity extends AbsPegasusActivity {

	@Extra
	protected transient String orderId;
	@Extra
	protected transient String creditNo;
	@Extra
	protected transient long pointsNeeded;
	@Extra
	protected transient int selectedAmount;
	@Extra
	protected transient short result;

	@AfterInject
	public void afterInject() {
		this.setActionBarTransparent();
		this.getActionBar().setTitle("");
	}

	@AfterViews
	public void afterViews() {
		if (this.result == 1) {
			this.setFragmentToContainer(R.id.fragmentContainer, CitiPwPRedemptionSuccessFragment_.builder()
					.orderId(this.orderId)
					.creditNo(this.creditNo)
					.selectedAmount(this.selectedAmount)
					.pointsNeeded(this.pointsNeeded)
					.build());
		} else {
			this.setFragmentToContainer(R.id.fragmentContainer, CitiPwPRedemptionFailFragment_.builder()
					.orderId(this.orderId)
					.isInsufficientFail(this.result == -1)
					.build());
		}
	}

	/**
	 * super is not called: the result pages are left only through their own buttons.
	 */
	@Override
	public void onBackPressed() {
		return; // NO-OP
	}
}
