/*
 * Collects the member's name, last five IC characters, mobile number, a PIN with confirmation and
 * a one-time code, and submits them to activate a stored-value wallet. The OTP button checks the
 * mobile number and asks the user to confirm. It then starts a 60-second countdown, disables
 * itself and calls the OTP API. The countdown's remaining time is kept in remainingMillis, so
 * onPause can cancel the timer and onResume can restart it from that point. The activate button
 * runs validateForm and, only when it passes, submitActivation, which on success writes the
 * entered details back into the app-wide member info.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.request.StoreValueActivationRequest;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.StoreValueActivateResponse;
import com.gd.pegasus.api.storevalue.StoreValueActivationAPI;
import com.gd.pegasus.api.storevalue.StoreValueOTPAPI;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The view fields below are bound by the StoreValueActivateFragment_ subclass, so they are null
 * until the view exists and again after onDestroyView clears them.
 */
@EFragment(R.layout.fragment_store_value_activate_form)
public class StoreValueActivateFragment extends AbsPegasusFragment {
    @ViewById(R.id.fragment_store_value_activate_button)
    ThemeButton activateButton;

    @ViewById(R.id.fragment_store_value_otp_button)
    ThemeButton otpButton;

    @ViewById(R.id.fragment_store_value_activate_full_name)
    ThemeEditText fullNameInput;

    @ViewById(R.id.fragment_store_value_activate_last_five_ic)
    ThemeEditText lastFiveIcInput;

    @ViewById(R.id.fragment_store_value_activate_mobile)
    ThemeEditText mobileInput;

    @ViewById(R.id.fragment_store_value_activate_pin)
    ThemeEditText pinInput;

    @ViewById(R.id.fragment_store_value_activate_confirm_pin)
    ThemeEditText confirmPinInput;

    @ViewById(R.id.fragment_store_value_otp_value)
    ThemeEditText otpInput;

    @ViewById(R.id.fragment_store_value_terms_and_condition)
    ThemeTextView termsTextView;

    @ViewById(R.id.fragment_store_value_terms_and_condition_checkbox)
    CheckBox termsCheckBox;

    /**
     * The timer that onPause cancels; startCountdown replaces it on each run and onDestroy sets it
     * to null.
     */
    private CountDownTimer otpCountDownTimer;

    /**
     * Milliseconds left on the OTP countdown, updated on every tick; 0 means no countdown is
     * pending, which makes beginOtpCountdown start a fresh run and makes onResume skip restarting.
     */
    private long remainingMillis = 0;

    /**
     * Sends the form values plus the member ID to the activation API; with no member info set it
     * returns before any dialog or request.
     */
    private void submitActivation() {
        if (App.getMemberInfo() == null) return;
        StoreValueActivationRequest request = new StoreValueActivationRequest(
                fullNameInput.getText().toString(),
                lastFiveIcInput.getText().toString(),
                mobileInput.getText().toString(),
                pinInput.getText().toString(),
                otpInput.getText().toString(),
                App.getMemberInfo().getMemberID()

        );

        // Every callback below dismisses this dialog, including the duplicate-response and error
        // paths.
        showLoadingDialog();

        StoreValueActivationAPI api = new StoreValueActivationAPI(getContext());

        api.load(request, new MyResponseListener<StoreValueActivateResponse>() {
            @Override
            public void duplicatedResponse(StoreValueActivateResponse response, int code) {
                // Callbacks can arrive after the fragment is detached; this check keeps
                // getActivity and getString from being used then.
                if (!isAdded()) return;
                dismissLoadingDialog();
            }

            @Override
            public void firstResponse(StoreValueActivateResponse response) {
                // Success handling runs only here, never in duplicatedResponse.
                if (!isAdded()) return;
                dismissLoadingDialog();

                // Only a body code of 200 counts as success; any other code just closes the
                // loading dialog.
                if (response.getCode() == 200) {
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.store_value_ccwallet_activated), getString(R.string.text_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the success dialog finishes the hosting activity.
                            getActivity().finish();
                        }
                    }, false);

                    // Copies the submitted name, IC characters and mobile into the stored member
                    // object and saves it back through App.setMemberInfo.
                    Member memberInfo = App.getMemberInfo();
                    memberInfo.seteName(fullNameInput.getText().toString());
                    memberInfo.setHkid(lastFiveIcInput.getText().toString());
                    memberInfo.setMobile(mobileInput.getText().toString());

                    App.setMemberInfo(memberInfo);

                }
            }
        }, new MyErrorListener(getContext()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) return;
                dismissLoadingDialog();

                // Error codes are compared as strings: 409 shows the mobile-already-used text, and
                // any other unlisted code shows the server's own message.
                RestfulAPIException error2 = getRestfulAPIException(error);
                switch (error2.getError().getCode()) {
                    case "409":
                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_mobile_no_existed), getString(R.string.text_confirm));
                        break;
                    case "406":
                        // The check is on a substring, so a 406 whose message includes Invalid OTP
                        // shows the invalid-OTP text, and any other 406 shows the generic
                        // activation failure.
                        if (error2.getError().getMessage().contains("Invalid OTP")) {
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_invalid_otp), getString(R.string.text_confirm));
                        } else {
                            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_ccwallet_activate_failed), getString(R.string.text_confirm));
                        }
                        break;
                    default:
                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), error2.getError().getMessage(), getString(R.string.text_confirm));
                        break;
                }
            }
        }, "callActivateStoreValueAPI");
    }

    /**
     * Asks the server to send an OTP to the entered mobile number; success only closes the loading
     * dialog, and failure adds the failed-to-get-OTP dialog. The countdown and disabled button set
     * by the caller stay as they are in both cases.
     */
    private void requestOtp() {
        showLoadingDialog();

        StoreValueOTPAPI api = new StoreValueOTPAPI(getContext());

        api.load(mobileInput.getText().toString(), new MyResponseListener<Object>() {
            @Override
            public void duplicatedResponse(Object response, int code) {
                if (!isAdded()) return;
                dismissLoadingDialog();
            }

            @Override
            public void firstResponse(Object response) {
                if (!isAdded()) return;
                dismissLoadingDialog();
            }
        }, new MyErrorListener(getContext()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) return;
                dismissLoadingDialog();

                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_failed_to_get_otp), getString(R.string.text_confirm));
            }
        }, "callAccountActivateAPI");
    }

    /**
     * Starts a fresh countdown when none is pending, or resumes the leftover time otherwise. The
     * Calendar step adds 60 seconds to now and then subtracts now, so remainingMillis becomes
     * 60000.
     */
    private void beginOtpCountdown() {
        if (remainingMillis < 1) {
            Date now = new Date(System.currentTimeMillis());
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.SECOND, 60);

            remainingMillis = cal.getTimeInMillis() - now.getTime();
        }

        startCountdown(remainingMillis);
    }

    /**
     * Creates and starts a timer that ticks each second from millis down; a value of 0 or less
     * starts nothing. Each tick stores the remainder for a later resume, and onFinish resets it to
     * 0 and restores the OTP button.
     */
    private void startCountdown(long millis) {
        if (millis <= 0) {
            return;
        }

        otpCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // toSeconds truncates, so a tick at 59999 ms shows 59s.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                if (otpCountDownTimer != null) {
                    otpButton.setText(seconds + "s");
                }
                Log.d("step", "time left:" + seconds);
            }

            @Override
            public void onFinish() {
                remainingMillis = 0;
                otpButton.setEnabled(true);
                otpButton.setText(R.string.store_value_get_otp);
                Log.d("step", "done and finish.");
            }
        }.start();
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own error dialog, so the
     * user sees one problem at a time.
     */
    private boolean validateForm() {
        // A field holding only spaces counts as empty here, because each value is trimmed first.
        if (fullNameInput.getText().toString().trim().equals("") ||
                lastFiveIcInput.getText().toString().trim().equals("") ||
                mobileInput.getText().toString().trim().equals("") ||
                pinInput.getText().toString().trim().equals("") ||
                confirmPinInput.getText().toString().trim().equals("") ||
                otpInput.getText().toString().trim().equals("") || !termsCheckBox.isChecked()) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_validate_field_empty), getString(R.string.text_confirm));
            return false;
        }

        // The length is taken after trimming, so ' 1234 ' has four characters and fails.
        if (lastFiveIcInput.getText().toString().trim().length() < 5) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_validate_hkic_five_digit), getString(R.string.text_confirm));
            return false;
        }

        // The length is taken without trimming, so a leading space plus five digits counts as six
        // characters and passes.
        if (pinInput.getText().toString().length() < 6) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_validate_pin_length), getString(R.string.text_confirm));
            return false;
        }


        // Both values are trimmed before comparing, so '123456' and '123456 ' count as matching.
        if (!pinInput.getText().toString().trim().equals(confirmPinInput.getText().toString().trim())) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_validate_pin), getString(R.string.text_confirm));
            return false;
        }

        if (otpInput.getText().toString().trim().length() < 6) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_validate_otp_length), getString(R.string.text_confirm));
            return false;
        }

        if (!validateMobileNumber()) {
            return false;
        }

        if (!termsCheckBox.isChecked()) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_terms_and_condition_not_checked), getString(R.string.text_confirm));
            return false;
        }

        return true;
    }

    /**
     * matches() needs the whole text to be digits, and it must be at least 8 long: '9123 4567'
     * fails the pattern and '9123456' fails the length. It shows its own dialog, so callers only
     * return on false.
     */
    private boolean validateMobileNumber() {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(mobileInput.getText());
        if (mobileInput.getText().length() < 8 || !matcher.matches()) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error), getString(R.string.store_value_failed_to_get_otp), getString(R.string.text_confirm));
            return false;
        }

        return true;
    }

    /**
     * Runs once the views are bound: fills in name and mobile from member info when present, wires
     * both buttons, prepares an idle timer and builds the terms links.
     */
    @AfterViews
    protected void afterViews() {
        fullNameInput.setText(App.getMemberInfo() != null ? App.getMemberInfo().geteName() : "");
        mobileInput.setText(App.getMemberInfo() != null ? App.getMemberInfo().getMobile() : "");

        activateButton.setOnClickListener((view) -> {
            if (validateForm()) {
                submitActivation();
            }
        });

        // The countdown starts, the button is disabled and the OTP request is sent only after the
        // user confirms the dialog. The countdown starts before the request is sent, so it runs
        // whether or not the request succeeds.
        otpButton.setOnClickListener((view -> {
            if (validateMobileNumber()) {
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg),
                        getString(R.string.store_value_mobile_otp) + mobileInput.getText(),
                        getString(R.string.text_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                beginOtpCountdown();
                                otpButton.setEnabled(false);
                                requestOtp();
                            }
                        }, true);
            }
        }));

        // Built from the current remainingMillis but not started here; onPause can cancel it, and
        // startCountdown replaces it when a countdown actually begins.
        otpCountDownTimer = new CountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                otpButton.setText(seconds + "s");
                Log.d("step", "time left:" + seconds);
            }

            @Override
            public void onFinish() {
                Log.d("step", "time left:" + remainingMillis);
                remainingMillis = 0;
                otpButton.setEnabled(true);
                otpButton.setText(R.string.store_value_get_otp);
                Log.d("step", "done and finish.");
            }
        };

        // Opens the terms page in a browser: the language preference value chi selects the Chinese
        // page, and any other value selects the English one.
        ClickableSpan touchTermsAndCondition = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        App.getPref().language().get().equals("chi") ?
                                "https://www.movies.example/tc/site/tnc/" :
                                "https://www.movies.example/en/site/tnc/")
                );
                startActivity(intent);
            }
        };

        // Chooses the privacy page by the same language test as the terms link.
        ClickableSpan touchPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        App.getPref().language().get().equals("chi") ?
                                "https://www.movies.example/tc/site/privacyPolicy/" :
                                "https://www.movies.example/en/site/privacyPolicy/")
                );
                startActivity(intent);
            }
        };

        // Link ranges match the positions of the two phrases in each language's text
        SpannableString spannableString = new SpannableString(getString(R.string.store_value_terms_and_condition));
        // Span end indices are exclusive, so 7 to 11 covers four characters.
        if (App.getPref().language().get().equals("chi")) {
            spannableString.setSpan(touchTermsAndCondition, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(touchPrivacyPolicy, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(touchTermsAndCondition, 27, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(touchPrivacyPolicy, 47, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the ClickableSpans would not respond to taps.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setText(spannableString);
    }

    /**
     * Drops the timer reference; onPause, which runs earlier in the lifecycle, has already
     * cancelled it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        otpCountDownTimer = null;
    }

    /**
     * Cancels the timer but leaves remainingMillis as the last tick set it, which is the value
     * onResume restarts from.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (otpCountDownTimer != null) {
            otpCountDownTimer.cancel();
        }
    }

    /**
     * Restarts the countdown from the saved remainder, so pausing with 42 s left resumes with
     * about 42 s; nothing restarts once the countdown has finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (remainingMillis > 0) {
            startCountdown(remainingMillis);
        }
    }
}
