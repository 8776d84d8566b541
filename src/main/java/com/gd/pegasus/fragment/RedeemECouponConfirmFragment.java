/*
 * Shows the coupons chosen on the previous screen and lets the user adjust quantities. It keeps
 * the total point deduction compared against the member's current points. The selection comes from
 * an activity-scoped ECouponViewModel, and the points come from App's member info. When the user
 * confirms, redeemCoupons sends campaign IDs and quantities to RedeemECouponWithTokenAPI. A
 * non-empty result is then handed to the host activity through the interaction listener.
 */
package com.gd.pegasus.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.OnQuantityChangeListener;
import com.gd.pegasus.adapter.RedeemECouponConfirmAdapter;
import com.gd.pegasus.api.membership.RedeemECouponWithTokenAPI;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.RedeemECouponWithToken;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.viewmodel.ECouponViewModel;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EFragment(R.layout.fragment_redeem_ecoupon_confirm)
public class RedeemECouponConfirmFragment extends AbsPegasusFragment {

    @ViewById(R.id.fragment_redeem_ecoupon_recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.fragment_redeem_ecoupon_total_deduct_point)
    ThemeTextView totalDeductPointText;
    @ViewById(R.id.fragment_redeem_ecoupon_current_point)
    ThemeTextView currentPointText;
    @ViewById(R.id.fragment_redeem_ecoupon_insufficient_point)
    ThemeTextView insufficientPointText;
    @ViewById(R.id.fragment_redeem_ecoupon_confirm_button)
    ThemeButton confirmButton;
    @ViewById(R.id.fragment_redeem_ecoupon_empty_list)
    ThemeTextView emptyListText;
    @ViewById(R.id.fragment_redeem_ecoupon_confirm_list_group)
    Group listGroup;

    private RedeemECouponConfirmAdapter adapter;

    /**
     * The same list instance held in the view model. It is read by updateDeductPoint and by
     * ConfirmClickListener when building the request.
     */
    List<ECoupon> coupons;

    private ECouponViewModel viewModel;
    /**
     * Parsed once in afterViews from the member's points string, and used as the budget that each
     * total is checked against.
     */
    private int currentPoint;

    /**
     * Set only between onAttach and onDetach, while the host activity is attached.
     */
    private OnRedeemECouponConfirmFragmentInteractionListener listener = null;

    public interface OnRedeemECouponConfirmFragmentInteractionListener {
        void onRedeemSuccess(RedeemECouponWithToken redeemECouponWithToken);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity must implement the callback interface; any other host fails
        // immediately with a ClassCastException.
        if (context instanceof OnRedeemECouponConfirmFragmentInteractionListener) {
            listener = (OnRedeemECouponConfirmFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " +
                    "OnRedeemEcouponFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detaching.
        listener = null;
    }

    /**
     * With a non-empty selection, the list group is shown and the total is computed once before
     * the adapter exists. With an empty selection, only the empty-list text is shown, and
     * updateDeductPoint is never called.
     */
    private void setupCouponList() {
        if (!viewModel.getRedeemSelectedECoupon().isEmpty()) {
            listGroup.setVisibility(View.VISIBLE);
            coupons = viewModel.getRedeemSelectedECoupon();
            updateDeductPoint();
            adapter = new RedeemECouponConfirmAdapter(coupons, getContext(), new OnQuantityChangeListener() {
                @Override
                public void onQuantityChanged() {
                    // Recomputes the total after each quantity change, so the insufficient-points
                    // warning and the confirm button's gate stay current.
                    updateDeductPoint();
                }

                @Override
                public void onCouponInfoClick(@NotNull ECoupon coupon) {
                    // The tapped coupon is stored in the shared view model before the detail
                    // dialog opens, so the dialog can read it from there.
                    viewModel.setSelectedCouponProfile(coupon);
                    ECouponDetailDialogFragment_.builder()
                            .build()
                            .show(getActivity().getSupportFragmentManager(), "e_coupon_detail_fragment");
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            emptyListText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums the calculated redeem price of each coupon with a positive quantity, then compares that
     * sum with currentPoint. For example, with 100 points and prices of 60 and 50, the total is
     * 110. Then 100 - 110 < 0, so the warning is shown and the total turns red. With 100 points
     * and a total of 100, the difference is 0, so the warning is hidden.
     */
    private void updateDeductPoint() {
        int totalPoint = 0;

        List<ECoupon> selectedItems = StreamSupport.stream(coupons).filter(s ->
                s.getRedeemQuantity() > 0
        ).collect(Collectors.toList());
        for (ECoupon eCoupon : selectedItems) {
            totalPoint += eCoupon.getCalculateRedeemPrice();
        }

        totalDeductPointText.setText(getString(R.string.ecoupon_redeem_confirm_deduct_point, Integer.toString(totalPoint)));

        if (currentPoint - totalPoint < 0) {
            insufficientPointText.setVisibility(View.VISIBLE);
            totalDeductPointText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));
        } else {
            // Hiding the warning here is what lets ConfirmClickListener proceed with a redeem.
            insufficientPointText.setVisibility(View.GONE);
            totalDeductPointText.setTextColor(ContextCompat.getColor(requireContext(), R.color.theme_color));
        }
    }

    /**
     * The two lists are parallel, index by index. The response callbacks check isAdded before
     * touching the UI, because the request can finish after the fragment has been removed.
     */
    final void redeemCoupons(List<String> campignIDs, List<Integer> quantities) {
        RedeemECouponWithTokenAPI api = new RedeemECouponWithTokenAPI(requireContext());

        api.load(campignIDs, quantities,
                new MyResponseListener<RedeemECouponWithToken>() {
                    @Override
                    public void duplicatedResponse(RedeemECouponWithToken response, int count) {
                        // Without this check, dismissLoadingDialog and getString could run on a
                        // fragment that is no longer attached.
                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();
                    }

                    @Override
                    public void firstResponse(RedeemECouponWithToken response) {
                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();

                        // The host is told about success only when the response carries at least
                        // one coupon; an empty coupon list leaves the screen as it is.
                        if (!response.getCoupons().isEmpty()) {
                            listener.onRedeemSuccess(response);
                        }
                    }

                    @Override
                    public void onResponse(RedeemECouponWithToken response) {
                        // The superclass handling runs before the attachment check, so it happens
                        // even for a detached fragment.
                        super.onResponse(response);

                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();
                    }
                },

                new MyErrorListener(requireContext()) {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);

                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingDialog();

                        // Only two cases get a dialog here: a 404 whose message mentions campaigns
                        // quota, and any 500. Other errors get only what the superclass handler
                        // does.
                        RestfulAPIException apiException = getRestfulAPIException(volleyError);
                        if (apiException.getError().getCode().equals("404")) {
                            //Campaign quota exceed limit
                            if (apiException.getError().getMessage().contains("campaigns quota")) {
                                DialogUtil.showMessageDialog(getContext(),
                                        getString(R.string.text_error),
                                        getString(R.string.ecoupon_redeem_campaign_quota_reach),
                                        getString(R.string.text_ok_chi_confirm));
                            }
                        } else if (apiException.getError().getCode().equals("500")) {
                            //Member point could not be updated
                            DialogUtil.showMessageDialog(getContext(),
                                    getString(R.string.text_error),
                                    getString(R.string.ecoupon_redeem_error_updating_member_point),
                                    getString(R.string.text_ok_chi_confirm));
                        }

                    }
                }, "RedeemECouponWithTokenAPI");
    }

    @AfterViews
    protected void afterViews() {
        // The provider is scoped to the activity, so this is the same instance the selection
        // screen filled.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);

        // Points are read from the member info that RedeemECouponFragment stored through
        // App.setMemberInfo.
        currentPoint = Integer.parseInt(App.getMemberInfo().getPoints());

        currentPointText.setText(getString(R.string.ecoupon_redeem_confirm_current_points, App.getMemberInfo().getPoints()));
        // Shows a deduction of zero until setupCouponList computes the real total.
        totalDeductPointText.setText(getString(R.string.ecoupon_redeem_confirm_deduct_point, "0"));

        //Setup coupon list
        setupCouponList();

        // The listener is attached after setupCouponList, so coupons is already set for a
        // non-empty selection.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }
}
