/*
 * Runs e-coupon redemption as a sequence of fragments in one container: an entry form, a
 * confirmation step pushed by onConfirmClick, and a success screen shown by onRedeemSuccess. The
 * fragments call back through the three listener interfaces this activity implements. Once
 * redemption succeeds, a flag makes both back and the up arrow close the activity. The success
 * screen's purchase button finishes it with a result code for the caller.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.RedeemECouponWithToken;
import com.gd.pegasus.fragment.RedeemECouponConfirmFragment;
import com.gd.pegasus.fragment.RedeemECouponConfirmFragment_;
import com.gd.pegasus.fragment.RedeemECouponFragment;
import com.gd.pegasus.fragment.RedeemECouponFragment_;
import com.gd.pegasus.fragment.RedeemECouponTokenSuccessFragment;
import com.gd.pegasus.fragment.RedeemECouponTokenSuccessFragment_;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_redeem_ecoupon)
public class RedeemECouponActivity extends AbsPegasusActivity
		implements
			RedeemECouponFragment.OnRedeemECouponFragmentInteractionListener,
			RedeemECouponConfirmFragment.OnRedeemECouponConfirmFragmentInteractionListener,
			RedeemECouponTokenSuccessFragment.OnRedeemECouponTokenSuccessFragmentInteractionListener {

	/**
	 * Passed to setResult by onPurchaseButtonClick. Its value 1 equals Activity.RESULT_FIRST_USER,
	 * so it differs from RESULT_OK (-1) and RESULT_CANCELED (0).
	 */
	public static int ECOUPON_TOKEN_REDEMPTION_SUCCESS_RESULT_CODE = 1;

	/**
	 * Set only in onRedeemSuccess and never reset; while true, onBackPressed finishes instead of
	 * calling super.
	 */
	private boolean mRedeemSucceeded = false;

	@AfterInject
	protected void afterInject() {
		setActionBarTransparent();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle(getString(R.string.ecoupon_redeem_title));
	}

	@AfterViews
	protected void afterViews() {
		setFragmentToContainer(R.id.fragmentContainer, RedeemECouponFragment_.builder().build());
	}

	@Override public void onConfirmClick() {
		// Unlike the other transitions this one uses setFragmentToContainerAddBackStack, the only
		// back-stack call here.
		setFragmentToContainerAddBackStack(R.id.fragmentContainer, RedeemECouponConfirmFragment_.builder().build());
	}

	@Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Routes the up arrow through onBackPressed so it follows the same post-success rule
			// as the back key.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void onBackPressed() {
		if (mRedeemSucceeded) {
			finish();
			return;
		}
		super.onBackPressed();
	}

	@Override public void onPurchaseButtonClick() {
		setResult(ECOUPON_TOKEN_REDEMPTION_SUCCESS_RESULT_CODE);
		finish();
	}

	@Override public void onRedeemSuccess(RedeemECouponWithToken redeemECouponWithToken) {
		// Swaps the plain title for a custom view so the success title can be set on its TextView.
		getActionBar().setCustomView(R.layout.action_bar_title_custom);
		((TextView) getActionBar().getCustomView().findViewById(R.id.action_bar_title)).setText(
				getString(R.string.ecoupon_redeem_success_title));
		getActionBar().setDisplayShowCustomEnabled(true);
		// Set before the fragment swap, so any back press from here on finishes the activity.
		mRedeemSucceeded = true;
		setFragmentToContainer(R.id.fragmentContainer,
				RedeemECouponTokenSuccessFragment_.builder().redeemECouponWithToken(redeemECouponWithToken).build());
	}
}
