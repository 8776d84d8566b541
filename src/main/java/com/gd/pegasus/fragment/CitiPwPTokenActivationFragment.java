/*
 * Runs a ninety-second SMS code entry screen for activating a card offer and reacts to the
 * server's verdict on each code. Six typed characters trigger submitOtp, and its response handler
 * moves to the redemption screen on success. On failure it counts wrong attempts, and that count
 * and countdownSeconds gate later submissions and the resend button. A Handler posts countdownTask
 * once per second, and the task reschedules itself until the count reaches zero or a response
 * cancels it. The lastTrial argument decides whether expiry or a third wrong code opens the result
 * screen with result 0 or shows a resend prompt.
 */
package com.gd.pegasus.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.view.View;

import com.android.volley.VolleyError;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.citipwp.CitiPWPActivateApi;
import com.gd.pegasus.api.responseitem.CitiPWPResponseItem;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.CitiPwpRedemptionActivity_;
import com.gd.pegasus.fragmentactivity.CitiPwpRedemptionResultActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_citi_pwp_token_activation)
public class CitiPwPTokenActivationFragment extends AbsPegasusFragment implements CreditCardInfo {
    @ViewById(R.id.otpEditText)
    protected ThemeEditText otpEditText;
    @ViewById(R.id.errorMsgTextView)
    protected ThemeTextView errorMsgTextView;
    @ViewById(R.id.resendSMSButton)
    protected ThemeButton resendSMSButton;

    @FragmentArg
    protected transient String orderId;

    @FragmentArg
    protected transient String creditNo;

    @FragmentArg
    protected transient int amount;

    @FragmentArg
    protected transient int fee;

    @FragmentArg
    protected transient boolean lastTrial;

    /**
     * Both counters live on the fragment instance, not the views, so they survive view recreation;
     * reaching 3 wrong codes or 0 seconds disables submission in onOTPAfterTextChanged and enables
     * the exit in onClickResendSMSButton.
     */
    int wrongOtpCount = 0;
    int countdownSeconds = 90;

    private Handler handler;

    @AfterViews
    protected void afterViews() {
        GradientDrawable draw = new GradientDrawable();
        draw.setStroke(2, getResources().getColor(R.color.theme_color));
        draw.setColor(getResources().getColor(R.color.semi_black));
        draw.setCornerRadius(15f);

        // Labels the button with the full starting count, e.g. 90, before the first tick lowers it
        // to 89.
        String buttonText = String.format(getString(R.string.citi_sms_button_expire_in), countdownSeconds);
        resendSMSButton.setText(buttonText);

        if (handler == null) handler = new Handler();
        // Cancels any tick still queued from an earlier view, so recreating the views cannot leave
        // two chains of ticks each decrementing the same counter; the countdown resumes from the
        // kept value only if time remains.
        handler.removeCallbacks(countdownTask);
        if (countdownSeconds > 0) startCountdown();
    }

    private void startCountdown() {
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * Each tick is posted with a one-second delay and posts the next only while seconds remain, so
     * from 90 the label steps 89, 88, … and stops posting at 0.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if ((getActivity() == null) || (!isAdded())) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the fragment can be detached between posting this
                    // runnable and running it.
                    if (!isAdded()) {
                        return;
                    }

                    // Decrements before comparing, so a tick that finds the count already at 0
                    // drops it to -1 and changes nothing on screen.
                    if (--countdownSeconds >= 0) {
                        String resendText = String.format(getString(R.string.citi_sms_button_expire_in), countdownSeconds);
                        resendSMSButton.setText(resendText);

                        if (countdownSeconds == 0) {
                            // On the last allowed trial, expiry ends the flow with a failed result
                            // instead of offering a resend.
                            if (lastTrial) {
                                CitiPwpRedemptionResultActivity_
                                        .intent(getActivity())
                                        .orderId(orderId)
                                        .result((short) 0)
                                        .start();

                            } else {
                                errorMsgTextView.setVisibility(View.VISIBLE);
                                errorMsgTextView.setText(R.string.citi_sms_msg_resend);
                                resendSMSButton.setText(R.string.citi_sms_button_resend);
                            }
                        } else {
                            startCountdown();
                        }
                    }
                }
            });
        }
    };

    @Click(R.id.notNowButton)
    protected void onClickNotNowButton() {
        DialogUtil.showOptionalDialog(getActivity(),
                getString(R.string.text_error_msg),
                getString(R.string.citi_exit_warning),
                getString(R.string.citi_confirm), (dialog, which) -> {
                    MainActivity_.intent(getActivity()).start();
                },
                getString(R.string.citi_cancel), (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    @AfterTextChange({R.id.otpEditText})
    protected void onOTPAfterTextChanged(Editable text) {
        // Only an exact length of 6 submits, so each edit that reaches six characters sends one
        // request, while shorter or longer text waits.
        if (text.length() == 6 && wrongOtpCount < 3 && countdownSeconds > 0) {
            submitOtp(otpEditText.getText().toString(), orderId);
        }
    }

    @Click(R.id.resendSMSButton)
    protected void onClickResendSMSButton() {
        // Outside these two states the click does nothing while the countdown is still running.
        if (countdownSeconds == 0 || wrongOtpCount == 3) {
            getActivity().finish();
        }
    }

    private void submitOtp(String otp, String orderId) {
        // The loading dialog is dismissed in both the response and the error listener, but only
        // while the fragment is still added.
        showLoadingDialog();

        new CitiPWPActivateApi(getActivity()).load(otp, orderId, new MyResponseListener<CitiPWPResponseItem>() {

            @Override
            public void firstResponse(CitiPWPResponseItem response) {
                if (!isAdded()) return;
                dismissLoadingDialog();

                if (response != null) {
                    DLog.d("", "callEnrollAPI", "success");

                    if (response.getSuccess() != null) {

                        // Stops the countdown so a later tick cannot show the resend prompt or
                        // open the failed-result screen after success.
                        handler.removeCallbacks(countdownTask);
                        errorMsgTextView.setVisibility(View.INVISIBLE);

                        CitiPwpRedemptionActivity_
                                .intent(getActivity())
                                .orderId(CitiPwPTokenActivationFragment.this.orderId)
                                .amount(amount)
                                .fee(fee)
                                .creditNo(creditNo)
                                .start();
                    } else {

                        // Any non-success response counts as a wrong attempt, including
                        // expired-code and generic errors, so the third failure of any kind takes
                        // the branch below.
                        wrongOtpCount++;

                        if (wrongOtpCount == 3) {
                            handler.removeCallbacks(countdownTask);

                            if (lastTrial) {
                                CitiPwpRedemptionResultActivity_
                                        .intent(getActivity())
                                        .orderId(CitiPwPTokenActivationFragment.this.orderId)
                                        .result((short) 0)
                                        .start();
                            } else {
                                errorMsgTextView.setText(R.string.citi_sms_msg_wrong_otp_three_times);
                                resendSMSButton.setText(R.string.citi_sms_button_resend);
                            }

                            // Returns so the per-response messages below cannot overwrite the
                            // three-times message.
                            return;
                        }

                        errorMsgTextView.setVisibility(View.VISIBLE);

                        if (response.getInvalid() != null) {
                            errorMsgTextView.setText(R.string.citi_sms_msg_wrong_otp);
                        } else if (response.getError() != null) {
                            switch (response.getError().getCode()) {
                                case "linkageConfirmationCodeExpired":
                                    handler.removeCallbacks(countdownTask);
                                    // Zeroing the count blocks further submissions and lets the
                                    // resend button close the screen, just as a natural expiry
                                    // would.
                                    countdownSeconds = 0;
                                    errorMsgTextView.setText(R.string.citi_sms_msg_resend);
                                    resendSMSButton.setText(R.string.citi_sms_button_resend);
                                    break;
                                case "activationFailed":
                                    errorMsgTextView.setText(R.string.citi_sms_msg_wrong_otp);
                                    break;
                                case "exceedsMaximumAttempts":
                                    handler.removeCallbacks(countdownTask);
                                    // Forcing the count to 3 applies the same lock as three local
                                    // failures even when fewer were counted here.
                                    wrongOtpCount = 3;
                                    errorMsgTextView.setText(R.string.citi_sms_msg_wrong_otp_three_times);
                                    resendSMSButton.setText(R.string.citi_sms_button_resend);
                                    break;
                                default:
                                    errorMsgTextView.setText(R.string.citi_msg_error);
                                    break;
                            }
                        } else {
                            errorMsgTextView.setText(R.string.citi_msg_error);
                        }
                    }
                }
            }

            @Override
            public void duplicatedResponse(CitiPWPResponseItem response, int duplicatedCount) {

            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base listener runs before the isAdded check, so its handling happens even if
                // the fragment has left the screen.
                super.onErrorResponse(error);
                if (!isAdded()) return;
                dismissLoadingDialog();
                errorMsgTextView.setVisibility(View.VISIBLE);
                errorMsgTextView.setText(R.string.citi_msg_error);
            }
        }, TAG);
    }
}
