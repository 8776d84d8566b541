/*
 * Collects a PIN through a PinLayout and, once the layout reports its maximum length, sends it to
 * StoreValueVerifyPinAPI behind a loading dialog. A response whose code is "200" returns the PIN
 * to the caller as the "store_value_pin" extra with result code 420, and every first response
 * closes the screen. An error keeps the screen open: a 400 message becomes an incorrect-PIN,
 * insufficient or locked text, and the locked case disables the pin input. afterInject sets up the
 * action bar before the layout exists, and afterViews wires the callback once pinLayout is bound.
 */
package com.gd.pegasus.fragmentactivity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.gd.common_library.PinLayout;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.StoreValueVerifyPinResponseData;
import com.gd.pegasus.api.storevalue.StoreValueVerifyPinAPI;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.jetbrains.annotations.NotNull;

@EActivity(R.layout.activity_store_value_verify_pin)
public class StoreValueVerifyPinActivity extends AbsPegasusActivity implements View.OnClickListener {

    /**
     * Callers must compare the resultCode against this value rather than RESULT_OK, because it is
     * the only code this screen sets.
     */
    public static int STORE_VALUE_PIN_RESULT_CODE = 420;

    @ViewById(R.id.activity_digital_wallet_verify_pin_layout)
    PinLayout pinLayout;
    @ViewById(R.id.activity_digital_wallet_error_message_desc)
    ThemeTextView errorMessageView;

    /**
     * Kept so the anonymous listeners below can pass the activity as a Context, since inside them
     * this names the listener.
     */
    private Context context = this;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.store_value_verify_identity_title));
    }

    @AfterViews
    protected void afterViews() {
        pinLayout.setMPinMaxCallback(new PinLayout.OnPinReachMaxCallback() {
            @Override
            public void onPinMaxCount(@NotNull String pin) {
                showLoadingDialog();
                new StoreValueVerifyPinAPI(context).load(pin, "store_value_verify_pin_api", new MyResponseListener<StoreValueVerifyPinResponseData>() {
                    @Override
                    public void duplicatedResponse(StoreValueVerifyPinResponseData result, int count) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void firstResponse(StoreValueVerifyPinResponseData result) {
                        dismissLoadingDialog();
                        // Any other code still finishes without a result, so the caller gets
                        // Android's default RESULT_CANCELED and no PIN.
                        if (result.getCode().equals("200")) {
                            Intent intent = new Intent();
                            intent.putExtra("store_value_pin", pin);
                            setResult(STORE_VALUE_PIN_RESULT_CODE, intent);
                        }
                        finish();
                    }
                }, new MyErrorListener(context) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        RestfulAPIException restfulAPIException = getRestfulAPIException(error);
                        if(restfulAPIException != null) {
                            // Only a 400 error changes the message, and any other code leaves the
                            // earlier text in place. For example, a message containing "Invalid
                            // pin" shows the incorrect-PIN text and keeps input enabled.
                            if (restfulAPIException.getError().getCode().equals("400")) {
                                if (restfulAPIException.getError().getMessage().contains("Invalid pin")) {
                                    errorMessageView.setText(getString(R.string.store_value_verify_pin_incorrect));
                                } else if(restfulAPIException.getError().getMessage().contains("Insufficient")){
                                    errorMessageView.setText(getString(R.string.msg_store_value_insufficient_purchase));
                                } else {
                                    // A 400 message that matches neither phrase is treated as a
                                    // lock, and the layout stops taking focus and clicks.
                                    errorMessageView.setText(R.string.store_value_verify_pin_locked);
                                    pinLayout.setFocusable(false);
                                    pinLayout.setClickable(false);
                                }
                            }
                        } else{
                            errorMessageView.setText(getString(R.string.text_error));
                        }
                        dismissLoadingDialog();
                    }
                });

                // Runs right after load returns, so the entered digits are cleared whether or not
                // the request has answered.
                pinLayout.clearPin();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes back the same way as the back key, then still falls through to the
            // superclass handler.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }
}
