/*
 * Shows the success message for a finished redemption, built from the points, amount and card
 * number passed in as fragment arguments, and offers a Finish button that opens the main screen.
 */
package com.gd.pegasus.fragment;

import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_citi_pwp_redemption_success)
public class CitiPwPRedemptionSuccessFragment extends AbsPegasusFragment implements CreditCardInfo {

    @FragmentArg
    protected transient String orderId;
    @FragmentArg
    protected transient String creditNo;
    @FragmentArg
    protected transient int selectedAmount;
    @FragmentArg
    protected transient long pointsNeeded;

    @ViewById(R.id.successMsgTextView)
    protected ThemeTextView successMsgTextView;

    @AfterViews
    protected void afterViews() {
        // The format arguments are passed as points (long), amount (int) and card number (String),
        // in that order, so the placeholders in the string resource must accept these types in
        // this order.
        successMsgTextView.setText(String.format(getString(R.string.citi_redemption_success_msg), pointsNeeded, selectedAmount, creditNo));
    }

    @Click(R.id.finishButton)
    protected void onClickFinishButton() {
        MainActivity_.intent(getActivity()).start();
    }

}
