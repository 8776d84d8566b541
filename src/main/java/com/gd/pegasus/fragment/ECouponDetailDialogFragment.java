/*
 * Dialog that shows the details of whichever e-coupon is selected in ECouponViewModel. The view
 * model is taken from the host activity, so the list screen that sets the selection and this
 * dialog share one instance. afterViews wires the close icon to dismiss and observes the selected
 * coupon with the view's lifecycle owner. Each change reloads the image through Glide and refills
 * the title, the description, the instruction and terms as HTML, and the formatted expiry date.
 */
package com.gd.pegasus.fragment;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.api.responseitem.ECoupon;
import com.gd.pegasus.viewmodel.ECouponViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_fragment_e_coupon_detail)
public class ECouponDetailDialogFragment extends AbsDialogFragment {

    @ViewById(R.id.fragment_e_coupon_detail_image)
    ImageView couponImageView;

    @ViewById(R.id.fragment_e_coupon_detail_coupon_title)
    TextView couponTitleView;

    @ViewById(R.id.fragment_e_coupon_detail_desc)
    TextView descriptionView;

    @ViewById(R.id.fragment_e_coupon_detail_to_enjoy)
    TextView toEnjoyView;

    @ViewById(R.id.fragment_e_coupon_detail_tnc)
    TextView tncView;

    @ViewById(R.id.fragment_e_coupon_detail_expiry_date)
    TextView expiryDateView;

    @ViewById(R.id.fragment_e_coupon_close_btn)
    ImageView closeView;

    private ECouponViewModel viewModel;

    @AfterViews
    protected void afterViews() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The view model is scoped to requireActivity(), which throws if the fragment is not
        // attached to an activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);
        // With the view lifecycle as owner the observer is removed when the view is destroyed, so
        // a recreated view does not stack observers.
        viewModel.getSelectedECouponProfile().observe(getViewLifecycleOwner(), new Observer<ECoupon>() {
            @Override
            public void onChanged(ECoupon eCoupon) {
                Glide.with(getActivity()).load(eCoupon.getCouponImage()).into(couponImageView);
                couponTitleView.setText(eCoupon.getName());
                descriptionView.setText(eCoupon.getDesc());
                // Instruction and terms are parsed as HTML markup, while the title and description
                // are set as plain text.
                toEnjoyView.setText(Html.fromHtml(eCoupon.getInstruction()));
                tncView.setText(Html.fromHtml(eCoupon.getTnc()));
                expiryDateView.setText(eCoupon.getDisplayExpiryDate(getContext()));
            }
        });
    }
}
