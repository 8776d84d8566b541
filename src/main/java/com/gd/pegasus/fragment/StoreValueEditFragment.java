/*
 * Lets a signed-in member edit the stored-value account profile. afterViews prefills name, mobile
 * and ID digits from App's member info, picks a status banner from the saved status, and wires two
 * buttons. The OTP button checks the mobile number, asks for confirmation, starts a 60-second
 * countdown on itself and sends the OTP request. The submit button runs validateForm and, only if
 * it passes, posts the whole form to the account update API; a 200 reply updates the cached member
 * and closes the activity. remainingMillis holds countdown progress, which onPause and onResume
 * use to stop and restart the timer.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.request.StoreValueActivationRequest;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.StoreValueActivateResponse;
import com.gd.pegasus.api.storevalue.StoreValueAccountUpdateAPI;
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

@EFragment(R.layout.fragment_store_value_edit_form)
public class StoreValueEditFragment extends AbsPegasusFragment {

  @ViewById(R.id.fragment_store_value_edit_button)
  ThemeButton submitButton;

  @ViewById(R.id.fragment_store_value_edit_otp_button)
  ThemeButton otpButton;

  @ViewById(R.id.fragment_store_value_edit_full_name)
  ThemeEditText fullNameField;

  @ViewById(R.id.fragment_store_value_edit_last_five_ic)
  ThemeEditText hkidField;

  @ViewById(R.id.fragment_store_value_edit_mobile)
  ThemeEditText mobileField;

  @ViewById(R.id.fragment_store_value_edit_pin)
  ThemeEditText pinField;

  @ViewById(R.id.fragment_store_value_edit_confirm_pin)
  ThemeEditText confirmPinField;

  @ViewById(R.id.fragment_store_value_edit_otp_value)
  ThemeEditText otpField;

  @ViewById(R.id.fragment_store_value_flow)
  Flow statusFlow;

  @ViewById(R.id.fragment_store_value_edit_inactive_status)
  ThemeTextView inactiveStatusText;

  @ViewById(R.id.fragment_store_value_edit_not_active_yet)
  ThemeTextView notActiveYetText;

  /**
   * Timer driving the OTP button label; replaced by each startCountdown call, cancelled in onPause
   * and cleared in onDestroy.
   */
  private CountDownTimer countDownTimer;
  /**
   * Milliseconds left on the OTP countdown, rewritten on every tick; 0 means no countdown is
   * running, which lets startOtpCountdown begin a fresh 60 seconds and lets onResume skip
   * restarting.
   */
  private long remainingMillis = 0L;
  /**
   * Saved status values compared in afterViews; being final fields set from literals, they are
   * constant expressions and so can serve as switch case labels.
   */
  private final String statusInactive = "I";
  private final String statusLock = "L";

  /**
   * Sends the current mobile field text to the OTP API behind a loading dialog; success only
   * dismisses the dialog, while failure also shows an error message. Every callback checks isAdded
   * first, so a reply arriving after the fragment is detached leaves the UI untouched.
   */
  private void requestOtp() {
    showLoadingDialog();
    new StoreValueOTPAPI(requireContext()).load(mobileField.getText().toString(), new MyResponseListener<Object>() {
      @Override
      public void firstResponse(Object response) {
        if (!isAdded()) {
          return;
        }

        dismissLoadingDialog();
      }

      @Override
      public void duplicatedResponse(Object response, int code) {
        if (!isAdded()) {
          return;
        }
        dismissLoadingDialog();
      }
    }, new MyErrorListener(requireContext()) {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Base error handling runs even when the fragment is no longer attached.
        super.onErrorResponse(error);
        if (!isAdded()) {
          return;
        }

        dismissLoadingDialog();
        DialogUtil.showMessageDialog(getActivity(),
                getString(R.string.text_error),
                getString(R.string.store_value_failed_to_get_otp),
                getString(R.string.text_confirm));

      }
    }, "callGetOTPAPI"
    );
  }

  /**
   * Builds the activation request from the raw, untrimmed field texts plus the current member ID,
   * then posts it; it is called only after validateForm has passed.
   */
  private void submitAccountUpdate() {
    StoreValueActivationRequest request = new StoreValueActivationRequest(fullNameField.getText().toString(),
            hkidField.getText().toString(),
            mobileField.getText().toString(),
            pinField.getText().toString(),
            otpField.getText().toString(),
            App.getMemberInfo().getMemberID());

    showLoadingDialog();

    new StoreValueAccountUpdateAPI(requireContext()).load(request, new MyResponseListener<StoreValueActivateResponse>() {
      @Override
      public void firstResponse(StoreValueActivateResponse response) {

        if (!isAdded()) {
          return;
        }

        dismissLoadingDialog();

        // Only code 200 updates anything; any other code in a first response just closes the
        // loading dialog without showing a message.
        if (response.getCode() == 200){
          // The cached member gets the submitted name, mobile and ID and is stored back, so other
          // screens reading App's member info see the new values.
          Member member = App.getMemberInfo();
          member.seteName(fullNameField.getText().toString());
          member.setMobile(mobileField.getText().toString());
          member.setHkid(hkidField.getText().toString());

          App.setMemberInfo(member);

          DialogUtil.showMessageDialog(getActivity(),
              getString(R.string.text_error_msg),
              getContext().getString(R.string.store_value_profile_updated),
              getString(R.string.text_ok_chi_confirm),
              (dialog, which) -> {
                // Closing the host activity ends the edit flow once the user acknowledges the
                // success message.
                getActivity().finish();
              },
              false
          );
        }
      }

      @Override
      public void duplicatedResponse(StoreValueActivateResponse response, int code) {
        if (!isAdded()) {
          return;
        }

        dismissLoadingDialog();
      }
    }, new MyErrorListener(requireContext()) {
      @Override
      public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (!isAdded()) {
          return;
        }
        dismissLoadingDialog();

        // Error codes are compared as strings, so the cases below match text such as 406 rather
        // than numbers.
        RestfulAPIException exception = getRestfulAPIException(error);

        switch (exception.getError().getCode()){
          // 406 covers two outcomes told apart by the message text: one containing Invalid OTP
          // gets the invalid-OTP dialog, anything else gets the generic update-failed dialog.
          case "406":{
            //Invalid OTP

            if  (exception.getError().getMessage().contains("Invalid OTP")){

              DialogUtil.showMessageDialog(getActivity(),
                  getString(R.string.text_error),
                  getString(R.string.store_value_invalid_otp),
                  getString(R.string.text_confirm));


            }else{

              DialogUtil.showMessageDialog(getActivity(),
                  getString(R.string.text_error),
                  getString(R.string.store_value_ccwallet_update_failed),
                  getString(R.string.text_confirm));

            }
            break;
          }

          case "409": {
            //duplicate mobile
            DialogUtil.showMessageDialog(getActivity(),
                getString(R.string.text_error),
                getString(R.string.store_value_mobile_no_existed),
                getString(R.string.text_confirm));
            break;
          }

          // Any code other than 406 or 409 shows the server's own message text.
          default: {
            DialogUtil.showMessageDialog(getActivity(),
                getString(R.string.text_error),
                exception.getError().getMessage(),
                getString(R.string.text_confirm));
          }
        }
      }
    }, "callAccountUpdateAPI"
    );
  }

  /**
   * Starts a fresh 60-second window only when no time is left; otherwise it resumes from
   * remainingMillis. Example: with remainingMillis 0, now plus 60 s minus now gives 60000 ms; with
   * 23000 left after a pause, the timer restarts at 23000.
   */
  private void startOtpCountdown(){
    // True for any value below 1, that is 0 or negative.
    if (remainingMillis >= 1L ? false : true){

      Date now = new Date(System.currentTimeMillis());

      Calendar calendar = Calendar.getInstance();
      calendar.setTime(now);
      calendar.add(Calendar.SECOND, 60);

      remainingMillis = calendar.getTimeInMillis() - now.getTime();

    }

    startCountdown(remainingMillis);
  }

  /**
   * Creates and starts a timer ticking once a second that writes the time left into
   * remainingMillis and into the button label; a zero or negative duration starts nothing.
   */
  private void startCountdown(long millis){
    if (millis <= 0L){
      return;
    }

    countDownTimer = new CountDownTimer(millis, 1000)  {

      @Override
      public void onTick(long millisUntilFinished) {
        remainingMillis = millisUntilFinished;
        // toSeconds truncates, so 59987 ms shows as 59s.
        long timeLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        // onDestroy clears countDownTimer, so after destruction a tick no longer rewrites the
        // label.
        if (countDownTimer != null){
          otpButton.setText( timeLeft + "s");
        }

        Log.d("step", "time left:" + timeLeft);

      }

      @Override
      public void onFinish() {
        // Resetting to 0 makes the next OTP click start a full 60 seconds and makes onResume skip
        // restarting.
        remainingMillis = 0L;
        otpButton.setEnabled(true);
        otpButton.setText(R.string.store_value_get_otp);
        Log.d("step", "done and finish.");
      }
    }.start();
  }


  /**
   * Checks run in order and stop at the first failure, which shows its own dialog: all six fields
   * non-blank after trimming, ID at least 5 trimmed characters, PIN at least 6 untrimmed
   * characters, PIN equal to its confirmation after trimming, mobile via validateMobile, then OTP
   * at least 6 trimmed characters.
   */
  private boolean validateForm() {

    if (fullNameField.getText().toString().trim().equals("") ||
        hkidField.getText().toString().trim().equals("") ||
        mobileField.getText().toString().trim().equals("") ||
        pinField.getText().toString().trim().equals("") ||
        confirmPinField.getText().toString().trim().equals("") ||
        otpField.getText().toString().trim().equals("")
    ) {
      DialogUtil.showMessageDialog(getActivity(),
          getString(R.string.text_error),
          getString(R.string.store_value_validate_field_empty),
          getString(R.string.text_confirm));
      return false;
    }

    if (hkidField.getText().toString().trim().length() < 5) {
      DialogUtil.showMessageDialog(getActivity(),
          getString(R.string.text_error),
          getString(R.string.store_value_validate_hkic_five_digit),
          getString(R.string.text_confirm));
      return false;
    }

    // Length is taken before trimming, so five digits plus a trailing space pass here, while the
    // equality check below compares trimmed text.
    if (pinField.getText().toString().length() < 6) {
      DialogUtil.showMessageDialog(getActivity(),
          getString(R.string.text_error),
          getString(R.string.store_value_validate_pin_length),
          getString(R.string.text_confirm));
      return false;
    }

    if (!pinField.getText().toString().trim().equals(confirmPinField.getText().toString().trim())) {
      DialogUtil.showMessageDialog(getActivity(),
          getString(R.string.text_error),
          getString(R.string.store_value_validate_pin),
          getString(R.string.text_confirm));
      return false;
    }

    if (!validateMobile()) {
      return false;
    }

    if (otpField.getText().toString().trim().length() < 6) {
      DialogUtil.showMessageDialog(getActivity(),
          getString(R.string.text_error),
          getString(R.string.store_value_validate_otp_length),
          getString(R.string.text_confirm));
      return false;
    }

    return true;
  }

  /**
   * Passes only a mobile of at least 8 characters made entirely of ASCII digits; matches() must
   * cover the whole text, so 9123 4567 fails on the space. Shared by the OTP button and
   * validateForm.
   */
  private boolean validateMobile() {
    Pattern pattern = Pattern.compile("[0-9]+");
    Matcher matcher = pattern.matcher(mobileField.getText());
    if (mobileField.getText().length() < 8 || !matcher.matches()) {
      DialogUtil.showMessageDialog(getActivity(),
          getString(R.string.text_error),
          getString(R.string.store_value_failed_to_get_otp),
          getString(R.string.text_confirm));
      return false;
    }
    return true;
  }

  @AfterViews
  protected void afterViews() {
    // With no cached member, the three fields are set to empty text.
    Member member = App.getMemberInfo();
    fullNameField.setText((member != null) ? member.geteName() : "");
    mobileField.setText((member != null) ? member.getMobile() : "");
    hkidField.setText((member != null) ? member.getHkid() : "");

    String storeValueStatus = App.getPref().storeValueStatus().get();
    // Inactive shows the not-yet-active text, locked shows the inactive-status text, and any other
    // value shows the status Flow instead of either message.
    switch (storeValueStatus){

      case statusInactive:{
        notActiveYetText.setVisibility(View.VISIBLE);
        inactiveStatusText.setVisibility(View.GONE);
        statusFlow.setVisibility(View.GONE);

        break;
      }

      case statusLock:{
        notActiveYetText.setVisibility(View.GONE);
        inactiveStatusText.setVisibility(View.VISIBLE);
        statusFlow.setVisibility(View.GONE);
        break;
      }

      default:{
        notActiveYetText.setVisibility(View.GONE);
        inactiveStatusText.setVisibility(View.GONE);
        statusFlow.setVisibility(View.VISIBLE);
      }
    }

    submitButton.setOnClickListener(v -> {
      if (validateForm()) {
        submitAccountUpdate();
      }
    });

    // After confirmation the countdown starts and the button is disabled before the OTP request is
    // sent, so the button stays locked until onFinish whether or not the request succeeds.
    otpButton.setOnClickListener(v -> {
      if (validateMobile()) {
        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.store_value_mobile_otp) + mobileField.getText(), getString(R.string.text_confirm), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            startOtpCountdown();
            otpButton.setEnabled(false);

            requestOtp();

          }
        }, true);
      }
    });

    // This timer is stored but not started here; onPause may cancel it, and startCountdown
    // replaces it when a countdown actually begins.
    countDownTimer = new CountDownTimer(remainingMillis, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        remainingMillis = millisUntilFinished;
        long timeLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        otpButton.setText( timeLeft + "s");
        Log.d("step", "time left:" + timeLeft);
      }

      @Override
      public void onFinish() {
        Log.d("step", "time left:" + remainingMillis);
        remainingMillis = 0L;
        otpButton.setEnabled(true);
        otpButton.setText(R.string.store_value_get_otp);
        Log.d("step", "done and finish.");
      }
    };
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the field lets the tick callback of a still-running timer detect that the fragment
    // is gone.
    countDownTimer = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancelling stops ticks while paused; remainingMillis keeps the last tick's value for
    // onResume.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Restarts from the saved remainder, so a countdown paused at 23 s resumes at 23 s rather than
    // 60.
    if (remainingMillis > 0L) {
      startCountdown(remainingMillis);
    }
  }
}
