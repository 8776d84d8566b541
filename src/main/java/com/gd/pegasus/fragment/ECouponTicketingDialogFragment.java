/*
 * Dialog that lets the user choose e-coupons for a ticket order, at most numberOfTicket of them.
 * afterViews counts the entries already in the comma-separated selectedList, copies the selected
 * and filtered coupons from the activity-scoped ECouponViewModel, and, if any filtered coupons
 * exist, lists them in a RecyclerView whose click handler toggles selection. Each toggle updates
 * the coupon's clicked flag, the local selection, the running count and the view model. The close
 * image and the apply button both copy the local selection back into the view model's selected
 * list and dismiss.
 */
package com.gd.pegasus.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.adapter.ECouponAdapter;
import com.gd.pegasus.adapter.ECouponViewHolder;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.util.CustomItemClickListener;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.viewmodel.ECouponViewModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EFragment(R.layout.dialog_fragment_ticketing_ecoupon)
public class ECouponTicketingDialogFragment extends AbsDialogFragment {
    @ViewById(R.id.dialog_fragment_e_coupon_ticketing_recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.dialog_fragment_e_coupon_ticketing_close_image)
    ImageView closeImage;

    @ViewById(R.id.dialog_fragment_e_coupon_ticketing_apply_button)
    Button applyButton;

    @FragmentArg
    String showId;
    @FragmentArg
    int numberOfTicket;
    @FragmentArg
    String selectedList;
    @FragmentArg
    String orderId;
    @FragmentArg
    String ptCode;

    private ECouponViewModel viewModel;

    private ECouponAdapter adapter;

    /**
     * Local lists filled by addAll from the view model, so adding or removing here changes only
     * these lists until they are written back.
     */
    private List<ECoupon> selectedCoupons = new ArrayList<>();
    private List<ECoupon> filteredCoupons = new ArrayList<>();

    /**
     * Starts from the number of entries in selectedList, not from selectedCoupons.size(); e.g.
     * "A,B" gives 2.
     */
    private int selectedCount = 0;

    @AfterViews
    protected void afterViews() {
        if (selectedList != null && !selectedList.isEmpty()) {
            // split drops trailing empty strings, so "A,B," still counts 2.
            String[] selectedValues = selectedList.split(",");
            selectedCount = selectedValues.length;
        }
        // Scoped to the activity, so the view model instance is shared with whatever else in that
        // activity requests it.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);
        selectedCoupons.addAll(viewModel.getSelectedECoupon());
        filteredCoupons.addAll(viewModel.getFilteredECoupon());
        // With no filtered coupons no layout manager or adapter is set and the list stays empty.
        if (!filteredCoupons.isEmpty()) {
            adapter = new ECouponAdapter(filteredCoupons, new CustomItemClickListener() {
                @Override
                public void onItemClick(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
                    // A clicked coupon is deselected: view state, local list, count, flag and view
                    // model are all updated together.
                    if (filteredCoupons.get(position).isClicked()) {
                        ((ECouponViewHolder) viewHolder).deSelect();
                        selectedCoupons.remove(filteredCoupons.get(position));
                        selectedCount--;
                        filteredCoupons.get(position).setClicked(false);
                        viewModel.setSelectedCoupon(selectedCoupons);
                    } else if (!filteredCoupons.get(position).isClicked() && selectedCount < numberOfTicket) {
                        boolean isFalse = false;
                        // Any already-selected coupon that is clicked and has canUseWithOther "N"
                        // blocks every further pick.
                        for (int i = 0; i < selectedCoupons.size(); i++) {
                            if (selectedCoupons.get(i).isClicked() && selectedCoupons.get(i).getCanUseWithOther().equals("N")) {
                                isFalse = true;
                                break;
                            }
                        }
                        if (isFalse) {
                            DialogUtil.showMessageDialog(requireActivity(), getString(R.string.coupon_code_not_usable_with_other)
                                    , getString(R.string.text_ok));
                            return;
                        }
                        ((ECouponViewHolder) viewHolder).onSelect();
                        selectedCoupons.add(filteredCoupons.get(position));
                        selectedCount++;
                        filteredCoupons.get(position).setClicked(true);
                        viewModel.setSelectedCoupon(selectedCoupons);
                    }
                }
            }, selectedList);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            recyclerView.setAdapter(adapter);
        }
        // Close does exactly what apply does: it keeps the current selection rather than
        // discarding it.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear then addAll replaces the view model's selected list contents in place with
                // the local selection.
                viewModel.getSelectedECoupon().clear();
                viewModel.getSelectedECoupon().addAll(selectedCoupons);
                dismiss();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getSelectedECoupon().clear();
                viewModel.getSelectedECoupon().addAll(selectedCoupons);
                dismiss();
            }
        });
    }
}
