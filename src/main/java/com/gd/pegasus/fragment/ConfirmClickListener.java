/*
 * Handles the confirm tap on the redeem summary screen, and acts only while the
 * insufficient-points warning is hidden, which updateDeductPoint controls. Coupons with a positive
 * redeem quantity become two parallel lists, campaign IDs as strings and their quantities, which
 * are passed to redeemCoupons. An empty selection shows an error dialog instead.
 */
package com.gd.pegasus.fragment;

import android.view.View;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

class ConfirmClickListener implements View.OnClickListener {

    final RedeemECouponConfirmFragment fragment;

    ConfirmClickListener(RedeemECouponConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When the warning is visible, the tap does nothing at all.
        if (fragment.insufficientPointText.getVisibility() == View.GONE) {

            List<ECoupon> filteredCoupon = StreamSupport.stream(fragment.coupons)
                    .filter(s -> s.getRedeemQuantity() > 0).collect(Collectors.toList());

            List<String> ids = new ArrayList<>();
            List<Integer> quantities = new ArrayList<>();

            if (filteredCoupon.isEmpty()) {
                DialogUtil.showMessageDialog(fragment.getContext(),
                        fragment.getString(R.string.text_error),
                        fragment.getString(R.string.ecoupon_redeem_no_quantity_error),
                        fragment.getString(R.string.text_ok_chi_confirm));
            } else {
                // Entries at the same index pair up. For example, campaign 12 with quantity 2 and
                // campaign 15 with quantity 0 yield ids ["12"] and quantities [2].
                for (ECoupon eCoupon : filteredCoupon) {
                    ids.add(Integer.toString(eCoupon.getCampaignID()));
                    quantities.add(eCoupon.getRedeemQuantity());
                }

                fragment.redeemCoupons(ids, quantities);
            }

        }
    }
}
