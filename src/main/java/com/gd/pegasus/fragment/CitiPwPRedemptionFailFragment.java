/*
 * Screen shown after a redemption fails: it keeps the layout's own failure text unless
 * isInsufficientFail is set, in which case it shows the not-enough-points message. The exit button
 * starts MainActivity_. The CitiPwPRedemptionFailFragment_ subclass fills the arguments and views,
 * then calls afterViews once binding is done.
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

@EFragment(R.layout.fragment_citi_pwp_redemption_fail)
public class CitiPwPRedemptionFailFragment extends AbsPegasusFragment implements CreditCardInfo {

    @FragmentArg
    protected transient String orderId;
    @FragmentArg
    protected transient boolean isInsufficientFail = false;

    @ViewById(R.id.failMsgTextView)
    protected ThemeTextView failMsgTextView;

    @AfterViews
    protected void afterViews() {
        // When the flag is false, the text defined in the layout stays as it is.
        if(isInsufficientFail) {
            failMsgTextView.setText(R.string.citi_redemption_fail_msg_no_enought_point);
        }
    }

    @Click(R.id.exitButton)
    protected void onClickExitButton() {
        MainActivity_.intent(getActivity()).start();
    }

}
