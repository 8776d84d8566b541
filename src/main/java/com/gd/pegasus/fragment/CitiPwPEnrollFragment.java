/*
 * Collects a phone prefix, a mobile number and a card number, sends them with the order id to an
 * enrol API, and on success opens the activation screen. That screen receives the order id,
 * amount, fee and the card number that was entered. Each non-null response increments a trial
 * counter; failures show a message chosen from the response, and the third counted attempt either
 * marks the activation as the last trial or, on failure, hides the SMS button. The other buttons
 * open the terms screen or, after confirmation, start the main activity. Order details arrive as
 * fragment arguments.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.android.volley.VolleyError;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.citipwp.CitiPWPEnrollApi;
import com.gd.pegasus.api.responseitem.CitiPWPResponseItem;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.CitiThemeEditText;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.CitiPwpActivateActivity_;
import com.gd.pegasus.fragmentactivity.CitiPwpWelcomeTNCActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("serial")
@EFragment(R.layout.fragment_citi_pwp_enroll)
public class CitiPwPEnrollFragment extends AbsPegasusFragment implements CreditCardInfo {


    /********************************************************
     *
     * Fragment arguments
     *
     ********************************************************/

    @FragmentArg
    protected transient String orderId;

    @FragmentArg
    protected boolean payWithOctopus;

    /**
     * Forwarded unchanged to the activation screen, as is fee.
     */
    @FragmentArg
    protected transient int amount;

    @FragmentArg
    protected transient int fee;

    @FragmentArg
    protected transient String cardNo;

    @FragmentArg
    protected transient ArrayList<String> selectedSeatList;

    @FragmentArg
    protected transient ArrayList<ConfirmatedTicket> confirmatedTicketList;

    @FragmentArg
    protected TicketPromotion ticketPromotion;

    @FragmentArg
    protected transient Schedule schedule;

    @FragmentArg
    protected transient SeatPlanMovie seatPlanMovie;


    /********************************************************
     *
     * Reference to views
     *
     ********************************************************/

    @ViewById(R.id.prefixEditText)
    protected CitiThemeEditText prefixEditText;

    @ViewById(R.id.mobileEditText)
    protected CitiThemeEditText mobileEditText;

    @ViewById(R.id.creditCardEditText)
    protected CitiThemeEditText creditCardEditText;

    @ViewById(R.id.getSMSButton)
    protected ThemeButton getSMSButton;

    @ViewById(R.id.errorMsgTextView)
    protected ThemeTextView errorMsgTextView;

    /**
     * Counts non-null enrol responses, whether success or failure, for the life of this fragment
     * instance; nothing in this class resets it.
     */
    int trialCount=0;


    /********************************************************
     *
     * Initializations
     *
     ********************************************************/

    @AfterViews
    protected void afterViews () {

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setStroke(2, getResources().getColor(R.color.theme_color)); //设置边框粗细和颜色
        gradientDrawable1.setColor(getResources().getColor(R.color.semi_black)); //设置背景颜色
        gradientDrawable1.setCornerRadius(15); //设置4个圆角角度
    }




    /**
     * Shows the loading dialog, then sends the request tagged with TAG; both listener paths return
     * early if the fragment is no longer added, so no view is touched after it is detached, and
     * otherwise they dismiss the dialog.
     */
    private void callEnrollApi(String mobile, String cardNo, String orderID) {


        showLoadingDialog();
        CitiPWPEnrollApi citiPWPEnrollApi = new CitiPWPEnrollApi(getActivity());
        citiPWPEnrollApi.load(mobile, cardNo, orderID, new MyResponseListener<CitiPWPResponseItem>() {

            @Override
            public void firstResponse(CitiPWPResponseItem citiPWPResponseItem) {

                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();

                // A null response only dismisses the dialog: it shows no message and does not
                // count as a trial.
                if (citiPWPResponseItem != null) {
                    DLog.d("", "callEnrollAPI", "success");

                    CitiPWPResponseItem.Response success = citiPWPResponseItem.getSuccess();
                    if (success != null) {
                        // The count is raised before starting activation, so the third attempt
                        // passes lastTrial true; for example, fail, fail, success gives counts 1,
                        // 2 and 3.
                        trialCount++;
                        errorMsgTextView.setVisibility(View.INVISIBLE);

                        // cardNo here is the method parameter captured by the listener, so it is
                        // the number typed by the user; orderId is the fragment argument.
                        CitiPwpActivateActivity_.intent(getActivity())
                                .orderId(orderId)
                                .amount(amount)
                                .fee(fee)
                                .creditNo(cardNo)
                                .lastTrial(trialCount == 3 ? true : false)
                                .start();
                    } else {
                        errorMsgTextView.setVisibility(View.VISIBLE);

                        // When this failure brings the count to 3, the three-trials message takes
                        // priority over any specific error, and the SMS button is hidden so it
                        // cannot send another request.
                        if (++trialCount == 3) {
                            errorMsgTextView.setText(R.string.citi_msg_three_trials);
                            getSMSButton.setVisibility(View.GONE);
                        } else {
                            // An invalid entry in the response takes priority over any error code.
                            if (citiPWPResponseItem.getInvalid() != null) {
                                errorMsgTextView.setText(R.string.citi_msg_invalid_mobile);
                            } else {
                                if (citiPWPResponseItem.getError() != null) {
                                    // An unrecognised code matches no case, so the message text
                                    // stays as it was even though the view is made visible.
                                    switch (citiPWPResponseItem.getError().getCode()) {
                                        case "cardAlreadyRegistered":
                                            errorMsgTextView.setText(R.string.citi_msg_already_exist);
                                            break;
                                        case "miss_suffix":
                                            errorMsgTextView.setText(R.string.citi_msg_invalid_mobile);
                                            break;
                                        case "invalidCardType":
                                            errorMsgTextView.setText(R.string.citi_msg_invalid_card_type);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    errorMsgTextView.setText(R.string.citi_msg_error);
                                }
                            }
                        }
                    }

                }
            }

            @Override
            public void duplicatedResponse(CitiPWPResponseItem citiPWPResponseItem, int i) {

            }
        }, new MyErrorListener(getActivity()) {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The base listener's handling runs first; transport errors leave trialCount
                // unchanged.
                super.onErrorResponse(volleyError);

                if (!isAdded()) {
                    return;
                }

                dismissLoadingDialog();

                errorMsgTextView.setVisibility(View.VISIBLE);
                errorMsgTextView.setText(R.string.citi_msg_error);
            }
        }, TAG);
    }


    @Click(R.id.getSMSButton)
    protected void onClickSMSButton () {

        String prefix = prefixEditText.getText().toString();
        String mobile = mobileEditText.getText().toString();
        String cardNo = creditCardEditText.getText().toString();

        // All three fields must be non-empty; because only isEmpty is checked, whitespace counts
        // as content.
        if (! prefix.isEmpty() && ! mobile.isEmpty() && ! cardNo.isEmpty()) {

            // Plus signs are removed from the prefix before it is joined to the number, so "+1"
            // and "5550100" become "15550100".
            callEnrollApi(prefix.replace("+", "")+mobile, cardNo, orderId);

        } else {
            // Shows an error dialog with only an OK button, and no request is sent.
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.citi_msg_empty), getString(R.string.text_ok), null, false);
        }

    }


    @Click(R.id.tncTextView)
    protected void onClickTNC() {
        CitiPwpWelcomeTNCActivity_.intent(getActivity())
                .start();
    }



    @Click(R.id.notNowButton)
    protected void onClickNotNowButton() {

        // Confirming starts the main activity without finishing this one here; cancelling only
        // dismisses the dialog.
        DialogUtil.showOptionalDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.citi_exit_warning), getString(R.string.citi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity_.intent(getActivity()).start();
            }
        }, getString(R.string.citi_cancel) , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

    }
}
