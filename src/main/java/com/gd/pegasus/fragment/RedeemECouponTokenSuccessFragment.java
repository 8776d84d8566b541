/*
 * Shows the outcome of an e-coupon redemption paid for with points. The redemption result arrives
 * as a fragment argument. afterViews shows the previous, deducted and remaining balances, writes
 * the new balance into the global member info and lists the coupons held in the activity-scoped
 * ECouponViewModel. The host activity must implement the interaction listener, which onAttach
 * enforces; the check button calls it and then finishes the activity. afterViews depends on
 * redeemResult and every view field being set before it runs.
 */
package com.gd.pegasus.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.OnQuantityChangeListener;
import com.gd.pegasus.adapter.RedeemECouponSuccessAdapter;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.RedeemECouponWithToken;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.viewmodel.ECouponViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

/**
 * Fragment when purchase E-coupon with token success
 */
@EFragment(R.layout.fragment_success_redeem_ecoupon)
public class RedeemECouponTokenSuccessFragment extends AbsPegasusFragment {

    /**
     * The interface that all owning Activities must implement
     */
    public interface OnRedeemECouponTokenSuccessFragmentInteractionListener {
        /**
         * Called when the check e-coupon button is clicked, before the activity finishes
         */
        void onPurchaseButtonClick();
    }

    /**
     * Holder activity
     */
    private OnRedeemECouponTokenSuccessFragmentInteractionListener interactionListener = null;

    /**
     * Adapter for couponListView
     */
    private RedeemECouponSuccessAdapter couponAdapter;

    /**
     * ECouponViewModel
     */
    private ECouponViewModel ecouponViewModel;

    /**
     * Redeem e-coupon result
     */
    @FragmentArg
    RedeemECouponWithToken redeemResult;

    /**
     * Layout component
     */
    @ViewById(R.id.fragment_ecoupon_redeem_success_new_point_balance)
    ThemeTextView newPointBalanceText;

    /**
     * Like the field above, these are assigned by view lookup once the layout exists and are
     * cleared again when the view is destroyed.
     */
    @ViewById(R.id.fragment_ecoupon_redeem_success_previous_point_balance)
    ThemeTextView previousPointBalanceText;

    @ViewById(R.id.fragment_ecoupon_redeem_success_required_point)
    ThemeTextView requiredPointText;

    @ViewById(R.id.fragment_ecoupon_redeem_success_check_ecoupon)
    ThemeButton checkECouponButton;

    @ViewById(R.id.fragment_ecoupon_redeem_success_coupon_list)
    RecyclerView couponListView;

    /**
     * Default constructor
     */
    public RedeemECouponTokenSuccessFragment() {
        // No state is set here; the argument and views are filled in later in the fragment
        // lifecycle.
        super();
    }

    /**
     * The view model is taken from the activity's provider, so it is the same instance any other
     * fragment of this activity gets, and that is where the selected coupons come from.
     */
    @AfterViews
    protected void afterViews() {
        // VIEW MODEL setup
        ecouponViewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);

        // The result carries only the remaining balance and the deduction, so the previous balance
        // is rebuilt as their sum: 300 remaining plus 200 deducted shows 500.
        previousPointBalanceText.setText(getString(R.string.ecoupon_redeem_success_current_point,
                redeemResult.getMemberPoints() + redeemResult.getDeductedPoints()));
        requiredPointText.setText(getString(R.string.ecoupon_redeem_success_deducted_point,
                redeemResult.getDeductedPoints()));
        newPointBalanceText.setText(getString(R.string.ecoupon_redeem_success_remain_point,
                redeemResult.getMemberPoints()));

        // Update global member info for new point balance
        Member memberInfo = App.getMemberInfo();
        // Member keeps points as text, so the int is converted; for example 300 is stored as
        // "300".
        memberInfo.setPoints(Integer.toString(redeemResult.getMemberPoints()));
        // Writing the member back through App makes the new balance visible to other screens
        // reading App.getMemberInfo.
        App.setMemberInfo(memberInfo);

        //Initialize adapter
        couponAdapter = new RedeemECouponSuccessAdapter(ecouponViewModel.getRedeemSelectedECoupon(),
                requireActivity(), new OnQuantityChangeListener() {
            // Nothing happens on quantity changes on this screen.
            @Override
            public void onQuantityChanged() {

            }

            // The detail dialog below is built with no arguments, so the chosen coupon reaches it
            // only through the shared view model; this assignment must come before show.
            @Override
            public void onCouponInfoClick(@NotNull ECoupon coupon) {
                // Set selected e-coupon profile
                ecouponViewModel.setSelectedCouponProfile(coupon);
                // Open E-coupon detail dialog fragment
                ECouponDetailDialogFragment dialog = ECouponDetailDialogFragment_.builder().build();
                // Uses the activity's fragment manager with a fixed tag rather than this
                // fragment's child manager.
                dialog.show(getActivity().getSupportFragmentManager(), "e_coupon_detail_fragment");
            }
        });

        //Set adapter
        couponListView.setAdapter(couponAdapter);
        //Set LayoutManager
        couponListView.setLayoutManager(new LinearLayoutManager(requireContext()));

        checkECouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before finish so the activity can react while still alive. It
                // is set in onAttach and cleared in onDetach.
                interactionListener.onPurchaseButtonClick();
                // FINISH
                getActivity().finish();
            }
        });
    }

    // Fragment life cycle start -----------------------------------------------

    /**
     * onAttach
     * @param context add context
     */
    @Override
    public void onAttach(@NonNull Context context) {
        // Call super class onAttach first
        super.onAttach(context);

        // Checking at attach time makes a host without the interface fail immediately instead of
        // on the first button click.
        if (context instanceof OnRedeemECouponTokenSuccessFragmentInteractionListener) {
            interactionListener = (OnRedeemECouponTokenSuccessFragmentInteractionListener) context;
        }
        else {
            // The exception text names the host so the failing activity is easy to identify.
            throw new ClassCastException(context.toString()
                    + " must implement OnRedeemECouponTokenSuccessFragmentInteractionListener");
        }
    }

    /**
     * onDetach
     */
    @Override
    public void onDetach() {
        // Call super class onDetach first
        super.onDetach();

        // Nullify the listener reference
        interactionListener = null;
    }
}
