/*
 * Handles the reply to a promo code lookup made by the promo code dialog. Every outcome first
 * closes the dialog's loading indicator. On success the returned coupons are narrowed to those
 * matching the code that was sent, and the first match is checked for remaining quota. A usable
 * coupon is stored in the dialog and in its shared view model, its image, name and terms are
 * shown, and OK is enabled. An absent or exhausted coupon shows an error dialog and disables OK.
 */
package com.gd.pegasus.fragment;

import com.bumptech.glide.Glide;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.ECouponData;
import com.gd.pegasus.api.ticketing.TicketingECouponAPI;
import com.gd.pegasus.util.DialogUtil;

import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

class PromoCodeResultCallback implements TicketingECouponAPI.OnTicketingECouponAPICallback {

    /**
     * Dialog whose views, view model and entered code this callback reads and writes directly.
     */
    final PromoCodeTicketingDialogFragment fragment;
    /**
     * The exact text sent in the request, so later edits to the input box cannot change what is
     * matched.
     */
    final String enteredCode;

    PromoCodeResultCallback(
            PromoCodeTicketingDialogFragment fragment,
            String keyedPromo
    ) {
        this.fragment = fragment;
        this.enteredCode = keyedPromo;
    }

    // A coupon matches when it is a campaign of type "4" and its coupon or promotion code equals the code
    static boolean isMatchingPromoCode(String code, ECoupon coupon) {
        // Because && binds tighter than ||, this is two alternatives, each requiring campaign type
        // "4". Matching ignores case, so "save10" matches a coupon code of "SAVE10".
        return coupon.getCouponCode() != null && coupon.getCampaignType().equals("4")
                && coupon.getCouponCode().equalsIgnoreCase(code) || coupon.getPromotionCode() != null
                && coupon.getCampaignType().equals("4") && coupon.getPromotionCode().equalsIgnoreCase(code);
    }

    @Override
    public void onFailureCallback(String code, String message) {
        // OK is not touched here: the apply click disabled it before the request, so it stays
        // disabled.
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onServerError() {
        fragment.dismissLoadingDialog();
    }

    @Override
    public void onSuccessCallback(ECouponData eCoupons) {
        // Dismissed before the view check so the indicator closes even when the dialog is gone.
        fragment.dismissLoadingDialog();

        // The dialog's views are gone once it has been closed, so there is nothing to update.
        if (fragment.okButton == null || fragment.couponImageView == null
                || fragment.couponNameView == null || fragment.tncView == null) {
            return;
        }

        // Only the first match is used below; later matches are ignored.
        List<ECoupon> filteredList =
                StreamSupport
                        .stream(eCoupons.getCoupons())
                        .filter(coupon -> isMatchingPromoCode(enteredCode, coupon))
                        .collect(Collectors.toList());

        if (!filteredList.isEmpty()) {

            // A quota of zero or less counts as invalid and takes the same path as no match.
            if (filteredList.get(0).getQuotaLeft() > 0) {
                // This is the value the OK button later returns to the target fragment.
                fragment.enteredPromoCode = enteredCode;

                // The view model is scoped to the activity, so the chosen coupon is visible to
                // other fragments there.
                fragment.viewModel.setEnteredPromoCodeModel(filteredList.get(0));

                Glide.with(
                        fragment.requireContext()
                ).load(filteredList.get(0).getCouponImage())
                        .into(fragment.couponImageView);

                fragment.couponNameView.setText(filteredList.get(0).getName());

                fragment.tncView.setText(filteredList.get(0).getTnc());

                fragment.okButton.setEnabled(true);
            } else {
                DialogUtil.showMessageDialog(fragment.requireContext(),
                        fragment.getString(R.string.text_error),
                        fragment.getString(R.string.promo_code_invalid),
                        fragment.getString(R.string.text_ok));

                fragment.okButton.setEnabled(false);
            }

        } else {
            // No coupon matched the entered code.
            DialogUtil.showMessageDialog(fragment.requireContext(),
                    fragment.getString(R.string.text_error),
                    fragment.getString(R.string.promo_code_invalid),
                    fragment.getString(R.string.text_ok));

            fragment.okButton.setEnabled(false);
        }

    }
}
