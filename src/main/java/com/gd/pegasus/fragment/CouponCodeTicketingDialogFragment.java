/*
 * Dialog that lets the user enter coupon codes for a ticketing order, checks each one against the
 * server and keeps a list of the accepted ones. afterViews seeds the code list from the
 * comma-separated couponCodes argument and takes the entered-coupon list from the activity-scoped
 * ECouponViewModel. The apply button validates the typed code through TicketingECouponAPI, and a
 * matching coupon that passes the checks is appended to both lists, with its image, name and terms
 * shown. Tapping a list row removes the entry at that position from both lists, and on dismiss the
 * codes and campaign IDs are joined with commas and written back to the view model.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.adapter.CouponCodeAdapter;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.api.responseitem.ECouponData;
import com.gd.pegasus.api.ticketing.TicketingECouponAPI;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.CustomItemClickListener;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.viewmodel.ECouponViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EFragment(R.layout.dialog_fragment_coupon_code_listing)
public class CouponCodeTicketingDialogFragment extends AbsDialogFragment {

    @ViewById(R.id.dialog_fragment_coupon_code_recycler_view)
    RecyclerView couponRecyclerView;
    @ViewById(R.id.dialog_fragment_coupon_code_apply_btn)
    ThemeButton applyButton;
    @ViewById(R.id.dialog_fragment_coupon_code_ok_btn)
    ThemeButton okButton;
    @ViewById(R.id.dialog_fragment_coupon_code_input)
    EditText codeInput;
    @ViewById(R.id.dialog_fragment_coupon_code_coupon_image)
    ImageView couponImage;
    @ViewById(R.id.dialog_fragment_coupon_code_coupon_name)
    ThemeTextView couponName;
    @ViewById(R.id.dialog_fragment_coupon_code_tnc)
    ThemeTextView tncTextView;

    @FragmentArg
    String couponCodes;
    @FragmentArg
    String ticketingCode;

    private ECouponViewModel viewModel;
    private CouponCodeAdapter couponAdapter;
    /**
     * Taken from the view model in afterViews; accepted coupons are appended to it and removed
     * from it alongside appliedCodes, and its campaign IDs are written back on dismiss.
     */
    private List<ECoupon> enteredCoupons;

    /**
     * Only the size is used: it caps how many entries appliedCodes may hold before a new code is
     * refused.
     */
    @FragmentArg
    ArrayList<String> couponLimits;
    private String enteredCode = "";
    private String campaignIds = "";

    /**
     * Codes shown by the adapter; codes added through the apply button are upper-cased before they
     * are stored here.
     */
    private List<String> appliedCodes = new ArrayList<>();

    @AfterViews
    protected void afterViews() {
        // Scoped to the activity, so this dialog shares the same ECouponViewModel instance with
        // the activity's other fragments, and that instance outlives the dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);

        enteredCoupons = viewModel.getEnteredCouponList();

        // An empty argument skips the split, which would otherwise add one empty string; for
        // "A1,B2" the list becomes [A1, B2].
        if (!couponCodes.isEmpty()) {
            String[] codeArray = couponCodes.split(",");
            appliedCodes.addAll(Arrays.asList(codeArray));
        }

        couponAdapter = new CouponCodeAdapter(appliedCodes, new CustomItemClickListener() {
            @Override
            public void onItemClick(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
                // Removes by index from both lists, where position is the adapter position of the
                // tapped row.
                enteredCoupons.remove(position);
                appliedCodes.remove(position);
                couponAdapter.updateData(appliedCodes);
            }
        });

        couponRecyclerView.setAdapter(couponAdapter);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enteredCode = codeInput.getText().toString();

                if (!enteredCode.isEmpty()) {
                    // Limit check worked through: with couponLimits of size 2 and two codes
                    // already applied, a third attempt shows the limit message instead of calling
                    // the server.
                    if (appliedCodes.size() < couponLimits.size()) {
                        showLoadingDialog();
                        codeInput.setError(null);
                        validateCouponCode();
                    } else {
                        DialogUtil.showMessageDialog(requireContext(), getString(R.string.coupon_code_limit_reach), getString(R.string.text_ok));
                    }
                } else {
                    codeInput.setError(getString(R.string.coupon_code_key_in));
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void validateCouponCode() {
        TicketingECouponAPI eCouponAPI = new TicketingECouponAPI(requireContext(), new TicketingECouponAPI.OnTicketingECouponAPICallback() {

            @Override
            public void onSuccessCallback(ECouponData data) {
                dismissLoadingDialog();
                // Keeps only coupons whose promotion code, or unconsumed coupon code, equals the
                // typed code ignoring case and whose campaign type is "1"; only the first match is
                // used below.
                List<ECoupon> filteredCoupons = StreamSupport.stream(data.getCoupons())
                        .filter(this::isMatchingCoupon)
                        .collect(Collectors.toList());
                if (!filteredCoupons.isEmpty() ) {
                    if ( filteredCoupons.get(0).getQuotaLeft() > 0) {
                        // The duplicate check upper-cases the typed code, matching how codes are
                        // stored when they are added.
                        if (appliedCodes.contains(enteredCode.toUpperCase())) {
                            DialogUtil.showMessageDialog(requireContext(),getString(R.string.text_error), getString(R.string.coupon_code_applied), getString(R.string.text_ok));
                        } else {
                            // A "N" flag on any already entered coupon, or on the new one, blocks
                            // the add. The new coupon's flag is tested only inside the loop, so
                            // when no coupon is entered yet it is accepted even if marked "N".
                            boolean usableWithOther = true;
                            if (!enteredCoupons.isEmpty()) {
                                for (int i = 0; i < enteredCoupons.size(); i++) {
                                    if (enteredCoupons.get(i).getCanUseWithOther().equals("N") || filteredCoupons.get(0).getCanUseWithOther().equals("N")) {
                                        usableWithOther = false;
                                        break;
                                    }
                                }
                            }

                            if (!usableWithOther) {
                                DialogUtil.showMessageDialog(requireContext(), getString(R.string.text_error), getString(R.string.coupon_code_not_usable_with_other), getString(R.string.text_ok));
                            } else {
                                // The coupon and its upper-cased code are appended together, then
                                // the adapter is refreshed and the coupon's details are shown.
                                enteredCoupons.add(filteredCoupons.get(0));
                                appliedCodes.add(enteredCode.toUpperCase());
                                couponAdapter.updateData(appliedCodes);

                                Glide.with(requireContext()).load(filteredCoupons.get(0).getCouponImage()).into(couponImage);
                                couponName.setText(filteredCoupons.get(0).getName());
                                tncTextView.setText(filteredCoupons.get(0).getTnc());
                            }


                        }
                    } else {
                        DialogUtil.showMessageDialog(requireContext(), getString(R.string.text_error), getString(R.string.coupon_code_invalid), getString(R.string.text_ok));
                    }
                } else {
                    DialogUtil.showMessageDialog(requireContext(), getString(R.string.text_error), getString(R.string.coupon_code_invalid), getString(R.string.text_ok));
                }
            }

            @Override
            public void onFailureCallback(String statusCode, String responseJson) {
                // The failure and server-error paths only close the loading dialog; no message is
                // shown and both lists stay unchanged.
                dismissLoadingDialog();
            }

            @Override
            public void onServerError() {
                dismissLoadingDialog();
            }

            private boolean isMatchingCoupon(ECoupon coupon) {
                // Matches on either the promotion code or the coupon code; only the coupon-code
                // branch also requires a null consumed date, and both require campaign type "1".
                if ((coupon.getPromotionCode() != null && coupon.getPromotionCode().equalsIgnoreCase(enteredCode) && coupon.getCampaignType().equals("1")) ||
                        (coupon.getCouponCode() != null && coupon.getCouponCode().equalsIgnoreCase(enteredCode) && coupon.getCampaignType().equals("1") && coupon.getConsumedDate()==null)) {
                    return true;
                }
                return false;
            }
        });
        // Sends the ticketing code from the arguments together with the typed code; the callback
        // above handles the reply.
        eCouponAPI.loadCouponCode(ticketingCode, enteredCode);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Joins the codes with commas and no trailing comma: [A1, B2] gives "A1,B2", and an empty
        // list gives an empty string.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < appliedCodes.size(); i++) {
            String code = appliedCodes.get(i);
            sb.append(code);
            if (i + 1 < appliedCodes.size()) {
                sb.append(",");
            }
        }

        // enteredCode is reused to hold the joined string before it is passed to the view model.
        enteredCode = sb.toString();
        viewModel.setCouponCode(enteredCode);

        // set campaign ID
        StringBuilder sb2 = new StringBuilder();
        // Campaign IDs are joined in the order of enteredCoupons, with the same comma rule as the
        // codes above.
        for (int i = 0; i < enteredCoupons.size(); i++) {
            ECoupon currentCoupon = enteredCoupons.get(i);
            sb2.append(currentCoupon.getCampaignID());
            if (i + 1 < enteredCoupons.size()) {
                sb2.append(",");
            }
        }

        campaignIds = sb2.toString();
        viewModel.setCouponCodeListCampaignId(campaignIds);

        // Called after both view model updates, so the joined values are already stored when the
        // base class handles the dismissal.
        super.onDismiss(dialog);
    }
}
