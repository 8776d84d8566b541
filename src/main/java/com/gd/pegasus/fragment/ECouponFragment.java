/*
 * Screen that lists the member's e-coupons and offers token redemption. afterViews wires the
 * redeem button to start RedeemECouponActivity for a result and requests the coupon list from
 * MemberECouponAPI with this fragment as callback. It also fetches the activity-scoped
 * ECouponViewModel and shows the button only for members whose getIsFree is "0". A success
 * callback fills or refreshes the RecyclerView adapter, and tapping an item stores that coupon in
 * the view model and opens ECouponDetailDialogFragment, which reads it from there. A successful
 * redemption result triggers a fresh load, and the host activity must implement
 * OnECouponFragmentInteractionListener or attaching throws.
 */
package com.gd.pegasus.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.ECouponAdapter;
import com.gd.pegasus.api.membership.MemberECouponAPI;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.ECouponData;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.fragmentactivity.RedeemECouponActivity;
import com.gd.pegasus.fragmentactivity.RedeemECouponActivity_;
import com.gd.pegasus.util.CustomItemClickListener;
import com.gd.pegasus.viewmodel.ECouponViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EFragment(R.layout.fragment_ecoupon)
public class ECouponFragment extends AbsPegasusFragment implements MemberECouponAPI.OnMemberECouponAPICallback {

    /**
     * The same field is the request code passed to startActivityForResult and the one matched in
     * onActivityResult, so the two always agree.
     */
    public static int ECOUPON_TOKEN_REDEMPTION_REQ_CODE;

    private LinearLayoutManager layoutManager;

    private ECouponAdapter adapter;

    private MemberECouponAPI.OnMemberECouponAPICallback callback;

    @ViewById(R.id.fragment_e_coupon_recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.fragment_e_coupon_redeem_token_button)
    ThemeButton redeemTokenButton;

    private ECouponViewModel viewModel;

    public interface OnECouponFragmentInteractionListener {
        void onSuccessECouponTokenRedemption();
    }

    private OnECouponFragmentInteractionListener listener = null;

    private void loadECoupons() {
        // Each call creates a new API object and passes this fragment as the callback that
        // receives the response.
        new MemberECouponAPI(requireContext(), this).load("ecoupon", "1000");
    }

    @AfterViews
    protected void afterViews() {
        redeemTokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        RedeemECouponActivity_.intent(ECouponFragment.this.requireContext()).get(),
                        ECOUPON_TOKEN_REDEMPTION_REQ_CODE
                );
            }
        });
        callback = this;
        loadECoupons();
        // This is the same activity-scoped instance that ECouponDetailDialogFragment reads, so a
        // selection set here is visible in the dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);

        // The button is made visible only when member info exists and getIsFree equals "0";
        // otherwise it keeps the visibility the layout gives it.
        if (!(App.getMemberInfo() == null) && App.getMemberInfo().getIsFree().equals("0")) {
            redeemTokenButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success result code from the redemption screen reloads the list; a cancel or
        // any other code leaves it as it is.
        if (requestCode == ECOUPON_TOKEN_REDEMPTION_REQ_CODE && resultCode == RedeemECouponActivity.ECOUPON_TOKEN_REDEMPTION_SUCCESS_RESULT_CODE) {
            loadECoupons();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching fails at once with ClassCastException if the host does not implement the
        // listener interface.
        if (context instanceof OnECouponFragmentInteractionListener) {
            listener = (OnECouponFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement OnECouponFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onFailureCallback(String errorCode, String message) {
        // A response can arrive after the fragment is detached, and isAdded stops the toast from
        // using a missing activity.
        if (!isAdded())
            return;

        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onServerError() {

    }

    @Override
    public void onSuccessCallback(ECouponData data) {
        // Same guard as for failure: without an attached fragment the view and activity used below
        // may be gone.
        if (!isAdded())
            return;

        // The adapter is set up once and attached to each new view. Later responses only
        // replace the adapter's data.
        if (adapter != null) {
            adapter.updateData(data.getCoupons());
            // The identity check skips setup when the current RecyclerView already holds this
            // adapter, so its layout manager is not replaced needlessly.
            if (recyclerView.getAdapter() != adapter) {
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        } else {
            adapter = new ECouponAdapter(data.getCoupons(), new CustomItemClickListener() {
                @Override
                public void onItemClick(@NotNull RecyclerView.ViewHolder holder, int position) {
                    // The clicked entry is cast to ECoupon and stored before the dialog opens,
                    // because the dialog reads the selection from the view model.
                    viewModel.setSelectedCouponProfile((ECoupon) data.getCoupons().get(position));
                    // The dialog is shown through the activity's fragment manager under the tag
                    // e_coupon_detail_fragment.
                    ECouponDetailDialogFragment_.builder().build().show(ECouponFragment.this.getActivity().getSupportFragmentManager(), "e_coupon_detail_fragment");
                }
            }, "");
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }
}
