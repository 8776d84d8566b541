/*
 * Shows the ticket order confirmation screen and then runs the payment for it. After the views are
 * bound, afterViews fills in the movie, schedule, seats, coupons, totals and one row per ticket
 * type, all taken from the fragment arguments. The next button asks for a store-value PIN if any
 * ticket needs one, then calls processPayment. That method takes the Octopus path (check the app,
 * update the order, launch the payment) or the card path (an order call that returns a URL). Each
 * ends on the order status screen, or releases the held seats and goes back to the seat plan or
 * main screen.
 */
package com.gd.pegasus.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.ralvolix.octopus_lib.PayAppChecking;
import com.ralvolix.octopus_lib.PayInit;
import com.ralvolix.octopus_lib.payInitWithTimeValue;
import com.gd.pegasus.App;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.api.membership.OctoTicketOrderApi;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.api.responseitem.OrderIdItem;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.api.ticketing.OctopusUpdateOrderApi;
import com.gd.pegasus.api.ticketing.ReleaseSeatApi;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.custom.model.CouponType;
import com.gd.pegasus.custom.ticketing.TicketingManager;
import com.gd.pegasus.fragmentactivity.OrderStatusActivity_;
import com.gd.pegasus.fragmentactivity.PaymentWebViewActivity_;
import com.gd.pegasus.fragmentactivity.SeatPlanActivity_;
import com.gd.pegasus.fragmentactivity.StoreValueVerifyPinActivity;
import com.gd.pegasus.fragmentactivity.StoreValueVerifyPinActivity_;
import com.gd.pegasus.util.DateFormatUtil;
import com.gd.pegasus.util.DialogUtil;
import com.gd.pegasus.util.debug.DLog;
import com.gd.pegasus.volley.MyErrorListener;
import com.gd.pegasus.volley.MyResponseListener;
import com.gd.pegasus.volley.RestfulAPIException;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * The layout and the bound views are produced by AndroidAnnotations, and the fragment arguments
 * arrive through the generated builder. The only state kept outside those is the Octopus payment
 * object and its two flags: startOctopusPayment sets them, and onActivityResult reads them.
 */
@EFragment(R.layout.fragment_confirmation)
public class ConfirmationFragment extends AbsPegasusFragment implements CreditCardInfo {

  /**
   * Request code for the PIN screen; onActivityResult compares against it to tell the PIN result
   * from the Octopus result (request code 8001). It is public, static and not final, so code
   * elsewhere could change it.
   */
  public static int STORE_VALUE_PIN_REQ_CODE = 69;

  /* view */
  @ViewById(R.id.ticketLinearLayout)
  protected LinearLayout ticketLinearLayout;



  @ViewById(R.id.cinemaTextView)
  protected ThemeTextView cinemaTextView;

  @ViewById(R.id.houseTextView)
  protected ThemeTextView houseTextView;

  @ViewById(R.id.showTimeTextView)
  protected ThemeTextView showTimeTextView;

  @ViewById(R.id.midNightShowTimeTextView)
  protected ThemeTextView midNightShowTimeTextView;

  @ViewById(R.id.seatTextView)
  protected ThemeTextView seatTextView;

  @ViewById(R.id.ccWalletImageView)
  protected ImageView ccWalletImageView;

  @ViewById(R.id.serviceChargeCCWalletTv)
  protected ThemeTextView ccWalletServiceChargeTv;

  @ViewById(R.id.totalCCWalletTv)
  protected ThemeTextView ccWalletTotalTv;

  @ViewById(R.id.serviceChargeCCOctopusTv)
  protected ThemeTextView ccOctopusServiceCharge;

  @ViewById(R.id.totalCCOctopusTv)
  protected ThemeTextView ccOctopusTotalTv;

  @ViewById(R.id.creditCardImageView)
  protected ImageView creditCardImageView;

  @ViewById(R.id.creditCardTextView)
  protected ThemeTextView creditCardTextView;

  @ViewById(R.id.cardTypeLabel)
  protected ThemeTextView cardTypeLabel;

  @ViewById(R.id.octopusTerms)
  protected ThemeTextView octopusTerms;


  @ViewById(R.id.promoCodeTextView)
  protected ThemeTextView promoCodeTextView;

  @ViewById(R.id.promoCodeLinearLayout)
  protected LinearLayout promoCodeLinearLayout;

  @ViewById(R.id.couponCodeTextView)
  protected ThemeTextView couponCodeTextView;

  @ViewById(R.id.couponCodeLinearLayout)
  protected LinearLayout couponCodeLinearLayout;

  @ViewById(R.id.eCouponLinearLayout)
  protected LinearLayout eCouponLinearLayout;

  @ViewById(R.id.eCouponTextView)
  protected ThemeTextView eCouponTextView;

  @ViewById(R.id.categoryImageView)
  protected ImageView categoryImageView;

  @ViewById(R.id.movieNameTextView)
  protected ThemeTextView movieNameTextView;

  @ViewById(R.id.durationTextView)
  protected ThemeTextView durationTextView;

  /* fragment arg */
  @FragmentArg
  protected ArrayList<ConfirmatedTicket> confirmatedTicketList;

  @FragmentArg
  protected SeatPlanMovie seatPlanMovie;

  @FragmentArg
  protected Schedule schedule;

  @FragmentArg
  protected ArrayList<String> selectedSeatList;

  @FragmentArg
  protected TicketPromotion ticketPromotion;

  @FragmentArg
  protected ArrayList<Integer> ttCodes;


  @FragmentArg
  protected int normalFee;

  @FragmentArg
  protected int amount;

  @FragmentArg
  protected int fee;

  @FragmentArg
  protected int svAmount;

  @FragmentArg
  protected int svFee;

  @FragmentArg
  protected String ptCode;

  @FragmentArg
  protected String securityCode;

  @FragmentArg
  protected String expiryDate;

  @FragmentArg
  protected String cardNo;

  @FragmentArg
  protected String email;

  @FragmentArg
  protected String orderId;

  @FragmentArg
  protected String promoCode;

  @ViewById(R.id.movieLanguageTextView)
  protected MovieLanguageTextView movieLanguageTextView;

  @FragmentArg
  protected String paymentMethod;

  @FragmentArg
  protected String eCouponCode;

  @FragmentArg
  protected ArrayList<CouponRelationModel> mCouponRelationList;

  @FragmentArg
  protected boolean payWithOctopus;

  /**
   * Created in startOctopusPayment just before the payment activity is launched, and queried for
   * the final status in onActivityResult. It must therefore be set before any 8001 result arrives.
   */
  private payInitWithTimeValue octopusPayment;
  /**
   * Guards startOctopusPayment so that a second call returns early. Nothing shown resets it, so
   * each fragment instance launches at most one payment.
   */
  private boolean octopusStarted = false;
  /**
   * Set when the Octopus result comes back; onResume only checks it to log.
   */
  private transient boolean octopusResultReceived = false;

  /**
   * Builds one horizontal row per confirmed ticket, with a label on the left and a line total on
   * the right, into ticketLinearLayout.
   */
  private void showTicketRows() {
    // Clean up first
    ticketLinearLayout.removeAllViews();

    for (ConfirmatedTicket confirmatedTicket : confirmatedTicketList) {
      /* outside */
      LinearLayout rootLayout = new LinearLayout(getActivity());
      // Padding values are raw pixels, not dp.
      rootLayout.setPadding(0, 5, 0, 5);
      rootLayout.setLayoutParams(
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT));

      /* left */
      TextView ticketTypeTextView = new ThemeTextView(getActivity());
      ticketTypeTextView.setTextColor(getResources().getColor(R.color.white));
      // Store-value tickets ("1", case ignored) show the price with no dollar sign, and other
      // tickets show "$". For example, Adult priced "80" with quantity 2 renders "Adult ($80) x2",
      // or "Adult (80) x2" for store value.
      if (confirmatedTicket.getTicketType().getIsStorevalue().equalsIgnoreCase("1")) {
        ticketTypeTextView.setText(confirmatedTicket.getTicketType().getTicketTypeName() + " ("
            + confirmatedTicket.getTicketType().getPrice() + ") x" + confirmatedTicket.getQuantity());
      } else {
        ticketTypeTextView.setText(confirmatedTicket.getTicketType().getTicketTypeName() + " ($"
            + confirmatedTicket.getTicketType().getPrice() + ") x" + confirmatedTicket.getQuantity());
      }
      ticketTypeTextView.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      /* right */
      TextView priceTextView = new ThemeTextView(getActivity());
      priceTextView.setTextColor(getResources().getColor(R.color.white));
      if (confirmatedTicket.getTicketType().getIsStorevalue().equalsIgnoreCase("1")) {
        // Line total is quantity times the parsed price, so the price string must be a whole
        // number, or parseInt throws. For example, quantity 2 and price "80" gives "160", or
        // "$160" for non-store-value tickets.
        priceTextView.setText("" + confirmatedTicket.getQuantity()
            * Integer.parseInt(confirmatedTicket.getTicketType().getPrice()));
      } else {
        priceTextView.setText("$" + confirmatedTicket.getQuantity()
            * Integer.parseInt(confirmatedTicket.getTicketType().getPrice()));
      }
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // The price view is MATCH_PARENT wide and right-aligned, so it fills the rest of the row and
      // its text sits at the far edge.
      priceTextView.setGravity(Gravity.RIGHT | Gravity.END);
      priceTextView.setLayoutParams(params);

      rootLayout.addView(ticketTypeTextView);
      rootLayout.addView(priceTextView);

      ticketLinearLayout.addView(rootLayout);
    }
  }

  /**
   * Card path: posts the order with ticket codes, amounts, payment method, email, member id and
   * coupon ids. The response either opens a payment web page or carries the outcome directly in
   * its URL. seId is the store-value PIN, or "" when none was asked for.
   */
  private void callOcto3TicketOrder(String seId) {

    // Stays null when no ticket promotion was passed, and is sent as such.
    String promotionPid = null;
    if(ticketPromotion != null)
      promotionPid = ticketPromotion.getPid();


    // Coupons with zero tickets are dropped. Each remaining coupon adds its id once, and a
    // PROMO_CODE coupon adds its id once per ticket. For example, a promo code applied to 3
    // tickets adds its id 3 times, while an e-coupon on 3 tickets adds it once.
    List<String> couponIdList = new ArrayList<>();
    // only coupons that are applied to at least one ticket
    List<CouponRelationModel> orignalCouponList = StreamSupport.stream(mCouponRelationList)
        .filter(model -> model.getTicketQuantity() > 0)
        .collect(Collectors.toList());
    for(int i=0;i<orignalCouponList.size();++i){
      couponIdList.add(orignalCouponList.get(i).getCouponId());
      if(orignalCouponList.get(i).getCouponType() == CouponType.PROMO_CODE){
        for(int j=0;j<orignalCouponList.get(i).getTicketQuantity() - 1;++j){
          couponIdList.add(orignalCouponList.get(i).getCouponId());
        }
      }
    }

    OctoTicketOrderApi octoTicketOrderApi = new OctoTicketOrderApi(getActivity());
    // The store-value figure is sent as one sum, svAmount + svFee. A guest with no member info
    // sends "" as the member id.
    octoTicketOrderApi.load(orderId, ttCodes, promotionPid, amount, fee , svAmount + svFee , paymentMethod, email,
            App.getMemberInfo() != null ? App.getMemberInfo().getMemberID() : ""
        , couponIdList, "", seId,
        new MyResponseListener<Octo3PaymentItem>() {

          @Override
          public void firstResponse(Octo3PaymentItem result) {
            // The listener can fire after the fragment has been detached; returning here keeps
            // getActivity and getString from being used without a host.
            if (!isAdded())
              return;

            dismissLoadingDialog();

            DLog.d("", "TicketPaymentApi", "calling success");

            // A URL without "webview" is a payment page, opened in PaymentWebViewActivity with the
            // full order context so that screen can finish the flow. A URL containing "webview"
            // already holds the result as query parameters.
            if (result.getUrl() != null) {
              if (!result.getUrl().contains("webview")){
                PaymentWebViewActivity_.intent(getActivity()).url(result.getUrl())
                        .orderId(orderId)
                        .seatPlanMovie(seatPlanMovie)
                        .schedule(schedule)
                        .selectedSeatList(selectedSeatList)
                        .ticketPromotion(ticketPromotion)
                        .normalFee(normalFee)
                        .amount(amount)
                        .fee(fee)
                        .svAmount(svAmount)
                        .svFee(svFee)
                        .confirmatedTicketList(confirmatedTicketList)
                        .paymentMethod(paymentMethod)
                        .mCouponRelationList(mCouponRelationList)
                        .isOrderingTicket(true)
                        .octoPaymentItem(result).start();

              } else {
                // Splits the URL on "&" and takes the text after the first "=" of any piece
                // containing the key. For example, "...&response_code=0&txn_id=123" gives
                // response_code "0" and txn_id "123". Missing keys stay "".
                String[] param = result.getUrl().split("&");
                String response_code = "";
                String txn_id = "";
                for (int i = 0; i < param.length; i++) {
                  DLog.d("", "PaymentWebViewFragment", "shouldOverrideUrlLoading:param[" + i + "]=" + param[i]);
                  if (param[i].contains("response_code"))
                    response_code = param[i].split("=")[1];
                  if (param[i].contains("txn_id"))
                    txn_id = param[i].split("=")[1];
                }

                // Only "0" (success) and "1" (failure) are handled; any other code leaves the
                // screen as it is, with the loading dialog already dismissed.
                switch (response_code) {
                  case "0":
                    // normalFee is passed forward as fee minus svFee rather than the normalFee
                    // argument. The same expression is used on the Octopus success path.
                    OrderStatusActivity_
                            .intent(getActivity())
                            .orderId(orderId)
                            .seatPlanMovie(seatPlanMovie)
                            .schedule(schedule)
                            .selectedSeatList(selectedSeatList)
                            .ticketPromotion(ticketPromotion)
                            .amount(amount)
                            .fee(fee)
                            .normalFee(fee - svFee)
                            .svAmount(svAmount)
                            .svFee(svFee)
                            .confirmatedTicketList(confirmatedTicketList)
                            .paymentMethod(paymentMethod)
                            .mCouponRelationList(mCouponRelationList)
                            .start();
                    // Finishing the host activity removes the confirmation screen from the back
                    // stack, so the user cannot go back into a paid order.
                    requireActivity().finish();
                    break;
                  case "1":
                    // Puts the transaction id into the message's {transaction_no} placeholder; the
                    // only button leads to the main activity.
                    String message = getString(R.string.msg_transaction_fail).replace("{transaction_no}", txn_id);
                    DialogUtil.showMessageDialog(getActivity()
                            , getString(R.string.text_error_msg)
                            , message
                            , getString(R.string.text_confirm)
                            , new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                startToMainActivity();
                              }
                            }, false);
                    break;
                }
              }
            }
          }

          @Override
          public void duplicatedResponse(Octo3PaymentItem result, int code) {
          }
        },
        new MyErrorListener(getActivity()) {

          @Override
          public void onErrorResponse(VolleyError error) {
            // The base listener handles the error first; the code below runs only while the
            // fragment is attached.
            super.onErrorResponse(error);
            if (!isAdded())
              return;

            dismissLoadingDialog();
            DLog.d("", "callOcto3TicketOrderApi", "calling fail");
            if (error != null) {
              if (error.networkResponse != null && error.networkResponse.data != null) {
                // Shows the raw response body, decoded with the platform default charset, as a
                // long toast.
                Toast.makeText(requireContext(), new String(error.networkResponse.data), Toast.LENGTH_LONG).show();
              }
            }
            // A failed order call frees the seats held under orderId.
            callReleaseSeatApi(orderId);
          }
        },TAG);
  }

  /**
   * Octopus path: checks the ticketing manager's allowance, updates the server-side order with
   * amounts and the store-value total, and on success starts the Octopus payment with the merchant
   * id and currency from the response.
   */
  private void callOctopusUpdateOrder(String seId) {

    // When the manager refuses Octopus payment, the loading dialog is closed and the user is sent
    // back with the timeout-limit message; no request is made.
    if(!TicketingManager.getInstance().allowOctopusPayment()){
      dismissLoadingDialog();
      DialogUtil.showMessageDialog(getActivity(),
              getString(R.string.octopus_payment_title),
              getString(R.string.octopus_timeout_limit_reach),
              getString(R.string.text_ok),
              new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                  getActivity().onBackPressed();
                }
              },
              false);
      return;
    }

    OctopusUpdateOrderApi octopusUpdateOrderApi = new OctopusUpdateOrderApi(getActivity());
    octopusUpdateOrderApi.load(orderId, ttCodes, String.valueOf(amount),String.valueOf(fee),
        App.getMemberInfo() != null ? App.getMemberInfo().getMemberID() : "",svAmount + svFee ,seId,
        new MyResponseListener<OrderIdItem>() {

          @Override
          public void firstResponse(OrderIdItem result) {
            if (!isAdded())
              return;

            dismissLoadingDialog();
            DLog.d("", "OctopusUpdateOrderApi", "calling success");
            // The Octopus payment starts only after the order update succeeds, using values that
            // only this response provides.
            startOctopusPayment(result.getMerchantID(), result.getCurrency());
          }

          @Override
          public void duplicatedResponse(OrderIdItem result, int code) {

          }
        },
        new MyErrorListener(getActivity()) {

          @Override
          public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);
            if (!isAdded())
              return;

            dismissLoadingDialog();
            DLog.d("", "OctopusUpdateOrderApi", "calling fail");
            // An error whose message contains "Insufficient" gets the store-value insufficient
            // message, and every other error gets a generic server error. Both dialogs return to
            // the seat plan.
            RestfulAPIException ex = getRestfulAPIException(error);
            // if error is related to insufficient purchase
            if (ex != null && ex.getMessage().contains("Insufficient")) {
              DialogUtil.showMessageDialog(getActivity(),
                      getString(R.string.msg_store_value_insufficient_purchase),
                      getString(R.string.msg_please_try_again),
                      getString(R.string.text_ok),
                      new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                          SeatPlanActivity_.intent(getActivity()).start();
                        }
                      },
                      false);
            } else {
              DialogUtil.showMessageDialog(getActivity(),
                      getString(R.string.text_server_error),
                      getString(R.string.msg_please_try_again),
                      getString(R.string.text_ok),
                      new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                          SeatPlanActivity_.intent(getActivity()).start();
                        }
                      },
                      false);
                    }
          }
        },TAG);
  }

  /**
   * Builds the payment request and launches it with request code 8001; the outcome comes back in
   * onActivityResult.
   */
  private void startOctopusPayment(String merchantID, String currency) {
    if (octopusStarted)
      return;
    // The charge sent is amount plus fee minus svFee. For example, amount 200, fee 30 and svFee 10
    // give serviceCharge 20 and a charged amount of "220".
    int serviceCharge = fee - svFee;

    // Passes orderId as the reference and the ticketing manager's remaining time as the time
    // value. All numbers are sent as strings.
    octopusPayment = new payInitWithTimeValue(
            getActivity(),
            merchantID,
            currency,
            String.valueOf(amount + serviceCharge),
            orderId,String.valueOf(TicketingManager.getInstance().getRemainingTime()),
            true);
    // Set before launching, so a repeat call during the launch returns at the guard.
    octopusStarted = true;
    startActivityForResult(octopusPayment.genIntent(), 8001);
  }

  /**
   * Shows the loading dialog, then branches on payWithOctopus. Every exit path below dismisses it,
   * either at once, in a dialog button, or in an API listener.
   */
  private void processPayment(String seId) {
    showLoadingDialog();
    if (payWithOctopus) {
      PayAppChecking payAppChecking = new PayAppChecking(getActivity());
      // Only the exact string "T" counts as installed; anything else, including null, shows the
      // download-or-cancel dialog and stops the payment.
      String isInstalled = payAppChecking.isAppInstalled();
      // if App is not installed
      if (!"T".equals(isInstalled)) {

        DialogUtil.showOptionalDialog(getActivity(),
            getString(R.string.octopus_app_not_found_title),
            getString(R.string.octopus_app_not_found_message),
            getString(R.string.download_octopus_app_from_play_store),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Opens the store listing for the payment app through an implicit VIEW-less intent
                // holding just the market URI, then drops the loading dialog.
                Intent intent = new Intent();
                intent.setData(Uri.parse("market://details?id=" + "com.octopuscards.nfc_reader"));
                startActivity(intent);
                dismissLoadingDialog();
              }
            }, getString(R.string.text_cancel), new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismissLoadingDialog();
              }
            });
        // The payment is not retried on return from the store; the user must press next again.
        return;

      }
      // seId is the PIN from the PIN screen, or "".
      callOctopusUpdateOrder(seId);
    } else {
      callOcto3TicketOrder(seId);
    }
  }

  // after view ready
  @AfterViews
  protected void afterViews() {
    // The display style is picked from the first entry's coupon type only, so the list is expected
    // to hold coupons of one type.
    if(mCouponRelationList != null && !mCouponRelationList.isEmpty()){
      StringBuilder couponCodeTextBuilder = new StringBuilder();
      switch(mCouponRelationList.get(0).getCouponType()){
        case PROMO_CODE:
          if(mCouponRelationList.get(0).getTicketQuantity() > 0 ) {
            promoCodeLinearLayout.setVisibility(View.VISIBLE);
            // For PROMO_CODE only the first entry is shown, and only if it covers at least one
            // ticket. Its coupon code is preferred, then its promotion code, then "".
            promoCodeTextView.setText(mCouponRelationList.get(0).getCouponModel().getCouponCode() != null? mCouponRelationList.get(0).getCouponModel().getCouponCode() : (mCouponRelationList.get(0).getCouponModel().getPromotionCode() != null? mCouponRelationList.get(0).getCouponModel().getPromotionCode() : ""));
          }
          break;
        case E_COUPON:
          // E-coupons are shown by name, comma-joined, skipping entries with no tickets; the row
          // stays hidden if none qualify.
          for(int i = 0;i < mCouponRelationList.size(); i++){
            if(mCouponRelationList.get(i).getTicketQuantity() > 0) {
              if (couponCodeTextBuilder.length() > 0) {
                couponCodeTextBuilder.append(", ");
              }
              couponCodeTextBuilder.append((mCouponRelationList.get(i).getCouponModel().getName()));
            }
          }if(!couponCodeTextBuilder.toString().isEmpty()) {
            eCouponLinearLayout.setVisibility(View.VISIBLE);
            eCouponTextView.setText(couponCodeTextBuilder.toString());
          }
          break;
        case COUPON_CODE:
          // Coupon codes are comma-joined with the same code, then promotion code, then ""
          // fallback. An entry whose both codes are null adds an empty item after its separator.
          for(int i = 0;i < mCouponRelationList.size(); i++){
            if(mCouponRelationList.get(i).getTicketQuantity() > 0) {
              if (couponCodeTextBuilder.length() > 0) {
                couponCodeTextBuilder.append(", ");
              }
              couponCodeTextBuilder.append(mCouponRelationList.get(i).getCouponModel().getCouponCode() != null? mCouponRelationList.get(i).getCouponModel().getCouponCode() : (mCouponRelationList.get(i).getCouponModel().getPromotionCode() != null? mCouponRelationList.get(i).getCouponModel().getPromotionCode() : ""));
            }
          }if(!couponCodeTextBuilder.toString().isEmpty()) {
            couponCodeTextView.setText(couponCodeTextBuilder.toString());
            couponCodeLinearLayout.setVisibility(View.VISIBLE);
          }
          break;
      }
    }

    movieNameTextView.setCustomTypeface(true);
    movieNameTextView.setText(seatPlanMovie.getMovieName());

    // The is-3D flag "0" means 2D, and any other value, including null, shows "3D".
    movieLanguageTextView.setText(("0".equals(seatPlanMovie.getIs3D()) ? "2D " : "3D ") + seatPlanMovie.getMovieLang());
    movieLanguageTextView.showBorder();

    categoryImageView.setImageResource(getMovieCategoryResourceId(seatPlanMovie.getCategory()));
    // Fills the "*min" placeholder in the layout's text with the movie duration.
    durationTextView.setText(durationTextView.getText().toString().replace("*min", seatPlanMovie.getDuration()));

    cinemaTextView.setText(seatPlanMovie.getCinemaName());
    houseTextView.setText(seatPlanMovie.getHouseDesc().toUpperCase());

    // A show date in the midnight range also shows the calendar date through the "*date"
    // placeholder in the midnight string.
    showTimeTextView.setText(DateFormatUtil.getDisplayShowTimeFormatter(getActivity(), schedule.getShowDate()).toUpperCase());

    // Show mid night show date if applicable
    if (DateFormatUtil.isMidNightShow(schedule.getShowDate())) {
      String midNightDate = DateFormatUtil.getDisplayScheduleMidNightDate(getActivity(), schedule.getShowDate());
      midNightShowTimeTextView.setText(getString(R.string.text_mid_night_show).replace("*date", midNightDate));
      midNightShowTimeTextView.setVisibility(View.VISIBLE);
    }

    /* selected seat */
    String tempSeatText = "";
    // Each seat is followed by a space, so ["A1","A2"] shows "A1 A2 " in upper case.
    for (String s : selectedSeatList) {
      tempSeatText += (s + " ");
    }
    seatTextView.setText(tempSeatText.toUpperCase());
    // The wallet icon appears only when part of the price is store value.
    if(svAmount > 0)
      ccWalletImageView.setVisibility(View.VISIBLE);

    // The card or Octopus totals use the normalFee argument: amount 200 and normalFee 20 show
    // "$20" and "$220". The wallet totals use svFee and svAmount + svFee.
    ccOctopusServiceCharge.setText("$" + normalFee);
    ccOctopusTotalTv.setText("$" + (amount + normalFee));

    ccWalletServiceChargeTv.setText(getString(R.string.ccwallet_currency, svFee));
    ccWalletTotalTv.setText(getString(R.string.ccwallet_currency, svAmount + svFee));

    ccWalletTotalTv.setCustomTypeface(true);
    ccWalletServiceChargeTv.setCustomTypeface(true);

    ccOctopusTotalTv.setCustomTypeface(true);
    ccOctopusServiceCharge.setCustomTypeface(true);

    // Octopus shows its logo, a payment-type label and linked terms from an HTML string. Cards
    // hide the label and pick the logo from paymentMethod "CU", "VISA" or "MASTER", with no image
    // change for other values.
    if (payWithOctopus) {
      creditCardImageView.setImageResource(R.drawable.octopus_logo);
      creditCardTextView.setVisibility(View.VISIBLE);
      cardTypeLabel.setVisibility(View.VISIBLE);
      creditCardTextView.setText(R.string.octopus);
      cardTypeLabel.setText(R.string.payment_type);

      octopusTerms.setMovementMethod(LinkMovementMethod.getInstance());
      octopusTerms.setText(Html.fromHtml(getString(R.string.octopus_tc)));
      octopusTerms.setVisibility(View.VISIBLE);
    } else {
      creditCardTextView.setVisibility(View.GONE);
      cardTypeLabel.setVisibility(View.GONE);
      if (paymentMethod.equals("CU"))
        creditCardImageView.setImageResource(R.drawable.payment_unionpay_white_bg);
      else if (paymentMethod.equals("VISA"))
        creditCardImageView.setImageResource(R.drawable.payment_visa_white_bg);
      else if (paymentMethod.equals("MASTER"))
        creditCardImageView.setImageResource(R.drawable.payment_master_white_bg);
    }
    // Ticket rows are built last; showTicketRows clears the container first, so calling it again
    // does not duplicate rows.
    showTicketRows();

  }


  /**
   * Frees the seats held for the order after a failed or cancelled payment. Both outcomes are only
   * logged, and the caller carries on without waiting.
   */
  public void callReleaseSeatApi(String orderId) {

    ReleaseSeatApi releaseSeatApi = new ReleaseSeatApi(getActivity());

    releaseSeatApi.load(orderId,
        new MyResponseListener<String>() {
          @Override
          public void firstResponse(String result) {

            // Skips logging after detach; the release itself has already completed on the server
            // side.
            if (!isAdded())
              return;
            DLog.d("", "ReleaseSeatApi", "calling success");
          }

          @Override
          public void duplicatedResponse(String result, int code) {

          }
        },
        new MyErrorListener(getActivity()) {

          @Override
          public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);

            if (!isAdded())
              return;
            DLog.d("", "ReleaseSeatApi", "calling fail");

            return;
          }

        },TAG);
  }

  /**
   * Handles two results: the PIN screen, which resumes payment with the PIN, and the Octopus
   * payment (8001).
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == STORE_VALUE_PIN_REQ_CODE && resultCode == StoreValueVerifyPinActivity.STORE_VALUE_PIN_RESULT_CODE) {
        // Only the PIN screen's own result code triggers payment. Backing out of the PIN screen
        // gives a different code and does nothing.
        processPayment(data.getStringExtra("store_value_pin"));
    }

    if (requestCode == 8001) {
      String payReference = "";
      // Recorded so onResume can tell the payment app has returned.
      octopusResultReceived = true;
      DLog.d("OctopusDebug", "Octopus Payment: onActivityResult() resultCode=" + resultCode);
      // Shown before any check. Each handled branch below dismisses it, but a RESULT_OK with null
      // data, or a result code other than RESULT_OK or PAYMENT_FAIL, leaves it shown.
      showLoadingDialog();
      String status = "";
      String errMsg = "";

      if (resultCode == Activity.RESULT_OK) {
        if (data != null) {
          errMsg = data.getStringExtra("pay_errMsg");
          // The status comes from querying octopusPayment, not from the returned intent; the
          // intent supplies only the error message and pay reference for logging.
          status = octopusPayment.query(true);
          DLog.d("OctopusDebug", "Octopus Payment: status: " + status + ",errMsg=" + errMsg);
          payReference = data.getStringExtra("pay_payRef");
          if ("0".equalsIgnoreCase(status)) {
          } else if ("1".equalsIgnoreCase(status)) {
          } else if ("-1".equalsIgnoreCase(status)) {
          } else if ("2".equalsIgnoreCase(status)) {
          } else if ("3".equalsIgnoreCase(status)) {
          }
          DLog.d("OctopusDebug", "Octopus Payment: payReference No.=" + payReference + ", status: " + status);

          // Status "0" is success: a dialog confirms it, then opens the order status screen with
          // payWithOctopus set, and finishes this activity.
          if ("0".equalsIgnoreCase(status)) {
            dismissLoadingDialog();
            DialogUtil.showMessageDialog(getActivity(),
                getString(R.string.octopus_payment_title),
                getString(R.string.octopus_payment_success_message),
                getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    OrderStatusActivity_
                        .intent(getActivity())
                        .orderId(orderId)
                        .seatPlanMovie(seatPlanMovie)
                        .schedule(schedule)
                        .selectedSeatList(selectedSeatList)
                        .ticketPromotion(ticketPromotion)
                        .payWithOctopus(true)
                        .amount(amount)
                        .fee(fee)
                        .normalFee(fee - svFee)
                        .svAmount(svAmount)
                        .svFee(svFee)
                        .confirmatedTicketList(confirmatedTicketList)
                        .paymentMethod(paymentMethod)
                        .mCouponRelationList(mCouponRelationList)
                        .start();
                    requireActivity().finish();
                  }
                },
                false);
          } else {
            dismissLoadingDialog();
            // Any non-zero status releases the seats, then shows the cancel message for "1" or the
            // failed message otherwise, and returns to the seat plan.
            callReleaseSeatApi(orderId);
            String message = getString(R.string.octopus_payment_failed_message);
            if ("1".equalsIgnoreCase(status)){
              message = getString(R.string.octopus_payment_cancel_message);
            }
            DialogUtil.showMessageDialog(getActivity(),
                    getString(R.string.octopus_payment_title),
                    message,
                    getString(R.string.text_ok),
                    new DialogInterface.OnClickListener() {

                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        SeatPlanActivity_.intent(getActivity()).start();
                      }
                    },
                    false);
          }
        }
      } else if (resultCode == PayInit.PAYMENT_FAIL && data != null) {
        // The library's failure code logs the returned error, reference and token, releases the
        // seats and shows a transaction-failed dialog that leads to the seat plan.
        DLog.d("OctopusDebug", "Octopus Payment: result=" + data.getStringExtra("pay_errMsg") + ", pay="
            + data.getStringExtra("pay_payRef") + ", token=" + data.getStringExtra("pay_Token"));

        dismissLoadingDialog();
        callReleaseSeatApi(orderId);
        DialogUtil.showMessageDialog(getActivity(),
                getString(R.string.text_error_msg),
                getString(R.string.msg_invalid_transition_fail),
                getString(R.string.text_ok),
                new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    SeatPlanActivity_.intent(getActivity()).start();
                  }
                },
                false);
      }
    }
  }

  @Click(R.id.nextButton)
  protected void onClickNextButton() {
    // If any confirmed ticket is store value (exactly "1", case-sensitive here unlike
    // showTicketRows), the PIN screen opens first and payment continues in onActivityResult.
    if(StreamSupport.stream(confirmatedTicketList).filter(ticket -> ticket.getTicketType().getIsStorevalue().equals("1")).count() > 0){
      // Require User to Input the PIN code
      startActivityForResult(StoreValueVerifyPinActivity_.intent(requireContext()).get(), STORE_VALUE_PIN_REQ_CODE);
    } else {
      // With no store-value tickets, payment starts at once with "" in place of a PIN.
      processPayment("");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only logs when returning after an Octopus result; the outcome itself is handled in
    // onActivityResult.
    if (octopusResultReceived) {
      DLog.d("OctopusDebug", "Octopus Payment: onResume() ");
    }
  }
}
