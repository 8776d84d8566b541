/*
 * Builds the order confirmation screen from fragment arguments and handles the finish button.
 * afterViews fills the movie, schedule, seat, coupon and payment views, draws one row per
 * confirmed ticket, then requests the entrance QR image. Only after a successful QR response does
 * it run the CitiPWPCheckApi check with amount plus normalFee. That check's result sets citiPWP
 * and the finish button label. The click handler reads the same flag to choose between starting
 * CitiPwpEnrollActivity_ with the order data and going back to MainActivity_. Each network
 * callback returns early once the fragment is no longer added.
 */
package com.gd.pegasus.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.ExtraKey;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.citipwp.CitiPWPCheckApi;
import com.gd.pegasus.api.responseitem.CitiPWPResponseItem;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.EntranceQR;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.api.ticketing.EntranceQRApi;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.fragmentactivity.CitiPwpEnrollActivity_;
import com.gd.pegasus.fragmentactivity.MainActivity_;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(value = R.layout.fragment_order_status)
public class OrderStatusFragment extends AbsPegasusFragment implements CreditCardInfo {
    @ViewById(R.id.entranceQRImage)
    protected transient ImageView entranceQRImage;
    @ViewById(R.id.entranceQRText)
    protected transient ThemeTextView entranceQRText;

    @ViewById(R.id.quickCollectImageLayout)
    protected transient LinearLayout quickCollectImageLayout;
    @ViewById(R.id.quickCollectLinearLayout)
    protected transient LinearLayout quickCollectLinearLayout;
    @ViewById(R.id.quickCollectTextView)
    protected transient ThemeTextView quickCollectTextView;
    @ViewById(R.id.movieNameTextView)
    protected transient ThemeTextView movieNameTextView;
    @ViewById(R.id.movieLanguageTextView)
    protected transient MovieLanguageTextView movieLanguageTextView;
    @ViewById(R.id.categoryImageView)
    protected transient ImageView categoryImageView;
    @ViewById(R.id.durationTextView)
    protected transient ThemeTextView durationTextView;
    @ViewById(R.id.cinemaTextView)
    protected ThemeTextView cinemaTextView;
    @ViewById(R.id.houseTextView)
    protected transient ThemeTextView houseTextView;
    @ViewById(R.id.showTimeTextView)
    protected transient ThemeTextView showTimeTextView;
    @ViewById(R.id.midNightShowTimeTextView)
    protected transient ThemeTextView midNightShowTimeTextView;
    @ViewById(R.id.seatTextView)
    protected transient ThemeTextView seatTextView;
    @ViewById(R.id.creditCardImageView)
    protected transient ImageView creditCardImageView;
    @ViewById(R.id.creditCardTextView)
    protected transient ThemeTextView creditCardTextView;
    @ViewById(R.id.ccWalletImageView)
    protected ImageView ccWalletImageView;
    @ViewById(R.id.orderIdTextView)
    protected transient ThemeTextView orderIdTextView;
    @ViewById(R.id.svBalanceLinearLayout)
    protected LinearLayout svBalanceLinearLayout;
    @ViewById(R.id.storeValueBalanceTextView)
    protected ThemeTextView svBalanceTextView;
    @ViewById(R.id.ticketLinearLayout)
    protected transient LinearLayout ticketLinearLayout;
    @ViewById(R.id.cardTypeLabel)
    protected transient ThemeTextView cardTypeLabel;
    @ViewById(R.id.totalCCWalletTv)
    protected transient ThemeTextView totalCCWalletTv;
    @ViewById(R.id.serviceChargeCCWalletTv)
    protected transient ThemeTextView serviceChargeCCWalletTv;
    @ViewById(R.id.totalCCOctopusTv)
    protected transient ThemeTextView totalCCOctopusTv;
    @ViewById(R.id.serviceChargeCCOctopusTv)
    protected transient ThemeTextView serviceChargeCCOctopusTv;
    @ViewById(R.id.eCouponLinearLayout)
    protected LinearLayout eCouponLinearLayout;
    @ViewById(R.id.eCouponTextView)
    protected ThemeTextView eCouponTextView;
    @ViewById(R.id.couponCodeLinearLayout)
    protected LinearLayout couponCodeLinearLayout;
    @ViewById(R.id.couponCodeTextView)
    protected ThemeTextView couponCodeTextView;
    @ViewById(R.id.promoCodeLinearLayout)
    protected LinearLayout promoCodeLinearLayout;
    @ViewById(R.id.promoCodeTextView)
    protected ThemeTextView promoCodeTextView;
    @FragmentArg
    protected transient SeatPlanMovie seatPlanMovie;
    @FragmentArg
    protected transient Schedule schedule;
    @FragmentArg
    protected transient ArrayList<String> selectedSeatList;
    @FragmentArg
    protected transient ArrayList<ConfirmatedTicket> confirmatedTicketList;
    @FragmentArg
    protected transient String orderId;
    @FragmentArg
    protected transient String cardNo;
    @FragmentArg
    protected String paymentMethod;
    @FragmentArg
    protected boolean payWithOctopus;
    /**
     * Ticket total before the service charge. It is added to normalFee for the displayed total and
     * for the amount sent to the CitiPWP check.
     */
    @FragmentArg
    protected transient int amount;
    @FragmentArg
    protected transient int normalFee;
    /**
     * Portion paid from stored value. A value above zero shows the balance row and the wallet
     * icon, and together with svFee it forms the wallet total.
     */
    @FragmentArg
    protected transient int svAmount;
    @FragmentArg
    protected transient int svFee;
    /**
     * Only forwarded to the enrollment activity. The on-screen totals use normalFee and svFee
     * instead.
     */
    @FragmentArg
    protected transient int fee;
    @ViewById(R.id.finishButton)
    protected transient ThemeButton finishButton;
    @FragmentArg
    protected transient ArrayList<CouponRelationModel> mCouponRelationList;
    @FragmentArg
    protected TicketPromotion ticketPromotion;

    /**
     * Starts false and is changed only by the checkCitiPwp callbacks. A finish click before the
     * check completes, or after it fails, goes straight back to MainActivity_.
     */
    protected boolean citiPWP = false;

    /**
     * Clearing ticketLinearLayout first means a repeated call replaces the rows instead of
     * appending duplicates. Each row pairs a "name (price) xN" label with a right-aligned line
     * total.
     */
    private void populateTickets() {
        ticketLinearLayout.removeAllViews();
        for (ConfirmatedTicket ct : confirmatedTicketList) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setPadding(0, 5, 0, 5);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView ticketTypeText = new ThemeTextView(getActivity());
            ticketTypeText.setTextColor(getResources().getColor(R.color.white));
            // When isStorevalue is "1" the price is shown without a "$" sign, both here and in the
            // line total below.
            if (ct.getTicketType().getIsStorevalue().equalsIgnoreCase("1")) {
                ticketTypeText.setText(ct.getTicketType().getTicketTypeName() + " (" + ct.getTicketType().getPrice() + ") x" + ct.getQuantity());
            } else {
                ticketTypeText.setText(ct.getTicketType().getTicketTypeName() + " ($" + ct.getTicketType().getPrice() + ") x" + ct.getQuantity());
            }

            ticketTypeText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView ticketTypePrice = new ThemeTextView(getActivity());
            ticketTypePrice.setTextColor(getResources().getColor(R.color.white));
            if (ct.getTicketType().getIsStorevalue().equalsIgnoreCase("1")) {
                // The line total is quantity times the price parsed as an int, so a price string
                // that is not a plain integer throws NumberFormatException. For example, quantity
                // 2 and price "85" give "170", or "$170" for non-stored-value tickets.
                ticketTypePrice.setText(ct.getQuantity() * (Integer.parseInt(ct.getTicketType().getPrice())) + "");
            } else {
                ticketTypePrice.setText("$" + ct.getQuantity() * (Integer.parseInt(ct.getTicketType().getPrice())));
            }

            // Giving the price view MATCH_PARENT width with END gravity pushes its text to the
            // right edge of the row, after the wrap-content label.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ticketTypePrice.setGravity(Gravity.END);
            ticketTypePrice.setLayoutParams(layoutParams);

            linearLayout.addView(ticketTypeText);
            linearLayout.addView(ticketTypePrice);

            ticketLinearLayout.addView(linearLayout);
        }
    }

    /**
     * Shows the loading dialog and asks the server whether the order total qualifies. The answer
     * drives both citiPWP and the finish button label, so the two always agree.
     */
    private void checkCitiPwp(float totalAmount) {
        showLoadingDialog();
        CitiPWPCheckApi api = new CitiPWPCheckApi(getActivity());
        api.load(totalAmount, new MyResponseListener<CitiPWPResponseItem>() {

            @Override
            public void firstResponse(CitiPWPResponseItem response) {
                // Once the fragment is detached, its views and resources may be gone, so the
                // callback stops before touching them.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingDialog();
                // A null response dismisses the dialog but leaves citiPWP and the button label as
                // they were.
                if (response != null) {
                    DLog.d("", "callEnrollAPI", "success");

                    // Enrollment is offered only when the success part is present and its isData
                    // is true; anything else resets to the finish state.
                    if ((response.getSuccess() != null) && response.getSuccess().isData()) {
                        citiPWP = true;
                        finishButton.setText(R.string.button_continue);
                    } else {
                        citiPWP = false;
                        finishButton.setText(R.string.button_finish);
                    }
                }
            }

            @Override
            public void duplicatedResponse(CitiPWPResponseItem response, int duplicationCheckHashcode) {

            }
        }, new MyErrorListener(this.getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base listener's handling runs first, even when the fragment is detached.
                // After that, the flag and label fall back to the finish state.
                super.onErrorResponse(error);
                if (!isAdded()) {
                    return;
                }
                citiPWP = false;
                finishButton.setText(R.string.button_finish);
                dismissLoadingDialog();
            }
        }, TAG);
    }

    /**
     * Requests the entrance QR for orderId. The CitiPWP check is chained into the success path, so
     * it never runs if this request fails.
     */
    private void loadEntranceQr() {
        showLoadingDialog();
        EntranceQRApi api = new EntranceQRApi(requireContext());
        api.load(orderId, new MyResponseListener<EntranceQR>() {

            @Override
            public void firstResponse(EntranceQR response) {
                if (!isAdded()) {
                    return;
                }
                // The decode below assumes the non-empty value is at least 22 characters long; a
                // shorter value makes substring throw. An empty value hides both the image and its
                // caption.
                if (!response.getEntranceQR().isEmpty()) {
                    // skip the leading prefix before the Base64 image data
                    byte[] decodedString = Base64.decode(response.getEntranceQR().substring(22), Base64.DEFAULT);
                    // BitmapFactory returns null when the bytes are not a decodable image, and
                    // setting a null bitmap leaves the image view blank.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    entranceQRImage.setImageBitmap(decodedByte);

                } else {
                    entranceQRImage.setVisibility(View.GONE);
                    entranceQRText.setVisibility(View.GONE);
                }
                dismissLoadingDialog();
                // The eligibility check starts only after this request's dialog is dismissed, so
                // the two loading dialogs do not overlap. It sends amount + normalFee, the same
                // figure shown in totalCCOctopusTv.
                checkCitiPwp(amount + normalFee);
            }

            @Override
            public void duplicatedResponse(EntranceQR response, int duplicationCheckHashcode) {

            }
        }, new MyErrorListener(requireContext()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) {
                    return;
                }
                // On failure the eligibility check is skipped, so citiPWP stays false and the
                // button keeps its layout text.
                dismissLoadingDialog();
            }
        }, "entranceAPI");
    }

    @AfterViews
    protected void afterViews() {
        if (mCouponRelationList != null && !mCouponRelationList.isEmpty()) {
            StringBuilder strEcode = new StringBuilder();
            // The coupon type of the first entry decides the branch for the whole list; entries of
            // other types are treated the same way.
            switch (mCouponRelationList.get(0).getCouponType()) {
                case E_COUPON:
                    for (int j = 0; j < mCouponRelationList.size(); j++) {
                        // Entries with zero ticket quantity are skipped, and the remaining names
                        // are joined with ", ". For example, A (1), B (0) and C (2) give "A, C".
                        if (mCouponRelationList.get(j).getTicketQuantity() > 0) {
                            if (strEcode.length() > 0) {
                                strEcode.append(", ");
                            }
                            strEcode.append(mCouponRelationList.get(j).getCouponModel().getName());
                        }
                    }

                    if (!strEcode.toString().isEmpty()) {
                        eCouponLinearLayout.setVisibility(View.VISIBLE);
                        eCouponTextView.setText(strEcode.toString());
                    }
                    break;
                case COUPON_CODE:
                    StringBuilder strCode = new StringBuilder();
                    for (int j = 0; j < mCouponRelationList.size(); j++) {
                        if (mCouponRelationList.get(j).getTicketQuantity() > 0) {
                            // Prefers the coupon code and falls back to the promotion code. If
                            // both are null, an empty string is still appended, which can leave a
                            // stray ", ".
                            String code = "";
                            if (mCouponRelationList.get(j).getCouponModel().getCouponCode() != null) {
                                code = mCouponRelationList.get(j).getCouponModel().getCouponCode();
                            } else if (mCouponRelationList.get(j).getCouponModel().getPromotionCode() != null) {
                                code = mCouponRelationList.get(j).getCouponModel().getPromotionCode();
                            }
                            if (strCode.length() > 0) {
                                strCode.append(", ");
                            }
                            strCode.append(code);
                        }
                    }
                    if (!strCode.toString().isEmpty()) {
                        couponCodeTextView.setText(strCode.toString());
                        couponCodeLinearLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case PROMO_CODE:
                    // Only the first entry is read for a promo code. The row stays hidden when
                    // that entry has no tickets.
                    if (mCouponRelationList.get(0).getTicketQuantity() > 0) {
                        promoCodeLinearLayout.setVisibility(View.VISIBLE);
                        String promoCode = "";
                        if (mCouponRelationList.get(0).getCouponModel().getCouponCode() != null) {
                            promoCode = mCouponRelationList.get(0).getCouponModel().getCouponCode();
                        } else if (mCouponRelationList.get(0).getCouponModel().getPromotionCode() != null) {
                            promoCode = mCouponRelationList.get(0).getCouponModel().getPromotionCode();
                        }
                        promoCodeTextView.setText(promoCode);
                    }
                    break;
            }
        }

        // Builds the rounded, bordered background for the quick-collect box in code: a 2-pixel
        // theme-colour stroke over a semi-black fill.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, getResources().getColor(R.color.theme_color));
        drawable.setColor(getResources().getColor(R.color.semi_black));
        drawable.setCornerRadius(15);
        quickCollectLinearLayout.setBackgroundDrawable(drawable);


        // Guests get no quick-collect box and no click listener. Other users can tap it to reopen
        // MainActivity_ on the history page.
        if ("guest".equals(App.getUserIdentity())) {
            quickCollectImageLayout.setVisibility(View.GONE);
        } else {
            quickCollectImageLayout.setVisibility(View.VISIBLE);
            quickCollectLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MainActivity_.class);
                    intent.putExtra(ExtraKey.IS_GOTO_HISTORY_PAGE, true);
                    startActivity(intent);
                }
            });
        }
        // Chooses the quick-collect instruction text according to whether the order was paid with
        // Octopus.
        quickCollectTextView.setText(getResources().getString(payWithOctopus ? (R.string.text_quick_collect_octopus) : (R.string.text_quick_collect_cc)));
        movieNameTextView.setCustomTypeface(true);
        movieNameTextView.setText(seatPlanMovie.getMovieName());
        // Only an Is3D of exactly "0" shows "2D "; any other value, including null, shows "3D ".
        // The movie language follows that prefix.
        movieLanguageTextView.setText((("0".equals(seatPlanMovie.getIs3D())) ? "2D " : "3D ") + seatPlanMovie.getMovieLang());
        movieLanguageTextView.showBorder();
        categoryImageView.setImageResource(getMovieCategoryResourceId(seatPlanMovie.getCategory()));
        // The layout's duration text has a "*min" placeholder that is replaced by the movie's
        // duration string.
        durationTextView.setText(durationTextView.getText().toString().replace("*min", seatPlanMovie.getDuration()));
        cinemaTextView.setText(seatPlanMovie.getCinemaName());
        houseTextView.setText(seatPlanMovie.getHouseDesc().toUpperCase());
        showTimeTextView.setText(DateFormatUtil.getDisplayShowTimeFormatter(getActivity(), schedule.getShowDate()).toUpperCase());

        if (DateFormatUtil.isMidNightShow(schedule.getShowDate())) {
            // The "*date" placeholder in the midnight-show string is filled with the formatted
            // schedule date. The view stays hidden for other shows.
            String midNightShowString = getString(R.string.text_mid_night_show).replace("*date", DateFormatUtil.getDisplayScheduleMidNightDate(getActivity(), schedule.getShowDate()));
            midNightShowTimeTextView.setText(midNightShowString);
            midNightShowTimeTextView.setVisibility(View.VISIBLE);
        }

        String seatString = "";
        // Seats are joined with a trailing space and then upper-cased. For example, ["a1", "a2"]
        // gives "A1 A2 ".
        for (String seat : selectedSeatList) {
            seatString += seat + " ";
        }
        seatTextView.setText(seatString.toUpperCase());

        if (payWithOctopus) {
            creditCardImageView.setImageResource(R.drawable.octopus_logo);
            creditCardTextView.setText(R.string.octopus);
            cardTypeLabel.setVisibility(View.VISIBLE);
            cardTypeLabel.setText(R.string.payment_type);
        } else {
            cardTypeLabel.setVisibility(View.GONE);
            // A method other than the three listed codes leaves the layout's default card image
            // unchanged. In this branch the card text view is not set.
            if (paymentMethod.equals("CU")) {
                creditCardImageView.setImageResource(R.drawable.payment_unionpay_white_bg);
            } else if (paymentMethod.equals("VISA")) {
                creditCardImageView.setImageResource(R.drawable.payment_visa_white_bg);
            } else if (paymentMethod.equals("MASTER")) {
                creditCardImageView.setImageResource(R.drawable.payment_master_white_bg);
            }
        }

        orderIdTextView.setText(orderId.toUpperCase());
        if (svAmount > 0) {
            svBalanceLinearLayout.setVisibility(View.VISIBLE);

            // The balance shown is the stored balance, parsed from preferences, minus what this
            // order took. For example, "500" - (80 + 5) = 415.
            int afterPay = Integer.parseInt(App.getPref().storeValueBalance().get()) - (svAmount + svFee);
            svBalanceTextView.setText(afterPay + "");

            ccWalletImageView.setVisibility(View.VISIBLE);
        }

        // The wallet and cash totals are always filled in, even when their amounts are zero;
        // visibility is left to the layout.
        totalCCWalletTv.setText(getString(R.string.ccwallet_currency, (svAmount + svFee)));
        serviceChargeCCWalletTv.setText(getString(R.string.ccwallet_currency, (svFee)));
        // Cash total is amount plus normalFee. For example, 170 + 10 shows "$180", while the
        // service charge line shows "$10".
        totalCCOctopusTv.setText("$" + (amount + normalFee));
        serviceChargeCCOctopusTv.setText("$" + normalFee);


        totalCCWalletTv.setCustomTypeface(true);
        serviceChargeCCWalletTv.setCustomTypeface(true);
        totalCCOctopusTv.setCustomTypeface(true);
        serviceChargeCCOctopusTv.setCustomTypeface(true);

        // The ticket rows are built synchronously from the arguments before the QR request, and
        // the eligibility check follows from that request.
        populateTickets();
        loadEntranceQr();
    }

    @Click(R.id.finishButton)
    protected void onClickNextButton() {

        // The flag reflects the most recent eligibility response, or its default when no response
        // has arrived.
        if (this.citiPWP) {
            // Hands the order, movie, seat, ticket and payment data to the enrollment screen; fee
            // is passed here, not normalFee.
            CitiPwpEnrollActivity_.intent(getActivity())
                    .orderId(this.orderId)
                    .seatPlanMovie(this.seatPlanMovie)
                    .schedule(this.schedule)
                    .selectedSeatList(this.selectedSeatList)
                    .ticketPromotion(this.ticketPromotion)
                    .amount(this.amount)
                    .fee(this.fee)
                    .cardNo(this.cardNo)
                    .confirmatedTicketList(this.confirmatedTicketList)
                    .start();
        } else {
            MainActivity_.intent(getActivity()).start();
        }
    }
}
