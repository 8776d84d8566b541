/*
 * A dialog where the user types a promo code for a show, checks it through the ticketing e-coupon
 * API and returns an accepted code to a target fragment. Apply reads the input and disables OK.
 * Non-empty input shows a loader and starts a lookup, whose callback reads and updates this
 * fragment's package-private views, view model and entered code. OK passes the code to the target
 * fragment's onActivityResult and closes the dialog. Close only dismisses. A generated subclass
 * injects the views and the showId argument before afterViews runs.
 */
package com.gd.pegasus.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsDialogFragment;
import com.gd.pegasus.api.ticketing.TicketingECouponAPI;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.viewmodel.ECouponViewModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_fragment_promo_code)
public class PromoCodeTicketingDialogFragment extends AbsDialogFragment {

    /**
     * Result code given to the target fragment when the user confirms a code.
     */
    public static int PROMO_CODE_RESULT_SUCCESS = 1001;

    private boolean applyInProgress = false;

    @FragmentArg
    String showId;

    @ViewById(R.id.dialog_fragment_promo_input)
    EditText promoInput;

    @ViewById(R.id.dialog_fragment_promo_apply_btn)
    ThemeButton applyButton;

    @ViewById(R.id.dialog_fragment_promo_close_btn)
    ImageView closeButton;

    @ViewById(R.id.dialog_fragment_promo_ok_btn)
    ThemeButton okButton;

    @ViewById(R.id.dialog_fragment_promo_coupon_name)
    ThemeTextView couponNameView;

    @ViewById(R.id.dialog_fragment_promo_coupon_image)
    ImageView couponImageView;

    @ViewById(R.id.dialog_fragment_promo_tnc)
    ThemeTextView tncView;

    ECouponViewModel viewModel;

    /**
     * Set to the raw input on each apply click and to the sent code on a valid match. OK is only
     * enabled after a match, so the value it sends has been checked.
     */
    String enteredPromoCode = "";

    private void applyPromoCode() {

        showLoadingDialog();

        // The same string is used for the request and for matching the reply.
        String keyedPromo = promoInput.getText().toString();

        new TicketingECouponAPI(
                getActivity(),
                new PromoCodeResultCallback(
                        this,
                        keyedPromo
                )
        ).loadPromoCode(showId, keyedPromo);
    }

    @AfterViews
    protected void afterViews() {
        // Obtained from the activity rather than this fragment, so the selected coupon outlives
        // the dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(ECouponViewModel.class);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.putExtra(
                        "promo_code",
                        enteredPromoCode
                );

                // Needs a target fragment and request code set by whoever shows this dialog. The
                // result goes straight to that fragment's onActivityResult, not through the
                // framework.
                getTargetFragment().onActivityResult(
                        getTargetRequestCode(),
                        PROMO_CODE_RESULT_SUCCESS,
                        intent
                );

                dismiss();

            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                enteredPromoCode = promoInput.getText().toString();
                // Disabling first prevents a coupon validated earlier from being confirmed after
                // the text has changed.
                okButton.setEnabled(false);

                // Empty input sends no request and only marks the field with an error.
                if (!enteredPromoCode.isEmpty()) {
                    promoInput.setError(null);
                    applyPromoCode();
                } else {
                    promoInput.setError(
                            getString(R.string.promo_code_key_in)
                    );
                }


            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title bar; it must be requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
