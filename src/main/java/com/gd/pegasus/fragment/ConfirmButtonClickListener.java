/*
 * Handles the confirm tap on the coupon selection screen. It keeps only coupons with a redeem
 * quantity above zero and shows an error dialog when none are left; otherwise it stores them in
 * the shared view model and tells the host to move on.
 */
package com.gd.pegasus.fragment;

import android.view.View;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.util.DialogUtil;

import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

class ConfirmButtonClickListener implements View.OnClickListener {

    final RedeemECouponFragment fragment;

    ConfirmButtonClickListener(RedeemECouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        List<ECoupon> filteredCoupon = StreamSupport.stream(fragment.coupons)
                .filter(s -> s.getRedeemQuantity() > 0).collect(Collectors.toList());

        if (filteredCoupon.isEmpty()) {
            DialogUtil.showMessageDialog(fragment.getContext(),
                    fragment.getString(R.string.text_error),
                    fragment.getString(R.string.ecoupon_redeem_no_quantity_error),
                    fragment.getString(R.string.text_ok_chi_confirm));
        } else {
            // The selection is stored before the host is notified, so whatever the host shows next
            // can read it from the activity-scoped view model.
            fragment.viewModel.setRedeemSelectedECoupon(filteredCoupon);
            fragment.listener.onConfirmClick();
        }
    }
}
