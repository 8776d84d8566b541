/*
 * Collects what a member needs for VIP registration (a card brand, agreement to the terms, a
 * contact number and date of birth if missing, and an optional promo code), saves the profile,
 * then starts payment. onClickUpgradeButton validates the inputs and calls callUpdateMemberApi
 * with isUpgrade false. That call caches the returned member and then calls
 * callRegisterVipMemberApi, which opens PaymentWebViewActivity_ with the payment URL it gets back.
 * The click handlers set the shared fields paymentMethod, promoCode and appliedPromoCoupon, and
 * registration later reads the first two. The response and error callbacks check isAdded() first
 * and dismiss the loading dialog shown before each request.
 */
package com.gd.pegasus.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.MemberUpgradeVIPPromoCodeAPI;
import com.gd.pegasus.api.membership.OctoRegisterVipMemberApi;
import com.gd.pegasus.api.membership.UpdateMemberApi;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.api.responseitem.PromoCodeCoupon;
import com.gd.pegasus.api.responseitem.PromoCodeCouponResponse;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.PaymentWebViewActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_register_vip_member)
public class RegisterVipMemberFragment extends AbsPegasusFragment implements CreditCardInfo {
    /**
     * View fields bound by the layout-binding subclass when the view is created and set to null
     * when it is destroyed, so they are only usable between those points.
     */
    @ViewById(R.id.agreementCheckBox)
    protected transient ThemeCheckBox agreementCheckBox;
    @ViewById(R.id.agreementTextView)
    protected transient ThemeTextView agreementTextView;
    @ViewById(R.id.contactNoEditText)
    protected transient ThemeEditText contactNoEditText;
    @ViewById(R.id.dateOfBirthDialogTextView)
    protected transient ThemeDialogTextView dateOfBirthDialogTextView;

    /**
     * Fragment argument passed unchanged to the registration API as the plan identifier.
     */
    @FragmentArg("planId")
    transient String planId;

    /**
     * Price string from the arguments, shown in the total-price text, sent with registration and
     * added to the analytics event label.
     */
    @FragmentArg("price")
    transient String price;

    @ViewById(R.id.registerVipPriceTextView)
    protected transient ThemeTextView registerVipPriceTextView;

    @ViewById(R.id.upgradePromoCodeApply)
    protected ThemeButton promoCodeApplyButton;

    @ViewById(R.id.upgradePromoCodeEditText)
    protected ThemeEditText promoCodeEditText;

    @ViewById(R.id.button_visa)
    protected ImageView buttonVisa;

    @ViewById(R.id.button_master)
    protected ImageView buttonMaster;

    @ViewById(R.id.button_unipay)
    protected ImageView buttonUnipay;

    @ViewById(R.id.registerVipPromoLayout)
    protected ConstraintLayout promoConstraintLayout;

    @ViewById(R.id.registerVipPromoRemoveImageView)
    protected ImageView promoCodeRemoveImageView;

    @ViewById(R.id.registerVipPromoTextView)
    protected ThemeTextView promoCodeTextView;
    /**
     * Empty until a card button is tapped, then one of "VISA", "MASTER" or "CU". While empty,
     * onClickUpgradeButton refuses to continue, and the value is sent as-is to the registration
     * API.
     */
    private String paymentMethod = "";
    /**
     * Holds the coupon from the last successful promo validation and is cleared when the promo row
     * is removed.
     */
    private PromoCodeCoupon appliedPromoCoupon;

    /**
     * Text of the promo field at the last Apply tap, sent with the registration request and reset
     * to empty by the remove icon.
     */
    private String promoCode = "";

    /**
     * Sends the plan, price, payment method, cached member ID (empty string when no member is
     * cached) and promo code. The caller must already have shown the loading dialog, because both
     * callbacks dismiss it.
     */
    private void callRegisterVipMemberApi(String planId, String price) {
        OctoRegisterVipMemberApi octoRegisterVipMemberApi = new OctoRegisterVipMemberApi(getActivity());
        octoRegisterVipMemberApi.load(planId, price, paymentMethod
                , App.getMemberInfo() != null ? App.getMemberInfo().getMemberID() : "", promoCode, new MyResponseListener<Octo3PaymentItem>() {

                    @Override
                    public void firstResponse(Octo3PaymentItem octo3PaymentItem) {
                        // The reply can arrive after the fragment is detached, and getActivity()
                        // or getString() would then fail, so it stops here.
                        if (!isAdded()) return;
                        dismissLoadingDialog();
                        DLog.d("", "callRegisterVipMemberApi renewVip", "calling success");

                        // The analytics label reads the cached member, which callUpdateMemberApi
                        // sets just before calling this method.
                        if (octo3PaymentItem != null) {
                            mGATracker.sendEvent("membership", "renewal_vip",
                                    App.getMemberInfo().getMemberID() + " - " + App.getMemberInfo().geteName() + " - " + price);

                            // Without a URL nothing opens, and the user stays on this screen with
                            // the dialog already dismissed.
                            if (octo3PaymentItem.getUrl() != null) {
                                PaymentWebViewActivity_.intent(getActivity()).url(octo3PaymentItem.getUrl()).octoPaymentItem(octo3PaymentItem)
                                        .start();
                            }
                        }
                    }

                    @Override
                    public void duplicatedResponse(Octo3PaymentItem octo3PaymentItem, int flag) {
                    }
                }, new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);
                        if (!isAdded()) return;
                        dismissLoadingDialog();
                        DLog.d("", "callRegisterVipMemberApi", "calling fail");
                        // A parsed API error shows a generic transaction-failure message instead
                        // of the server text. Any other failure shows server error / please try
                        // again. A parsed exception with no error object shows no dialog.
                        RestfulAPIException restfulAPIException = getRestfulAPIException(volleyError);
                        if (restfulAPIException != null) {
                            com.gd.pegasus.volley.Error error = restfulAPIException.getError();
                            if (error != null) {
                                error.getCode();
                                error.getMessage();
                                DialogUtil.showMessageDialog(getActivity()
                                        , getString(R.string.text_error_msg), getString(R.string.msg_invalid_transition_fail)
                                        , getString(R.string.text_ok));
                            }
                        } else {
                            DialogUtil.showMessageDialog(getActivity()
                                    , getString(R.string.text_server_error), getString(R.string.msg_please_try_again)
                                    , getString(R.string.text_ok));
                        }
                    }
                }, TAG);
    }

    // When isUpgrade is false, the VIP registration payment is started after the member update succeeds
    private void callUpdateMemberApi(final String contactNo, final String memberEmail, final String dob, final boolean isUpgrade) {

        // Sends the stored email, the entered contact number and the date of birth (null when none
        // was picked). In this class the only caller passes isUpgrade false.
        UpdateMemberApi updateMemberApi = new UpdateMemberApi(getActivity());
        updateMemberApi.load(memberEmail, contactNo, dob, new MyResponseListener<Member>() {
            @Override
            public void firstResponse(Member data) {
                if (!isAdded()) return;
                dismissLoadingDialog();
                DLog.d("", "callUpdateMemberApi", "calling success");
                if (data != null) {
                    // The returned member is cached before registration so the analytics event
                    // there sees the updated profile. The dialog is shown again because it was
                    // just dismissed above.
                    if (!isUpgrade) {
                        App.setMemberInfo(data);

                        showLoadingDialog();
                        callRegisterVipMemberApi(planId, price);
                    } else {
                        // Upgrade path: logs the event, caches the member and leaves for the main
                        // activity instead of starting payment.
                        mGATracker.sendEvent("membership", "upgrade_vip", data.getMemberID() + " - " + data.geteName());
                        App.setMemberInfo(data);
                        startToMainActivity();
                    }
                }
            }

            @Override
            public void duplicatedResponse(Member data, int flag) {

            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                if (!isAdded()) return;
                dismissLoadingDialog();
                DLog.d("", "callUpdateMemberApi", "calling fail");
                RestfulAPIException restfulAPIException = getRestfulAPIException(volleyError);
                if (restfulAPIException != null) {
                    com.gd.pegasus.volley.Error error = restfulAPIException.getError();
                    // A parsed API error shows the server's message.
                    if (error != null) {
                        error.getCode();
                        DialogUtil.showMessageDialog(getActivity()
                                , getString(R.string.text_error_msg), error.getMessage()
                                , getString(R.string.text_ok));
                    }
                } else {
                    // Failures without a parsed API exception, such as a timeout, show the generic
                    // server-error dialog.
                    DialogUtil.showMessageDialog(getActivity()
                            , getString(R.string.text_server_error), getString(R.string.msg_please_try_again)
                            , getString(R.string.text_ok));
                }
            }
        }, TAG);
    }

    /**
     * Runs once the views are bound, called at the end of the subclass's onViewChanged. It renders
     * the agreement text as HTML, hides the inputs the cached member already has, shows the base
     * price and wires the promo remove and apply controls.
     */
    @AfterViews
    public void afterViews() {
        // Set HTML Content
        agreementTextView.setText(Html.fromHtml(agreementTextView.getText().toString()));
        // Without LinkMovementMethod the links rendered from the HTML would display but not
        // respond to taps.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Hidden fields are still read in onClickUpgradeButton. A hidden contact field is empty,
        // which the length check accepts, and a hidden date field is allowed because the member
        // already has a date of birth.
        Member member = App.getMemberInfo();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getMobile())) {
                contactNoEditText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(member.getDob())) {
                dateOfBirthDialogTextView.setVisibility(View.GONE);
            }
        }

        // Display price
        if (registerVipPriceTextView.getText() != null) {
            // The price argument is substituted into the text_total_price format string.
            registerVipPriceTextView.setText(getString(R.string.text_total_price, price));
        }

        // Removing the promo clears both promo fields, restores the undiscounted total and hides
        // the promo row, so a later registration is sent with an empty promo code.
        promoCodeRemoveImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                appliedPromoCoupon = null;
                promoCode = "";
                registerVipPriceTextView.setText(getString(R.string.text_total_price, price));
                promoConstraintLayout.setVisibility(View.GONE);
                promoCodeTextView.setText(promoCode);
            }
        });

        // The code is taken untrimmed from the field. An empty field only shows an inline error.
        // Otherwise the error is cleared and the code is validated with its own request tag.
        promoCodeApplyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                promoCode = promoCodeEditText.getText().toString();
                if (!promoCode.isEmpty()) {
                    promoCodeEditText.setError(null);

                    showLoadingDialog();

                    MemberUpgradeVIPPromoCodeAPI memberUpgradeVIPPromoCodeAPI = new MemberUpgradeVIPPromoCodeAPI(requireContext());
                    memberUpgradeVIPPromoCodeAPI.load(promoCode, new MyResponseListener<PromoCodeCouponResponse>() {
                        @Override
                        public void firstResponse(PromoCodeCouponResponse response) {
                            if (!isAdded()) return;
                            dismissLoadingDialog();
                            // The discounted price from the response replaces the base price in
                            // the same format string.
                            registerVipPriceTextView.setText(getString(R.string.text_total_price, response.getResponse().getData().getDiscountedPrice()));

                            appliedPromoCoupon = response.getResponse();
                            // Only the displayed label is upper-cased: "abc10" shows as "ABC10",
                            // while promoCode keeps "abc10" for the registration request.
                            promoCodeTextView.setText(getString(R.string.text_promo_code_applied, promoCode.toUpperCase()));
                            promoConstraintLayout.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void duplicatedResponse(PromoCodeCouponResponse response, int i) {

                        }
                    }, new MyErrorListener(requireContext()) {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            super.onErrorResponse(volleyError);
                            if (!isAdded()) return;
                            dismissLoadingDialog();
                            DLog.d("", "callUpgradeVIPPromoValidationAPI", "calling fail");
                            // A parsed API failure is reported as an invalid promo code. Other
                            // failures show a server-error dialog.
                            RestfulAPIException restfulAPIException = getRestfulAPIException(volleyError);
                            if (restfulAPIException != null) {
                                com.gd.pegasus.volley.Error error = restfulAPIException.getError();
                                if (error != null) {
                                    error.getCode();
                                    error.getMessage();
                                }
                                DialogUtil.showMessageDialog(requireContext()
                                        , getString(R.string.text_error), getString(R.string.promo_code_invalid)
                                        , getString(R.string.text_ok));
                            } else {
                                DialogUtil.showMessageDialog(getActivity()
                                        , getString(R.string.text_error_msg), getString(R.string.text_server_error)
                                        , getString(R.string.text_confirm));
                            }
                        }
                    }, "upgrade_vip_promo_validation_api");
                } else {
                    promoCodeEditText.setError(getString(R.string.promo_code_key_in));
                }
            }
        });
    }

    /**
     * Each card handler ignores a repeat tap on the current method. Otherwise it resets all three
     * icons and highlights the chosen one, so at most one icon is active and it matches
     * paymentMethod.
     */
    @Click(R.id.button_master)
    protected void onClickButtonMaster() {
        if (!paymentMethod.equals("MASTER")) {
            resetPaymentButton();
            buttonMaster.setImageResource(R.drawable.payment_master_active);
            paymentMethod = "MASTER";
        }
    }

    @Click(R.id.button_unipay)
    protected void onClickButtonUnion() {
        if (!paymentMethod.equals("CU")) {
            resetPaymentButton();
            buttonUnipay.setImageResource(R.drawable.payment_union_active);
            paymentMethod = "CU";
        }
    }

    @Click(R.id.button_visa)
    protected void onClickButtonVisa() {
        if (!paymentMethod.equals("VISA")) {
            resetPaymentButton();
            buttonVisa.setImageResource(R.drawable.payment_visa_active);
            paymentMethod = "VISA";
        }
    }

    /**
     * The picker opens on the date already picked, or on the cached member's date of birth when
     * the field is empty.
     */
    @Click({R.id.dateOfBirthDialogTextView})
    public void onClickDateOfBirthEditText() {
        Member member = App.getMemberInfo();
        String date = (String) (TextUtils.isEmpty(dateOfBirthDialogTextView.getText()) ? member.getDob() : dateOfBirthDialogTextView.getText());
        dateOfBirthDialogTextView.showDayMonthPickerDialog(getActivity(), date);
    }

    /**
     * The missing payment method and the unchecked agreement are gathered into one message (joined
     * by a newline), so both show in a single dialog. Only after both pass are the contact length
     * and date of birth checked, then the profile update starts, which leads to registration.
     */
    @Click(R.id.upgradeButton)
    public void onClickUpgradeButton() {
        String errorMessage = "";

        if (TextUtils.isEmpty(paymentMethod)) {
            errorMessage += getString(R.string.msg_missing_payment_method) + "\n";
        }

        if (!agreementCheckBox.isChecked()) {
            errorMessage += getString(R.string.msg_register_tnc);
        }

        if (TextUtils.isEmpty(errorMessage)) {
            // Contact numbers of 1 to 7 characters are rejected, while empty (for example a hidden
            // field) and 8 or more pass: "1234567" fails, "" and "12345678" pass.
            if (contactNoEditText.getText().toString().length() < 8 && contactNoEditText.getText().toString().length() > 0) {
                DialogUtil.showMessageDialog(getActivity()
                        , getString(R.string.text_error_msg), getString(R.string.msg_invalid_phone)
                        , getString(R.string.text_confirm));
                return;
            }

            Member member = App.getMemberInfo();
            // A date of birth is demanded only when the cached member has none and nothing was
            // picked.
            if (member != null && TextUtils.isEmpty(member.getDob()) && TextUtils.isEmpty(dateOfBirthDialogTextView.getText())) {
                // The "%@" placeholder in the required-field message is replaced with the
                // date-of-birth label.
                errorMessage = getString(R.string.msg_field_require).replace("%@", getString(R.string.text_date_of_birth));
                DialogUtil.showMessageDialog(getActivity()
                        , getString(R.string.text_error_msg), errorMessage
                        , getString(R.string.text_confirm));
                return;
            }

            showLoadingDialog();
            // An empty picker sends null for the date instead of an empty string.
            callUpdateMemberApi(contactNoEditText.getText().toString()
                    , App.getMemberInfo().getEmail()
                    , !TextUtils.isEmpty(dateOfBirthDialogTextView.getText().toString()) ? dateOfBirthDialogTextView.getText().toString() : null, false);
        } else {
            DialogUtil.showMessageDialog(getActivity()
                    , getString(R.string.text_error_msg), errorMessage
                    , getString(R.string.text_confirm));
        }
    }

    /**
     * Restores all three inactive icons. It is called before one icon is highlighted.
     */
    protected void resetPaymentButton() {
        buttonVisa.setImageResource(R.drawable.payment_visa);
        buttonMaster.setImageResource(R.drawable.payment_master);
        buttonUnipay.setImageResource(R.drawable.payment_union);
    }
}
