/*
 * Lets a signed-in member renew VIP membership by picking a card type, accepting the agreement and
 * filling in any missing contact number or date of birth, then starting payment. afterViews
 * prepares the screen from the member held by App and the price argument, and the three payment
 * buttons set paymentType. onClickUpgradeButton validates the input. It then either goes straight
 * to registerVipMember or first calls updateMember, whose success callback saves the returned
 * member and then calls registerVipMember. registerVipMember posts the plan, price and paymentType
 * and, on success, opens the payment web page at the returned URL. A loading dialog is shown
 * before each request and closed in each callback that runs while the fragment is still added.
 */
package com.gd.pegasus.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.OctoRegisterVipMemberApi;
import com.gd.pegasus.api.membership.UpdateMemberApi;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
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

/**
 * Screen state is split two ways: planId and price come in as fragment arguments, while the only
 * state the user changes here is paymentType and the bound views.
 */
@EFragment(R.layout.fragment_renew_vip_member)
public class RenewVipMemberFragment extends AbsPegasusFragment implements CreditCardInfo {

    /**
     * Plan to renew, read from the "planId" argument and passed unchanged to registerVipMember.
     */
    @FragmentArg("planId")
    transient String planId;

    /**
     * Price string from the "price" argument; it replaces the "*price" placeholder in the price
     * label, is sent with the registration and is part of the analytics event label.
     */
    @FragmentArg("price")
    transient String price;

    @ViewById(R.id.contactNoEditText)
    protected transient ThemeEditText contactNoEditText;

    @ViewById(R.id.dateOfBirthDialogTextView)
    protected transient ThemeDialogTextView dateOfBirthDialogTextView;

    @ViewById(R.id.registerVipPriceTextView)
    protected transient ThemeTextView registerVipPriceTextView;

    @ViewById(R.id.agreementCheckBox)
    protected transient ThemeCheckBox agreementCheckBox;

    @ViewById(R.id.agreementTextView)
    protected transient ThemeTextView agreementTextView;

    @ViewById(R.id.button_visa)
    protected ImageView buttonVisa;

    @ViewById(R.id.button_master)
    protected ImageView buttonMaster;

    @ViewById(R.id.button_unipay)
    protected ImageView buttonUnipay;


    /**
     * Selected card type: "" means none chosen, otherwise "VISA", "MASTER" or "CU" as set by the
     * payment button handlers; onClickUpgradeButton will not continue while it is empty.
     */
    private String paymentType = "";

    /**
     * Runs once the views are bound. The agreement label's text is parsed as HTML and given
     * LinkMovementMethod so links inside it respond to taps. The contact and date-of-birth fields
     * are hidden when the stored member already has a mobile number or birth date, so only missing
     * details are asked for; with no stored member both stay visible.
     */
    @AfterViews
    public void afterViews() {
        agreementTextView.setText(Html.fromHtml(agreementTextView.getText().toString()));
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

        final Member member = App.getMemberInfo();

        if (member != null) {
            if (!TextUtils.isEmpty(member.getMobile())) {
                contactNoEditText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(member.getDob())) {
                dateOfBirthDialogTextView.setVisibility(View.GONE);
            }

        }
        // Fills the label template: a label reading "Renew for $*price" with price "388" becomes
        // "Renew for $388".
        registerVipPriceTextView.setText(registerVipPriceTextView.getText().toString().replace("*price", price));
    }

    /**
     * Checks run in order and stop at the first failing group: payment type and agreement
     * together, then phone length, then date of birth. The loading dialog is shown and a request
     * sent only after all of them pass.
     */
    @Click(R.id.upgradeButton)
    public void onClickUpgradeButton() {
        // Messages accumulate so both problems appear in one dialog: with no card type and the box
        // unchecked, the text is the missing-payment message, a newline, then the agreement
        // message.
        String message = "";

        if( TextUtils.isEmpty(paymentType) )
            message = getString(R.string.msg_missing_payment_method) + "\n";

        if (!agreementCheckBox.isChecked())
            message += getString(R.string.msg_register_tnc);

        if (!TextUtils.isEmpty(message)) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), message, getString(R.string.text_confirm));
            return;
        }

        // An empty number is accepted, because the field may be hidden or left blank. Any
        // non-empty entry shorter than 8 characters is rejected: "1234567" fails and "12345678"
        // passes. Only the length is checked.
        if ((contactNoEditText.getText().toString().length() < 8) && (contactNoEditText.getText().toString().length() > 0)) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_invalid_phone), getString(R.string.text_confirm));
            return;
        }

        // dob can be editable
        final Member member = App.getMemberInfo();
        // Date of birth is demanded only when the stored member has none and the picker text is
        // empty; with no stored member this check is skipped.
        if (member != null) {
            if (TextUtils.isEmpty(member.getDob()) && TextUtils.isEmpty(dateOfBirthDialogTextView.getText())) {
                String msg = getString(R.string.msg_field_require).replace("%@", getString(R.string.text_date_of_birth));
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), msg, getString(R.string.text_confirm));
                return;
            }
        }

        showLoadingDialog();

        final String dob = dateOfBirthDialogTextView.getText().toString();
        final String mob = contactNoEditText.getText().toString();
        // Hidden fields are still read here. When both are empty there is nothing to save and
        // registration starts at once. Otherwise the profile is updated first and registration
        // follows from updateMember's success callback, with an empty dob sent as null and the
        // email falling back to "" when there is no stored member.
        if (TextUtils.isEmpty(mob) && TextUtils.isEmpty(dob)) {
            registerVipMember(planId, price);
        } else {
            updateMember(mob, (member != null) ? member.getEmail() : "", TextUtils.isEmpty(dob) ? null : dob, false);
        }
    }

    /**
     * Opens the day-month picker seeded with the text already chosen. If that text is empty, the
     * stored member's birth date is used instead, and null is used when there is no member.
     */
    @Click(R.id.dateOfBirthDialogTextView)
    public void onClickDateOfBirthEditText() {
        final Member member = App.getMemberInfo();
        final String text = (String) (TextUtils.isEmpty(dateOfBirthDialogTextView.getText()) ? ((member != null) ? member.getDob() : null) : dateOfBirthDialogTextView.getText());
        dateOfBirthDialogTextView.showDayMonthPickerDialog(getActivity(), text);
    }

    /**
     * A new card type resets all three images to inactive and highlights the chosen one; tapping
     * the type already selected changes nothing. The other two handlers follow the same pattern.
     */
    @Click(R.id.button_visa)
    protected void onClickButtonVisa() {
        if( !paymentType.equals("VISA") ) {
            resetPaymentButton();
            buttonVisa.setImageResource(R.drawable.payment_visa_active );
            paymentType = "VISA";
        }
    }

    @Click(R.id.button_master)
    protected void onClickButtonMaster() {
        if( !paymentType.equals("MASTER") ) {
            resetPaymentButton();
            buttonMaster.setImageResource(R.drawable.payment_master_active);
            paymentType = "MASTER";
        }
    }

    @Click(R.id.button_unipay)
    protected void onClickButtonUnion() {
        if( !paymentType.equals("CU") ) {
            resetPaymentButton();
            buttonUnipay.setImageResource(R.drawable.payment_union_active );
            paymentType = "CU";
        }
    }

    /**
     * Returns every payment image to its inactive drawable, so that after a handler sets its own
     * image only one shows as active.
     */
    protected void resetPaymentButton() {
        buttonVisa.setImageResource( R.drawable.payment_visa );
        buttonMaster.setImageResource( R.drawable.payment_master );
        buttonUnipay.setImageResource( R.drawable.payment_union );
    }

    /**
     * Sends email, mobile and dob to UpdateMemberApi, in that order, and acts only on the first
     * response; duplicatedResponse is empty, so repeated deliveries are ignored. The flag picks
     * the success path: false saves the member and chains into registerVipMember, and true saves
     * it and opens the main activity.
     */
    private void updateMember(String mobile, String email, String dob, final boolean startMainActivityAfterUpdate) {
        final UpdateMemberApi api = new UpdateMemberApi(getActivity());

        api.load(email, mobile, dob, new MyResponseListener<Member>() {
                    @Override
                    public void firstResponse(Member member) {
                        // Callbacks can arrive after the fragment has been detached; returning
                        // early keeps getString and getActivity from running on a detached
                        // fragment.
                        if (!isAdded()) return;

                        dismissLoadingDialog();
                        DLog.d("", "callUpdateMemberApi", "calling success");
                        // A null member ends the flow here with the dialog already closed and no
                        // message shown.
                        if (member != null)
                        {
                            if( !startMainActivityAfterUpdate ) {
                                // save member data to session
                                App.setMemberInfo(member);
                                // Reopens the loading dialog, which was closed just above, so that
                                // it covers the registration request.
                                showLoadingDialog();
                                registerVipMember(planId, price);
                            } else {
                                App.setMemberInfo(member);
                                startToMainActivity();
                            }
                        }
                    }

                    @Override
                    public void duplicatedResponse(Member response, int responseCount) {
                    }
                },
                new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        if (!isAdded()) return;

                        dismissLoadingDialog();
                        DLog.d("", "callUpdateMemberApi", "calling fail");

                        // When the server returned an Error, its message is shown as is; a
                        // RestfulAPIException without an Error shows no dialog. Any other failure
                        // gets the generic try-again dialog.
                        final RestfulAPIException restfulException = getRestfulAPIException(error);

                        if (restfulException != null) {
                            final com.gd.pegasus.volley.Error e = restfulException.getError();
                            if (e != null) {
                                e.getCode();
                                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), e.getMessage(), getString(R.string.text_ok));
                            }
                        } else {
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                        }
                    }
                }, TAG);
    }

    /**
     * Posts plan, price, the chosen paymentType, the stored member ID ("" if there is no member)
     * and an empty fifth value. On the first response it logs an analytics event and, if the
     * response carries a URL, opens PaymentWebViewActivity with that URL, the whole payment item
     * and isRenewVIP set. A null response or URL leaves the user on this screen with the dialog
     * closed.
     */
    private void registerVipMember(String planId, String price) {
        final OctoRegisterVipMemberApi api = new OctoRegisterVipMemberApi(getActivity());
        api.load(planId,
                price,
                paymentType,
                (App.getMemberInfo() != null) ? App.getMemberInfo().getMemberID() : "",
                "",
                new MyResponseListener<Octo3PaymentItem>() {
                    @Override
                    public void firstResponse(Octo3PaymentItem response) {
                        if (!isAdded()) return;
                        dismissLoadingDialog(); // make sure that loading dialog has been dismissed.

                        DLog.d("", "callRegisterVipMemberApi renewVip", "calling success");

                        if (response != null) {
                            // The event label joins getMemberID, geteName and price with " - ",
                            // for example "123 - X - 388".
                            if (App.getMemberInfo() != null)
                                mGATracker.sendEvent("membership", "renewal_vip", App.getMemberInfo().getMemberID() + " - " + App.getMemberInfo().geteName() + " - " + price);
                            if (response.getUrl() != null)
                                PaymentWebViewActivity_.intent(RenewVipMemberFragment.this.getActivity())
                                        .url(response.getUrl())
                                        .octoPaymentItem(response)
                                        .isRenewVIP(true)
                                        .start();
                        }
                    }

                    @Override
                    public void duplicatedResponse(Octo3PaymentItem response, int responseCount) {
                    }
                },
                new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        if (!isAdded()) return;
                        dismissLoadingDialog(); // make sure that loading dialog has been dismissed.

                        DLog.d("", "callRegisterVipMemberApi", "calling fail");

                        // Unlike updateMember, a server error here always shows the fixed
                        // transaction-failed message; the server's own message is not displayed.
                        final RestfulAPIException restfulException = getRestfulAPIException(error);

                        if (restfulException != null) {
                            final com.gd.pegasus.volley.Error e = restfulException.getError();

                            if (e != null) {
                                e.getCode();
                                e.getMessage();
                            }
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg),
                                    getString(R.string.msg_invalid_transition_fail), getString(R.string.text_ok));
                        } else {
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                        }
                    }
                },
                TAG);
    }
}
