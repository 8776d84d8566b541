/*
 * Runs the point-redemption screen for one order. Once the views are bound, afterViews disables
 * Redeem, requests the point info and shows the transaction total. The point-info response then
 * caps the maximum amount by the point balance, sets the minimum from the minimum redeemable
 * points and enables Redeem. A slider picks an amount between those two bounds, and each move
 * recomputes the points needed from the conversion rate kept in a field. Redeem sends the chosen
 * amount and points, then opens the result screen with code 1 on success and 0 otherwise; Not Now
 * asks for confirmation before returning to the main screen.
 */
package com.gd.pegasus.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.SeekBar;

import com.android.volley.VolleyError;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.citipwp.CitiPWPGetPointInfoApi;
import com.gd.pegasus.api.citipwp.CitiPWPGetPointRefemptionApi;
import com.gd.pegasus.api.responseitem.CitiPWPPointInfoItem;
import com.gd.pegasus.api.responseitem.CitiPWPPointRedemptionItem;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.fragmentactivity.CitiPwpRedemptionResultActivity_;
import com.gd.pegasus.fragmentactivity.CitiPwpRedemptionTNCActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * The generated CitiPwPRedemptionFragment_ subclass inflates this layout, reads the four arguments
 * in onCreate and binds the views before it calls afterViews.
 */
@EFragment(R.layout.fragment_citi_pwp_redemption)
public class CitiPwPRedemptionFragment extends AbsPegasusFragment implements CreditCardInfo {

    /**
     * Sent with both requests and passed on to every launch of the result screen.
     */
    @FragmentArg
    protected transient String orderId;
    @FragmentArg
    protected transient String creditNo;
    /**
     * afterViews adds amount and fee to get the transaction total; a missing argument leaves its
     * value at 0.
     */
    @FragmentArg
    protected transient int amount;
    @FragmentArg
    protected transient int fee;

    @ViewById(R.id.otpEditText)
    protected ThemeEditText otpEditText;

    @ViewById(R.id.redeemButton)
    protected Button redeemButton;

    @ViewById(R.id.selectedAmountTextView)
    protected ThemeTextView selectedAmountTextView;

    @ViewById(R.id.pointsNeededTextView)
    protected ThemeTextView pointsNeededTextView;

    @ViewById(R.id.pointsAvaTextView)
    protected ThemeTextView pointsAvaTextView;

    @ViewById(R.id.transactionAmountTextView)
    protected ThemeTextView transactionAmountTextView;

    @ViewById(R.id.maxAmountTextView)
    protected ThemeTextView maxAmountTextView;

    @ViewById(R.id.minAmountTextView)
    protected ThemeTextView minAmountTextView;

    @ViewById(R.id.selectedAmountSeekBar)
    protected SeekBar selectedAmountSeekBar;

    /**
     * These defaults hold only until the point-info response arrives and overwrites them. Until
     * then the slider uses minAmount 10 and rate 0.005.
     */
    int totalAmount = 0;
    int maxAmount = 0;
    int minAmount = 10;
    int selectedAmount = 10;
    /**
     * Stays 0 until either the response or a slider move sets it. Redeem is enabled only by the
     * response.
     */
    long pointsNeeded = 0l;
    double conversionRate = 0.005;

    /**
     * Shows the loading dialog and requests the point info for the order. Only firstResponse and
     * the error listener update the screen, and each of them dismisses the dialog once the
     * fragment is still attached.
     */
    private void loadPointInfo(String orderId) {
        showLoadingDialog();

        new CitiPWPGetPointInfoApi(getActivity()).load(orderId, new MyResponseListener<CitiPWPPointInfoItem>() {
            @Override
            public void firstResponse(CitiPWPPointInfoItem response) {
                // A response can arrive after the fragment is detached, and the view updates and
                // getString calls below need an attached fragment, so the callback stops here in
                // that case.
                if (!isAdded()) return;

                dismissLoadingDialog();

                if (response == null) return;

                DLog.d(
                        "",
                        "citiPWPGetPointInfoApi",
                        "success"
                );

                // A response without a success part counts as a failure and shows the generic
                // error dialog instead.
                if ( response.getSuccess() != null ) {
                    CitiPWPPointInfoItem.Data data = response.getSuccess().getData();

                    // Points needed to pay the full total, for example 1000 / 0.005 = 200000. If
                    // the balance is only 150000, points drop to 150000 and maxAmount becomes
                    // floor(150000 * 0.005) = 750; otherwise maxAmount stays at the total.
                    long points = Math.round(totalAmount/data.getProgramConversionRate());
                    if (points > data.getAvailablePointBalance()) {
                        points = data.getAvailablePointBalance();
                        maxAmount = (int) Math.floor(points * data.getProgramConversionRate());
                    }

                    // Stored so the slider listener converts amounts with the server's rate
                    // instead of the 0.005 default.
                    conversionRate = data.getProgramConversionRate();

                    selectedAmountTextView.setText(maxAmount + "");
                    pointsNeededTextView.setText(points + "");
                    pointsAvaTextView.setText(data.getAvailablePointBalance() + "");
                    maxAmountTextView.setText("HK$" + maxAmount);
                    selectedAmount = maxAmount;
                    pointsNeeded = points;
                    redeemButton.setEnabled(true);

                    // Rounded up, so the minimum amount always covers the minimum points; for
                    // example, 2000 points * 0.005 gives HK$10.
                    minAmount = (int) Math.ceil(data.getMinimumPointsToRedeem() * data.getProgramConversionRate());
                    minAmountTextView.setText("HK$" + minAmount);

                    // The slider works in offsets from minAmount. With max 750 and min 10 the
                    // range is 0..740, and it starts at the right end, the maximum. When
                    // setProgress changes the value it can fire the listener from afterViews,
                    // which recomputes selectedAmount and pointsNeeded.
                    selectedAmountSeekBar.setMax(maxAmount-minAmount);
                    selectedAmountSeekBar.setProgress(maxAmount-minAmount);

                    // When the balance cannot reach even the minimum amount, the result screen
                    // opens with code -1 and no amount or points.
                    if ( maxAmount < minAmount ) {
                        // go to result
                        CitiPwpRedemptionResultActivity_.intent(CitiPwPRedemptionFragment.this.getActivity())
                                .orderId(CitiPwPRedemptionFragment.this.orderId)
                                .result((short) -1)
                                .start();
                    }
                } else {
                    DialogUtil.showMessageDialog(
                            getActivity(),
                            getString(R.string.text_error_msg),
                            getString(R.string.citi_msg_error),
                            getString(R.string.text_ok),
                            null,
                            false
                    );
                }
            }

            // Empty, so a repeated response leaves the screen unchanged.
            @Override
            public void duplicatedResponse(CitiPWPPointInfoItem response, int code) {

            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base error handling runs first; the fragment then shows its own error dialog
                // if it is still attached.
                super.onErrorResponse(error);

                if (!isAdded()) return;

                dismissLoadingDialog();

                DialogUtil.showMessageDialog(
                        getActivity(),
                        getString(R.string.text_error_msg),
                        getString(R.string.citi_msg_error),
                        getString(R.string.text_ok),
                        null,
                        false
                );
            }
        }, TAG);
    }

    /**
     * The amount and points passed in go to the request, but every result launch below reads the
     * selectedAmount and pointsNeeded fields. onClickRedeemButton passes those same fields, so the
     * two sets of values match.
     */
    private void redeemPoints(String orderId, float amount, long pointNeeded) {
        showLoadingDialog();
        new CitiPWPGetPointRefemptionApi(getActivity()).load(orderId, amount, pointNeeded, new MyResponseListener<CitiPWPPointRedemptionItem>() {
            @Override
            public void firstResponse(CitiPWPPointRedemptionItem response) {
                if (!isAdded()) return;

                dismissLoadingDialog();

                if ( response == null ) return;

                DLog.d(
                        "",
                        "callPointRedeemApi",
                        "success"
                );

                // The success part alone decides between result code 1 and code 0.
                if ( response.getSuccess() != null ) {
                    CitiPwpRedemptionResultActivity_.intent(CitiPwPRedemptionFragment.this.getActivity())
                            .orderId(CitiPwPRedemptionFragment.this.orderId)
                            .pointsNeeded(pointsNeeded)
                            .selectedAmount(selectedAmount)
                            .creditNo(creditNo)
                            .result((short) 1)
                            .start();
                } else {
                    CitiPwpRedemptionResultActivity_.intent(CitiPwPRedemptionFragment.this.getActivity())
                            .orderId(CitiPwPRedemptionFragment.this.orderId)
                            .pointsNeeded(pointsNeeded)
                            .selectedAmount(selectedAmount)
                            .creditNo(creditNo)
                            .result((short) 0)
                            .start();
                }
            }

            @Override
            public void duplicatedResponse(CitiPWPPointRedemptionItem response, int code) {

            }
        }, new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);

                if (!isAdded()) return;

                dismissLoadingDialog();

                // A network or server error leads to the same result screen with code 0 as a
                // response without a success part, rather than to an error dialog.
                CitiPwpRedemptionResultActivity_.intent(CitiPwPRedemptionFragment.this.getActivity())
                        .orderId(CitiPwPRedemptionFragment.this.orderId)
                        .pointsNeeded(pointsNeeded)
                        .selectedAmount(selectedAmount)
                        .creditNo(creditNo)
                        .result((short) 0)
                        .start();
            }
        }, TAG);
    }

    @AfterViews
    protected void afterViews() {
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setStroke(2, getResources().getColor(R.color.theme_color));
        buttonBg.setColor(getResources().getColor(R.color.semi_black));
        buttonBg.setCornerRadius(15);

        // The response callback reads totalAmount and maxAmount, so both must be set before that
        // callback runs. Redeeming waits for the point info, which enables the button.
        redeemButton.setEnabled(false);
        loadPointInfo(orderId);

        // For example, amount 950 and fee 50 give a total of 1000. Until the response arrives,
        // this total is also the maximum.
        maxAmount = totalAmount = amount + fee;

        transactionAmountTextView.setText(totalAmount + "");

        // With the default minimum of 10, a total of 1000 gives a slider range of 0..990.
        selectedAmountSeekBar.setMax(maxAmount-minAmount);

        selectedAmountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is an offset, so progress 40 with minAmount 10 selects 50.
                selectedAmount = minAmount + i;
                selectedAmountTextView.setText(selectedAmount + "");
                // With rate 0.005, 50 needs round(50 / 0.005) = 10000 points. Rounding keeps this
                // close to the amount the server computes.
                pointsNeeded = Math.round(selectedAmount / conversionRate);
                pointsNeededTextView.setText(pointsNeeded + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Click(R.id.redeemButton)
    protected void onClickRedeemButton() {
        // selectedAmount is widened to float for the request.
        redeemPoints(orderId, selectedAmount, pointsNeeded);
    }

    @Click(R.id.notNowButton)
    protected void onClickNotNowButton() {
        // Asks for confirmation before leaving: confirm opens the main screen, and cancel only
        // closes the dialog and stays here.
        DialogUtil.showOptionalDialog(
                getActivity(),
                getString(R.string.text_error_msg),
                getString(R.string.citi_exit_warning),
                getString(R.string.citi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainActivity_.intent(getActivity()).start();
                    }
                },
                getString(R.string.citi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }
        );
    }

    @Click(R.id.redemptionTNCTextView)
    protected void onClickRedeemTNCTextView() {
        CitiPwpRedemptionTNCActivity_.intent(getActivity()).start();
    }

}
