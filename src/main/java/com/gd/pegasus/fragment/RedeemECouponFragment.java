/*
 * Loads the member profile and then the list of redeemable coupons, showing them in a list where
 * the user picks quantities. The member profile is stored globally through App.setMemberInfo for
 * later screens. Only after that succeeds is the coupon list requested, so the two calls always
 * run in sequence. ConfirmButtonClickListener reads coupons, viewModel and listener directly from
 * this fragment to pass the selection on through the activity-scoped ECouponViewModel.
 */
package com.gd.pegasus.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.OnQuantityChangeListener;
import com.gd.pegasus.adapter.RedeemECouponListAdapter;
import com.gd.pegasus.api.membership.MemberApi;
import com.gd.pegasus.api.membership.RedeemECouponTokenListAPI;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.viewmodel.ECouponViewModel;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EFragment(R.layout.fragment_redeem_ecoupon)
public class RedeemECouponFragment extends AbsPegasusFragment {
    @ViewById(R.id.fragment_ecoupon_redeem_list_rv)
    RecyclerView recyclerView;
    @ViewById(R.id.fragment_ecoupon_redeem_list_confirm_button)
    ThemeButton confirmButton;
    @ViewById(R.id.fragment_redeem_ecoupon_list_empty_list)
    ThemeTextView emptyListText;
    @ViewById(R.id.fragment_redeem_ecoupon_list_group)
    Group listGroup;

    private RedeemECouponListAdapter adapter;
    /**
     * Null until the coupon list request returns a non-empty result.
     */
    List<ECoupon> coupons;

    ECouponViewModel viewModel;

    /**
     * Package-visible so ConfirmButtonClickListener can call onConfirmClick. It is non-null only
     * while the fragment is attached.
     */
    OnRedeemECouponFragmentInteractionListener listener = null;

    public interface OnRedeemECouponFragmentInteractionListener {
        void onConfirmClick();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity must implement the callback interface or attaching throws a
        // ClassCastException.
        if (context instanceof OnRedeemECouponFragmentInteractionListener) {
            listener = (OnRedeemECouponFragmentInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " +
                    "OnRedeemECouponFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Shows a loading dialog, then replaces it with either the list or the empty-list text.
     */
    private void loadRedeemTokenList() {
        RedeemECouponTokenListAPI api = new RedeemECouponTokenListAPI(requireContext());

        showLoadingDialog();

        api.load(new MyResponseListener<List<ECoupon>>() {
            @Override
            public void duplicatedResponse(List<ECoupon> response, int count) {
                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();
            }

            @Override
            public void firstResponse(List<ECoupon> response) {
                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();

                // A non-empty response becomes the shared coupons list backing the adapter. An
                // empty one shows only the empty-list text.
                if (response.size() > 0) {
                    listGroup.setVisibility(View.VISIBLE);
                    coupons = response;

                    adapter = new RedeemECouponListAdapter(
                            coupons, getContext(),
                            new OnQuantityChangeListener() {
                        // Deliberately empty: this screen shows no running total.
                        @Override
                        public void onQuantityChanged() {

                        }

                        @Override
                        public void onCouponInfoClick(@NotNull ECoupon coupon) {
                            // Storing the coupon first lets the detail dialog read it from the
                            // shared view model.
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

            @Override
            public void onResponse(List<ECoupon> response) {
                super.onResponse(response);

                // Superclass handling runs even when the fragment is detached; only the UI work
                // below is skipped.
                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();
            }
        }, new MyErrorListener(requireContext()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);

                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();

                //Handle empty list
                RestfulAPIException apiException = getRestfulAPIException(volleyError);
                // A 404 whose message mentions no redeem list info is treated as an empty list
                // rather than a failure.
                if (apiException.getError().getCode().equals("404")) {
                    if (apiException.getError().getMessage().contains("No redeem list info")) {
                        emptyListText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, "RedeemECouponTokenListingAPI");
    }

    /**
     * Both the success and error paths close the loading dialog shown here. On success, the coupon
     * list request starts right after the member info is saved.
     */
    private void loadMemberInfo() {
        MemberApi api = new MemberApi(requireContext());

        showLoadingDialog();

        api.load(new MyResponseListener<Member>() {
            @Override
            public void firstResponse(Member response) {
                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();

                // Saved globally so RedeemECouponConfirmFragment can read the member's points.
                App.setMemberInfo(response);

                loadRedeemTokenList();
            }

            // Duplicate responses are ignored, so the coupon list is requested once per first
            // response only.
            @Override
            public void duplicatedResponse(Member response, int count) {

            }
        }, new MyErrorListener(getContext()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);

                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();
            }
        }, "MemberApi");
    }

    @AfterViews
    protected void afterViews() {
        // Uses the activity scope so the confirm fragment receives this same view model instance.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);

        // The coupon list loads only after member info arrives, via loadMemberInfo's success path.
        loadMemberInfo();

        // The listener reads coupons at tap time, so it sees the current quantities.
        confirmButton.setOnClickListener(new ConfirmButtonClickListener(this));
    }
}
