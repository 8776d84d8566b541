/*
 * Shows the order summary for a chosen show and its seats, loads the ticket types allowed for the
 * order, lets the user pick a quantity for each type, and passes the chosen tickets and totals to
 * ConfirmationActivity_. afterViews fills the header from the fragment arguments and shows a
 * loading dialog. When App.getMemberInfo() is non-null it first fetches the store value account
 * status, then calls callTicketTypeListApi, whose TicketTypeListListener fills ticketTypes,
 * filteredTicketTypes and ticketTypeViews; every later step reads those lists. Each quantity
 * change goes through onQuantityChange, which recomputes the store value and other totals and
 * updates the ticket quantities in mCouponRelationList. The next button and payWithOctopusBtn run
 * seat-count, balance and coupon checks before submitPayment builds the ticket codes and
 * callPaymentValidateApi either validates the "octopus" path with the server or opens confirmation
 * directly.
 */
package com.gd.pegasus.fragment;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.gd.pegasus.App;
import com.gd.pegasus.CreditCardInfo;
import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragment.AbsPegasusFragment;
import com.gd.pegasus.adapter.QuantityAdapter;
import com.gd.pegasus.api.WebLink;
import com.gd.pegasus.api.membership.PaymentValidateApi;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Member;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.StoreValueGetAccountStatusResponse;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.api.responseitem.TicketType;
import com.gd.pegasus.api.responseitem.TicketTypeListItem;
import com.gd.pegasus.api.storevalue.StoreValueCheckAccountStatusAPI;
import com.gd.pegasus.api.ticketing.ReleaseSeatApi;
import com.gd.pegasus.api.ticketing.TicketTypeListForFreeSeatingApi;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.TicketTypeView;
import com.gd.pegasus.custom.TouchyWebView;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.custom.ticketing.TicketingManager;
import com.gd.pegasus.fragmentactivity.ConfirmationActivity_;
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
 * Implements QuantityAdapter.OnQuantityChangeListener so that every quantity picker built by
 * TicketTypeListListener reports back to onQuantityChange with the index of its TicketTypeView.
 */
@EFragment(R.layout.fragment_order_info)
public class OrderInfoFragment extends AbsPegasusFragment implements QuantityAdapter.OnQuantityChangeListener, CreditCardInfo {
    @ViewById(R.id.durationTextView)
    protected ThemeTextView durationTextView;
    @ViewById(R.id.movieNameTextView)
    protected ThemeTextView movieNameTextView;
    @ViewById(R.id.movieLanguageTextView)
    protected MovieLanguageTextView movieLanguageTextView;
    @ViewById(R.id.categoryImageView)
    protected ImageView categoryImageView;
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

    /**
     * Shows the summed total of the selected tickets that are not store value; onQuantityChange
     * writes it with a plain "$" prefix.
     */
    @ViewById(R.id.totalCCOctopusTv)
    protected ThemeTextView ccOctopusTotalTv;

    @ViewById(R.id.serviceChargeCCOctopusTv)
    protected ThemeTextView ccOctopusServiceChargeTv;

    /**
     * Shows the summed store value total; onQuantityChange formats it through the
     * ccwallet_currency string rather than a "$" prefix.
     */
    @ViewById(R.id.totalCCWalletTv)
    protected ThemeTextView ccWalletTotalTv;

    @ViewById(R.id.serviceChargeCCWalletTv)
    protected ThemeTextView ccWalletServiceChargeTv;
    @ViewById(R.id.newsTextView)
    protected ThemeTextView newsTextView;
    @ViewById(R.id.button_visa)
    protected ImageView buttonVisa;
    @ViewById(R.id.button_master)
    protected ImageView buttonMaster;
    @ViewById(R.id.button_unipay)
    protected ImageView buttonUnipay;
    @ViewById(R.id.nextButton)
    protected ThemeButton nextButton;
    @ViewById(R.id.EmailEditText)
    protected ThemeEditText EmailEditText;

    /**
     * Stays in its layout state until TicketTypeListListener finds at least one ticket type whose
     * isStorevalue is "1" and makes it visible; nothing here hides it again.
     */
    @ViewById(R.id.ccWalletLinearLayout)
    protected LinearLayout ccWalletLinearLayout;

    @ViewById(R.id.ccWalletImageView)
    protected ImageView ccWalletImageView;

    @ViewById(R.id.ccWalletBalanceTextView)
    protected ThemeTextView ccWalletBalanceTextView;

    /**
     * Hidden together with nextButton when the promotion is an octopus promotion, so that
     * payWithOctopusBtn is the only way to pay.
     */
    @ViewById(R.id.orPayWithCCLabel)
    protected ThemeTextView orPayWithCCLabel;

    /**
     * The visibility of the two payment wrappers below is chosen once in afterViews from
     * ticketPromotion.
     */
    @ViewById(R.id.payWithOctopusBtn)
    protected RelativeLayout payWithOctopusBtn;

    @ViewById(R.id.payWithOctopusWrapper)
    protected RelativeLayout payWithOctopusWrapper;

    @ViewById(R.id.payWithCreditCardWrapper)
    protected RelativeLayout payWithCreditCardWrapper;

    /**
     * The fragment arguments from here on are supplied by the caller before the fragment is shown;
     * afterViews dereferences seatPlanMovie, schedule and selectedSeatList without null checks.
     */
    @FragmentArg
    protected SeatPlanMovie seatPlanMovie;
    @FragmentArg
    protected Schedule schedule;
    @FragmentArg
    protected String orderId;
    @FragmentArg
    protected ArrayList<String> selectedSeatList;
    @FragmentArg
    protected TicketPromotion ticketPromotion;
    /**
     * The wheelchair and regular seat counts feed getCurrentSelectedSeatCount; only
     * selectedRegularSeat is sent to the ticket type API as the seat count.
     */
    @FragmentArg
    protected int selectedWheelchair;
    @FragmentArg
    protected int selectedRegularSeat;
    @FragmentArg
    protected String promoCode;

    /**
     * These campaign and coupon strings are used by callTicketTypeListApi to choose the single
     * couponId it sends.
     */
    @FragmentArg
    protected String couponCodeListString;
    @FragmentArg
    protected String selectedCoupon;

    @FragmentArg
    protected String promoCodeCampaignId;

    @FragmentArg
    protected String selectedCouponIds;

    @FragmentArg
    protected String couponCodeListCampaignIds;

    @FragmentArg
    protected String selectedCouponNames;

    /**
     * The coupon type of the first entry decides which coupon row afterViews shows and which
     * checks run before payment; onQuantityChange writes each entry's ticket quantity and free
     * flag.
     */
    @FragmentArg
    protected ArrayList<CouponRelationModel> mCouponRelationList;

    @ViewById(R.id.promoCodeTextView)
    protected ThemeTextView promoCodeTextView;
    @ViewById(R.id.promoCodeLinearLayout)
    protected LinearLayout promoCodeLinearLayout;

    @ViewById(R.id.couponCodeLinearLayout)
    protected LinearLayout couponCodeLinearLayout;

    @ViewById(R.id.couponCodeTextView)
    protected ThemeTextView couponCodeTextView;

    @ViewById(R.id.eCouponLinearLayout)
    protected LinearLayout eCouponLinearLayout;

    @ViewById(R.id.eCouponTextView)
    protected ThemeTextView eCouponTextView;

    @ViewById(R.id.ticketTypeLinearLayout)
    protected LinearLayout ticketTypeLinearLayout;

    @ViewById(R.id.perServiceChargerTopTextView)
    protected ThemeTextView perServiceChargerTopTextView;
    @ViewById(R.id.perServiceChargerBottomTextView)
    protected ThemeTextView perServiceChargerBottomTextView;

    @ViewById(R.id.fnbRemarksTextView)
    protected ThemeTextView fnbRemarksTextView;

    /**
     * Shown and loaded only for one specific cinema and house pair in afterViews; in every other
     * case it is hidden and its loading is stopped.
     */
    @ViewById(R.id.fnbRemarksWebView)
    protected TouchyWebView fnbRemarksWebView;

    @ViewById(R.id.remindsForVictoriaHouseTextView)
    protected ThemeTextView remindsForVictoriaHouseTextView;

    /**
     * Hidden when only store value tickets are selected, because paymentMethod is then fixed to
     * "STOREVALUE".
     */
    @ViewById(R.id.orderPaymentMethodLinearLayout)
    protected LinearLayout orderPaymentMethod;

    /**
     * An empty string means no payment method is chosen, and onClickNextButton rejects it; the
     * card buttons set "VISA", "MASTER" or "CU", and onQuantityChange sets "STOREVALUE" or clears
     * it back to "".
     */
    private String paymentMethod = "";
    /**
     * Holds the last quantity dialog so that onQuantityChange can dismiss it before opening the
     * next one.
     */
    private AlertDialog messageDialog = null;
    /**
     * The sorted ticket types; ticketTypeViews is built from it in the same order, so an index
     * means the same ticket in both lists.
     */
    ArrayList<TicketType> ticketTypes;
    /**
     * Every ticket type that shares the first entry's seat ID, including combo set sub tickets;
     * submitPayment searches it for the codes that belong to a combo set.
     */
    ArrayList<TicketType> filteredTicketTypes;
    /**
     * Stays null until the ticket type response arrives, which is why onQuantityChange and both
     * payment handlers do nothing until then.
     */
    ArrayList<TicketTypeView> ticketTypeViews;
    /**
     * Rebuilt on every submitPayment call with one entry for each ticket type that has a positive
     * quantity.
     */
    private ArrayList<ConfirmatedTicket> confirmedTickets;

    /**
     * Promotion names compared against ticketPromotion.getPtName() in afterViews; any of these
     * four shows both payment wrappers.
     */
    final private String ccPaymentType = "CC";
    final private String promoPaymentType = "Promo";
    final private String eCouponPaymentType = "E-Coupon";
    final private String couponPaymentType = "Coupon";

    /**
     * Recomputed from scratch in onQuantityChange; both payment handlers compare storeValueTotal
     * with the stored balance.
     */
    private int storeValueTotal = 0;
    private int storeValueServiceCharge = 0;
    /**
     * The non-store-value totals are only displayed, in ccOctopusTotalTv and
     * ccOctopusServiceChargeTv.
     */
    private int octopusTotal = 0;
    private int octopusServiceCharge = 0;

    /**
     * Ticket types load only after a response with code 200, so the loading dialog shown in
     * afterViews stays up until TicketTypeListListener dismisses it. A different code or a network
     * error dismisses the dialog and no ticket types are loaded.
     */
    private void checkStoreValueAccountStatus() {
        StoreValueCheckAccountStatusAPI api = new StoreValueCheckAccountStatusAPI(requireContext());
        api.load(new MyResponseListener<StoreValueGetAccountStatusResponse>() {
                     @Override
                     public void duplicatedResponse(StoreValueGetAccountStatusResponse storeValueGetAccountStatusResponse, int additionalDataType) {
                         // The response can arrive after the fragment is detached, and
                         // requireContext or view access would then fail, so it returns early.
                         if (!isAdded()) return;

                         dismissLoadingDialog();
                     }

                     @Override
                     public void firstResponse(StoreValueGetAccountStatusResponse response) {
                         if (!isAdded()) return;

                         // Any other code dismisses the dialog without calling
                         // callTicketTypeListApi, which leaves the ticket list empty.
                         if (response.getCode() == 200) {
                             // When data is null or the status is "I", the balance and status
                             // already in the preferences are left as they are.
                             if (response.getData() != null && !response.getData().getStatus().equals("I")) {

                                 // The balance is kept as a string in the preferences, and both
                                 // payment handlers later read it back with Integer.parseInt, so
                                 // it must be numeric.
                                 App.getPref().storeValueBalance().put(response.getData().getAvailableStoreValue());
                                 App.getPref().storeValueStatus().put(response.getData().getStatus());
                                 ccWalletBalanceTextView.setText(App.getPref().storeValueBalance().get());
                             }

                             // The loading dialog is left up here because the ticket type listener
                             // dismisses it.
                             callTicketTypeListApi();
                         } else {
                             // Without this the dialog would stay up forever, because no later
                             // request runs.
                             dismissLoadingDialog();
                         }

                     }
                 }
                , new MyErrorListener(requireContext()) {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The base listener runs first, before the attachment check.
                        super.onErrorResponse(error);
                        if (!isAdded()) return;

                        dismissLoadingDialog();


                    }
                }, "checkAccountStatusAPI");

    }

    /**
     * Sums the price and service charge of every view, whether or not its quantity is positive,
     * into store value and normal buckets, with fee covering both. It also collects one ticket
     * type code for each ticket picked. Ticket type codes must be numeric strings, because each
     * one is passed to Integer.parseInt.
     */
    private void submitPayment(String paymentType) {
        // A fresh list on each call, so pressing pay again does not double the confirmed tickets.
        confirmedTickets = new ArrayList<ConfirmatedTicket>();

        ArrayList<Integer> ttCodes = new ArrayList();
        int amount = 0;
        int storeValueAmount = 0;
        int fee = 0;
        int normalFee = 0;
        int storeValueFee = 0;
        // Example: a store value view with price 100 and charge 10, plus a normal view with price
        // 80 and charge 5, gives storeValueAmount 100, amount 80, storeValueFee 10, normalFee 5
        // and fee 15.
        for (TicketTypeView ticketTypeView : ticketTypeViews) {

            if (ticketTypeView.getIsStoreValue() == true) {
                storeValueAmount += ticketTypeView.getActualSelectedTicketPrice();
                storeValueFee += ticketTypeView.getActualSelectedServiceCharge();
            } else {
                amount += ticketTypeView.getActualSelectedTicketPrice();
                normalFee += ticketTypeView.getActualSelectedServiceCharge();
            }
            // fee is the sum of storeValueFee and normalFee.
            fee += ticketTypeView.getActualSelectedServiceCharge();

            // Only views with a positive quantity add codes and a ConfirmatedTicket.
            if (ticketTypeView.getActualSelectedQuantity() > 0) {

                // combo set main ticket: add the codes of every ticket in the same set
                if (ticketTypeView.getTicketType().getTicketType() == TicketType.COMBO_SET_MAIN_TICKET) {
                    // The main ticket's own code is added here too, because it shares its set code
                    // with its sub tickets. Example: a set holding the main ticket and one sub
                    // ticket, with quantity 2, adds the main code twice and then the sub code
                    // twice, in filteredTicketTypes order.
                    for (TicketType orignalTicketType : filteredTicketTypes) {
                        if (ticketTypeView.getTicketType().getTicketSetCode().equals(orignalTicketType.getTicketSetCode())) {
                            // This loop repeats getSelectedQuantity() times, while the normal
                            // branch below uses getActualSelectedQuantity().
                            for (int i = 0; i < (ticketTypeView.getSelectedQuantity()); i++) {
                                ttCodes.add(Integer.parseInt(orignalTicketType.getTicketTypeCode()));
                                DLog.d("", "addTicket!", "added " + Integer.parseInt(orignalTicketType.getTicketTypeCode()) + " comboSet");
                            }
                        }
                    }

                } else {
                    // One code for each ticket, so a quantity of 3 adds the same code three times.
                    for (int i = 0; i < ticketTypeView.getActualSelectedQuantity(); i++) {
                        ttCodes.add(Integer.parseInt(ticketTypeView.getTicketType().getTicketTypeCode()));
                        DLog.d("", "addTicket!", "added " + Integer.parseInt(ticketTypeView.getTicketType().getTicketTypeCode()) + " normal ticket");
                    }
                }
                // The stored quantity comes from getSelectedQuantity().
                ConfirmatedTicket ct = new ConfirmatedTicket();
                ct.setQuantity(ticketTypeView.getSelectedQuantity());
                ct.setTicketType(ticketTypeView.getTicketType());
                confirmedTickets.add(ct);
            }

        }

        // The promotion ID goes to the API and to confirmation as ptCode; it is null when there is
        // no promotion.
        String inputPromotionCode = ticketPromotion != null ? ticketPromotion.getPid() : null;

        // callPaymentValidateApi dismisses this dialog, immediately on the non-"octopus" path and
        // when the response arrives on the "octopus" path.
        showLoadingDialog();
        callPaymentValidateApi(amount, storeValueAmount, fee, normalFee, storeValueFee, ttCodes, inputPromotionCode, paymentType);
    }

    /**
     * Runs once the views are bound. It fills the movie, show and seat details, starts the ticket
     * type load, picks which payment wrappers to show, and fills the coupon summary row.
     */
    @AfterViews
    protected void afterViews() {
        movieNameTextView.setCustomTypeface(true);
        movieNameTextView.setText(seatPlanMovie.getMovieName());
        // Example: getIs3D "0" with language "X" gives "2D X"; any other value, including null,
        // gives a "3D " prefix.
        String is3D = "0".equals(seatPlanMovie.getIs3D()) ? "2D " : "3D ";
        movieLanguageTextView.setText(is3D + seatPlanMovie.getMovieLang());
        movieLanguageTextView.showBorder();
        categoryImageView.setImageResource(getMovieCategoryResourceId(seatPlanMovie.getCategory()));
        // The layout text must contain the "*min" token, because the duration replaces it; without
        // the token the text is left unchanged.
        durationTextView.setText(durationTextView.getText().toString().replace("*min", seatPlanMovie.getDuration()));

        cinemaTextView.setText(seatPlanMovie.getCinemaName());
        houseTextView.setText(seatPlanMovie.getHouseDesc().toUpperCase());
        showTimeTextView.setText(DateFormatUtil.getDisplayShowTimeFormatter(getActivity(), schedule.getShowDate()).toUpperCase());
        // For a show classed as a midnight show, the date shown replaces "*date" in
        // text_mid_night_show.
        if (DateFormatUtil.isMidNightShow(schedule.getShowDate())) {
            String translate = getString(R.string.text_mid_night_show);
            midNightShowTimeTextView.setText(translate.replace("*date", DateFormatUtil.getDisplayScheduleMidNightDate(getActivity(), schedule.getShowDate())));
            midNightShowTimeTextView.setVisibility(View.VISIBLE);
        }

        // Example: seats ["a1", "a2"] are shown as "A1 A2 ", with a trailing space.
        String showSeats = "";
        for (String seat : selectedSeatList) {
            showSeats += seat + " ";
        }
        seatTextView.setText(showSeats.toUpperCase());

        if (!TextUtils.isEmpty(seatPlanMovie.getNews())) {
            newsTextView.setVisibility(View.VISIBLE);
            // The flags form of Html.fromHtml exists from API 24, so older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newsTextView.setText(Html.fromHtml(seatPlanMovie.getNews(), Html.FROM_HTML_MODE_COMPACT));

            } else {
                newsTextView.setText(Html.fromHtml(seatPlanMovie.getNews()));
            }
        }


        ccOctopusTotalTv.setCustomTypeface(true);
        ccOctopusServiceChargeTv.setCustomTypeface(true);

        ccWalletTotalTv.setCustomTypeface(true);
        ccWalletServiceChargeTv.setCustomTypeface(true);

        // Prefills the email only for a member with an email; guests must type one before
        // onClickNextButton accepts the order.
        Member memberInfo = App.getMemberInfo();
        if (memberInfo != null) {
            if (memberInfo.getEmail() != null) EmailEditText.setText(memberInfo.getEmail());
        }

        // The dialog opened here is closed by the ticket type listener, or by the status and
        // ticket type error paths.
        showLoadingDialog();

        //------ Pre Load check Store Value Account Status start---------//
        if (App.getMemberInfo() == null) {
            // Guests skip the status check, so no balance is written to the preferences on this
            // path.
            callTicketTypeListApi();// for guest
        } else
            checkStoreValueAccountStatus();
        //------ Pre Load check Store Value Account Status end---------//

        if (ticketPromotion != null) {
            // The promotion name is tested before isOctopusPromotion, so a promotion whose name
            // matches one of the four types shows both wrappers even when it is an octopus
            // promotion.
            if (ticketPromotion != null && ticketPromotion.getPtName() != null && (ticketPromotion.getPtName().equals(ccPaymentType)
                    || ticketPromotion.getPtName().equals(couponPaymentType)
                    || ticketPromotion.getPtName().equals(promoPaymentType)
                    || ticketPromotion.getPtName().equals(eCouponPaymentType))
            ) {
                this.payWithCreditCardWrapper.setVisibility(View.VISIBLE);
                this.payWithOctopusWrapper.setVisibility(View.VISIBLE);
            } else if (ticketPromotion != null && ticketPromotion.isOctopusPromotion()) {
                this.payWithCreditCardWrapper.setVisibility(View.GONE);
                this.payWithOctopusWrapper.setVisibility(View.VISIBLE);
                orPayWithCCLabel.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            } else {
                // Any other promotion allows card payment only.
                this.payWithCreditCardWrapper.setVisibility(View.VISIBLE);
                this.payWithOctopusWrapper.setVisibility(View.GONE);
            }
        } else {
            this.payWithCreditCardWrapper.setVisibility(View.VISIBLE);
            this.payWithOctopusWrapper.setVisibility(View.VISIBLE);
        }

        // The remarks web view is shown only when the cinema ID and house name are both the string
        // "4".
        if (seatPlanMovie.getCinemaID().equals("4") && seatPlanMovie.getHouseName().equals("4")) {
            remindsForVictoriaHouseTextView.setVisibility(View.VISIBLE);
            fnbRemarksWebView.setVisibility(View.VISIBLE);
            // The client only logs and keeps the default WebViewClient behaviour for each
            // callback.
            fnbRemarksWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // Calling super keeps the default handling, which cancels the load on an SSL
                // error.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    DLog.d("","InAppWebViewFragment","onReceivedSslError=" + error.toString());
                    super.onReceivedSslError(view, handler, error);
                }

                // Returning false lets the WebView load every link itself, inside this view.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    DLog.d("","InAppWebViewFragment", "shouldOverrideUrlLoading:" + url);
                    return false;
                }
            });
            // Applies the shared web settings from the base fragment before the URL loads.
            setPegasusWebSetting(fnbRemarksWebView.getSettings());
            fnbRemarksWebView.setBackgroundColor(Color.TRANSPARENT);
            fnbRemarksWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            fnbRemarksWebView.setScrollbarFadingEnabled(false);
            fnbRemarksWebView.loadUrl(WebLink.getDiamondSuiteDesc());
        } else {
            remindsForVictoriaHouseTextView.setVisibility(View.GONE);
            fnbRemarksWebView.setVisibility(View.GONE);
            // stopLoading keeps a hidden view from doing any work.
            fnbRemarksWebView.stopLoading();
        }

        // The first entry's coupon type decides which single row is shown and how its text is
        // built.
        if (mCouponRelationList != null && !mCouponRelationList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            switch (mCouponRelationList.get(0).getCouponType()) {
                case E_COUPON:
                    // Example: two e-coupons named "A" and "B" are shown as "A, B".
                    for (int i = 0; i < mCouponRelationList.size(); i++) {
                        builder.append(mCouponRelationList.get(i).getCouponModel().getName());
                        if (i + 1 < mCouponRelationList.size()) {
                            builder.append(", ");
                        }
                    }
                    eCouponLinearLayout.setVisibility(View.VISIBLE);
                    eCouponTextView.setText(builder.toString());
                    break;
                case COUPON_CODE:
                    // Each entry shows its coupon code, falls back to its promotion code, then to
                    // "".
                    for (int i = 0; i < mCouponRelationList.size(); i++) {
                        builder.append(mCouponRelationList.get(i).getCouponModel().getCouponCode() != null
                                ? mCouponRelationList.get(i).getCouponModel().getCouponCode() :
                                (mCouponRelationList.get(i).getCouponModel().getPromotionCode() != null ?
                                        mCouponRelationList.get(i).getCouponModel().getPromotionCode() : ""));
                        if (i + 1 < mCouponRelationList.size()) {
                            builder.append(", ");
                        }
                    }
                    couponCodeTextView.setText(builder.toString());
                    couponCodeLinearLayout.setVisibility(View.VISIBLE);
                    break;
                case PROMO_CODE:
                    promoCodeLinearLayout.setVisibility(View.VISIBLE);
                    // Only the first entry is shown for a promo code, using the same code
                    // fallback.
                    promoCodeTextView.setText(mCouponRelationList.get(0).getCouponModel().getCouponCode() != null
                            ? mCouponRelationList.get(0).getCouponModel().getCouponCode() :
                            (mCouponRelationList.get(0).getCouponModel().getPromotionCode() != null ?
                                    mCouponRelationList.get(0).getCouponModel().getPromotionCode() : ""));
                    break;
            }
        }
    }

    /**
     * Requests the ticket types for the show and order. TicketTypeListListener handles the
     * response and createTicketTypeErrorListener handles failures; the request is tagged with TAG.
     */
    public void callTicketTypeListApi() {
        DLog.d("", "TicketTypeListApi", "calling ticketTypeListForFreeSeatingApi");

        TicketTypeListForFreeSeatingApi ttlApi = new TicketTypeListForFreeSeatingApi(getActivity());
        String showID = schedule.getShowID();
        String orderId = this.orderId;
        // A missing or empty promotion ID is sent as null.
        String promotionId = this.ticketPromotion != null && this.ticketPromotion.getPid() != null
                && !this.ticketPromotion.getPid().isEmpty() ? this.ticketPromotion.getPid() : null;
        // The coupon ID sent is the first of selectedCoupon, couponCodeListCampaignIds or
        // promoCodeCampaignId that is not an empty string, checked in that order.
        String couponId = "";

        // Example: selectedCoupon "", couponCodeListCampaignIds "" and promoCodeCampaignId "12"
        // give "12", while couponCodeListCampaignIds "5" would give "5". A null selectedCoupon
        // takes the last else, so couponId is then null.
        if (selectedCoupon != null && selectedCoupon.isEmpty())
            if (couponCodeListCampaignIds != null && couponCodeListCampaignIds.isEmpty())
                if (promoCodeCampaignId != null && promoCodeCampaignId.isEmpty())
                    couponId = promoCodeCampaignId;
                else
                    couponId = promoCodeCampaignId;
            else
                couponId = couponCodeListCampaignIds;
        else
            couponId = selectedCoupon;

        // Sends "1" for a member whose isFree is "0", and "5" for any other member or a guest.
        String currentRole = App.getMemberInfo() != null && App.getMemberInfo().getIsFree().equals("0") ? "1" : "5";

        // Only regular seats are counted here; wheelchair seats are not added.
        String seatCount = Integer.toString(selectedRegularSeat);

        // TicketTypeListListener keeps a reference to this fragment and writes the fragment's
        // lists and views directly.
        ttlApi.load(showID, orderId, promotionId, couponId, currentRole, seatCount,
                createTicketTypeResponseListener(),
                createTicketTypeErrorListener(),
                TAG);
    }

    /**
     * Called by a QuantityAdapter with its view's index in ticketTypeViews and the newly picked
     * quantity. It recomputes the totals, switches the payment method area, updates the coupon
     * ticket quantities, and shows one summary or error dialog.
     */
    @Override
    public void onQuantityChange(int position, int quantity) {

        // Before the ticket type response arrives there are no views, so the change is ignored.
        if (ticketTypeViews != null) {
            storeValueTotal = 0;
            storeValueServiceCharge = 0;
            octopusTotal = 0;
            octopusServiceCharge = 0;

            // total counts tickets, not money, and is compared with the seat count below.
            int total = 0;

            for (TicketTypeView ticketTypeView : ticketTypeViews) {
                if (ticketTypeView.getIsStoreValue() == true) {
                    storeValueTotal += ticketTypeView.getActualSelectedTotalPrice();
                    storeValueServiceCharge += ticketTypeView.getActualSelectedServiceCharge();
                } else {
                    octopusTotal += ticketTypeView.getActualSelectedTotalPrice();
                    octopusServiceCharge += ticketTypeView.getActualSelectedServiceCharge();
                }
                total += ticketTypeView.getActualSelectedQuantity();
            }

            // The store value figures go through a string resource, while the other figures get a
            // literal "$".
            ccWalletTotalTv.setText(getString(R.string.ccwallet_currency, storeValueTotal));
            ccWalletServiceChargeTv.setText(getString(R.string.ccwallet_currency, storeValueServiceCharge));

            ccOctopusTotalTv.setText("$" + octopusTotal);
            ccOctopusServiceChargeTv.setText("$" + octopusServiceCharge);

            // These two flags are needed because the totals alone cannot tell a zero-priced
            // selection from no selection.
            boolean haveStoreValueItem = false;
            boolean haveNormalItem = false;

            //Grouping ticket items and separate them into 2 group IF, store value items and normal items
            List<TicketTypeView> selectedTicketTypeViews = StreamSupport.stream(ticketTypeViews)
                    .filter(view -> view.getActualSelectedQuantity() > 0)
                    .collect(Collectors.toList());

            // Example: one store value view with quantity 2 and nothing else selected gives
            // haveStoreValueItem true and haveNormalItem false.
            for (TicketTypeView selectedTicketTypeView : selectedTicketTypeViews) {
                if (selectedTicketTypeView.getIsStoreValue())
                    haveStoreValueItem = true;
                else
                    haveNormalItem = true;
            }

            // Control to display payment methods based on group selections
            if (haveStoreValueItem && !haveNormalItem) {
                // With only store value tickets the card buttons are hidden and the method is
                // fixed, so onClickNextButton's empty-method check passes.
                orderPaymentMethod.setVisibility(View.GONE);
                paymentMethod = "STOREVALUE";
            } else {
                // Any mix, or no selection at all, clears the method, so a card must be picked
                // again after each such change.
                orderPaymentMethod.setVisibility(View.VISIBLE);
                paymentMethod = "";
            }

            //Remove coupons and decrease the quantity when unselecting them
            if (!ticketTypeViews.get(position).getTicketType().getCampaignID().equals("0") &&
                    !mCouponRelationList.isEmpty()) {
                // Ticket types whose campaign ID is "0" skip this block. mCouponRelationList is
                // dereferenced here without a null check.
                switch (mCouponRelationList.get(0).getCouponType()) {
                    case E_COUPON:
                    case COUPON_CODE:
                        // For coupon codes and e-coupons each coupon covers at most one ticket, so
                        // the quantities written here are only 0 or 1.
                        if (quantity > 0) {
                            List<CouponRelationModel> couponList = StreamSupport.stream(mCouponRelationList).filter(item -> isSameCampaign(position, item))
                                    .collect(Collectors.toList());
                            // Example: three coupons share this campaign and quantity is 2, so
                            // they get 1, 1 and 0 in list order.
                            if (couponList.size() > 1) {
                                int index = 0;
                                for (int i = 0; i < mCouponRelationList.size(); i++) {
                                    if (mCouponRelationList.get(i).getCampaignId().equals(ticketTypeViews.get(position).getTicketType().getCampaignID())) {
                                        mCouponRelationList.get(i).setTicketQuantity(index < quantity ? 1 : 0);
                                        index++;
                                    }
                                }
                            } else {
                                // A single coupon for the campaign is marked 1 whatever quantity
                                // is picked above zero.
                                for (int i = 0; i < mCouponRelationList.size(); i++) {
                                    if (mCouponRelationList.get(i).getCampaignId().equals(ticketTypeViews.get(position).getTicketType().getCampaignID())) {
                                        mCouponRelationList.get(i).setTicketQuantity(1);
                                    }
                                }
                            }
                        } else {
                            // Quantity 0 clears every coupon of this campaign.
                            for (int i = 0; i < mCouponRelationList.size(); i++) {
                                if (mCouponRelationList.get(i).getCampaignId().equals(ticketTypeViews.get(position).getTicketType().getCampaignID())) {
                                    mCouponRelationList.get(i).setTicketQuantity(0);
                                }
                            }
                        }
                        break;
                    case PROMO_CODE:
                        // A promo code entry takes the whole quantity, which onClickNextButton
                        // later checks against getLimitPerTran and getLimitPerAcc; the free flag
                        // is set here but never cleared.
                        for (int i = 0; i < mCouponRelationList.size(); i++) {
                            if (mCouponRelationList.get(i).getCampaignId().equals(ticketTypeViews.get(position).getTicketType().getCampaignID())) {
                                mCouponRelationList.get(i).setTicketQuantity(quantity);
                                // free ticket
                                if (ticketTypeViews.get(position).getTicketType().getTicketType() == TicketType.FREE_TICKET)
                                    mCouponRelationList.get(i).setFreeTicket(true);
                            }
                        }
                        break;
                }
            }


            // At most one quantity dialog is open at a time.
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
            // Example: 3 seats and 4 tickets picked shows msg_invalid_ticket with "%@" replaced by
            // 3; 2 tickets shows msg_selectedTicket formatted with 2; 0 tickets shows no dialog.
            if (total > getCurrentSelectedSeatCount()) {
                messageDialog = DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_invalid_ticket).replace("%@", "" + getCurrentSelectedSeatCount()), getString(R.string.text_confirm));
            } else if (total > 0) {
                messageDialog = DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), String.format(getString(R.string.msg_selectedTicket), total), getString(R.string.text_confirm));
            }
        }

    }

    /**
     * Example: 2 regular seats and 1 wheelchair seat give 3; when both counts are 0, the size of
     * selectedSeatList is used, so 4 seats in the list give 4.
     */
    public int getCurrentSelectedSeatCount() {
        int selectedSeatCount = selectedRegularSeat > 0 || selectedWheelchair > 0 ? selectedRegularSeat + selectedWheelchair : selectedSeatList.size();
        return selectedSeatCount;
    }

    /**
     * Puts all three card buttons back to their inactive images before one is highlighted.
     */
    protected void resetPaymentButton() {
        buttonVisa.setImageResource(R.drawable.payment_visa);
        buttonMaster.setImageResource(R.drawable.payment_master);
        buttonUnipay.setImageResource(R.drawable.payment_union);
    }

    /**
     * A click on the method already chosen does nothing; otherwise the other images are reset and
     * this one is highlighted. The same pattern holds for the next two handlers.
     */
    @Click(R.id.button_visa)
    protected void onClickButtonVisa() {
        if (!paymentMethod.equals("VISA")) {
            resetPaymentButton();
            buttonVisa.setImageResource(R.drawable.payment_visa_active);
            paymentMethod = "VISA";
        }
    }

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

    /**
     * Filter used in onQuantityChange to find the coupons whose campaign matches the ticket type
     * at index.
     */
    private boolean isSameCampaign(int index, CouponRelationModel item) {
        return item.getCampaignId().equals(ticketTypeViews.get(index).getTicketType().getCampaignID());
    }

    /**
     * Checks, in order: email and payment method, collected into one message; then the picked
     * ticket count against the seat count; then the stored balance against storeValueTotal; then
     * either the B1G1 buy quantity or the coupon limits. It pays by "creditcard" only when all of
     * them pass.
     */
    @Click(R.id.nextButton)
    protected void onClickNextButton() {

        // Both missing-field messages are collected so that the user sees them together in one
        // dialog.
        String errorMsg = "";

        if (TextUtils.isEmpty(EmailEditText.getText().toString())) {
            errorMsg += getString(R.string.msg_missing_email) + "\n";
        }

        if (TextUtils.isEmpty(paymentMethod)) {
            errorMsg += getString(R.string.msg_missing_payment_method) + "\n";
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), errorMsg, getString(R.string.text_confirm));
            return;
        }

        // With no views loaded, nothing happens after the field checks.
        if (ticketTypeViews != null) {
            int selectedSeatCount = getCurrentSelectedSeatCount();
            int selectedQuantity = 0;
            for (TicketTypeView ticketTypeView : ticketTypeViews) {
                selectedQuantity += ticketTypeView.getActualSelectedQuantity();
            }

            DLog.d("", "payment", "selectedSeatCount:" + selectedSeatCount + " selectedQuantity:" + selectedQuantity);

            // Example: 3 seats need exactly 3 tickets picked in total; 2 or 4 shows
            // msg_invalid_ticket with 3.
            if (selectedSeatCount == selectedQuantity) {
                int total = storeValueTotal;
                // storeValueTotal is the value last set by onQuantityChange, and the preference
                // must hold a numeric string or parseInt throws.
                if (Integer.parseInt(App.getPref().storeValueBalance().get()) >= total) {
                    // A promotion with a buy quantity takes the B1G1 check, and coupon limits are
                    // then not checked.
                    if (ticketPromotion != null && ticketPromotion.getBuyQuantity() != null) {
                        int atLeastBuyQuantity = Integer.parseInt(ticketPromotion.getBuyQuantity());
                        int selectedBuyQuantity = 0;
                        ArrayList<String> selectedTtIdList = new ArrayList<>();
                        // The allow list is a comma-separated list of ticket type identifiers.
                        String[] selectedTtIdArray = ticketPromotion.getB1g1AllowList().split(",");
                        String errorMsgUseDeliveryTypeCheckingFromApi = "";

                        for (String tt : selectedTtIdArray) {
                            selectedTtIdList.add(tt);
                        }

                        // An empty list leads to no dialog and no payment.
                        if (selectedTtIdList.size() > 0) {
                            for (TicketTypeView ticketTypeView : ticketTypeViews) {
                                for (String ttIdentifier : selectedTtIdList) {
                                    // Only allowed types with a positive quantity count toward the
                                    // buy quantity.
                                    if (ticketTypeView.getActualSelectedQuantity() > 0 && ttIdentifier.equals(ticketTypeView.getTicketType().getTtIdentifier())) {
                                        selectedBuyQuantity += ticketTypeView.getActualSelectedQuantity();
                                    }
                                    // Collects each allowed ticket type name once, joined by "/"
                                    // (for example "A/B"), so the error message can list them; the
                                    // duplicate test is a substring test on the joined text.
                                    if (ttIdentifier.equals(ticketTypeView.getTicketType().getTtIdentifier()) && !errorMsgUseDeliveryTypeCheckingFromApi.contains(ticketTypeView.getTicketType().getTicketTypeName())) {
                                        if (!TextUtils.isEmpty(errorMsgUseDeliveryTypeCheckingFromApi)) {
                                            errorMsgUseDeliveryTypeCheckingFromApi += "/";
                                        }
                                        errorMsgUseDeliveryTypeCheckingFromApi += ticketTypeView.getTicketType().getTicketTypeName();


                                    }
                                }
                            }

                            DLog.d("", "payment", "selectedBuyQuantity:" + selectedBuyQuantity + " atLeastBuyQuantity:" + atLeastBuyQuantity);

                            // Example: buy quantity "2" with one allowed ticket picked fails and
                            // shows the message; two or more pass.
                            if (selectedBuyQuantity >= atLeastBuyQuantity) {
                                DLog.d("", "payment", "goToConfirmationPage with B1G1!!!!!!!!!!!!!!!!!!");

                                submitPayment("creditcard");

                            } else { // put error message for B1G1 (selectedBuyQuantity < atLeastBuyQuantity)

                                // The placeholders are filled with the required count, the
                                // promotion name and the allowed type names.
                                errorMsgUseDeliveryTypeCheckingFromApi = getString(R.string.msg_invalid_ticket_promotion)
                                        .replace("{number}", ticketPromotion.getBuyQuantity())
                                        .replace("%@", ticketPromotion.getPtName())
                                        .replace("{type}", errorMsgUseDeliveryTypeCheckingFromApi);

                                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), errorMsgUseDeliveryTypeCheckingFromApi, getString(R.string.text_confirm));

                            }
                        }

                    } else {

                        // Without coupons the order goes straight to payment.
                        if (mCouponRelationList != null && !mCouponRelationList.isEmpty()) {
                            List<CouponRelationModel> list;
                            switch (mCouponRelationList.get(0).getCouponType()) {
                                case E_COUPON:
                                case COUPON_CODE:
                                    // Coupon codes and e-coupons block payment when any entry
                                    // covers more than one ticket and is not marked free.
                                    list = StreamSupport.stream(mCouponRelationList).filter(item -> item.getTicketQuantity() > 1 && !item.isFreeTicket())
                                            .collect(Collectors.toList());
                                    if (!list.isEmpty()) {
                                        DialogUtil.showMessageDialog(requireContext(), getString(R.string.coupon_insufficient_for_selected_seat)
                                                , getString(R.string.text_ok));
                                    } else {
                                        DLog.d("", "payment", "goToConfirmationPage without B1G1");
                                        submitPayment("creditcard");
                                    }
                                    break;
                                case PROMO_CODE:
                                    // A promo code blocks payment when its ticket quantity is
                                    // above either the per-transaction or the per-account limit.
                                    list = StreamSupport.stream(mCouponRelationList).filter(item -> item.getTicketQuantity() > item.getCouponModel().getLimitPerTran()
                                                    || item.getTicketQuantity() > item.getCouponModel().getLimitPerAcc())
                                            .collect(Collectors.toList());
                                    if (!list.isEmpty()) {
                                        DialogUtil.showMessageDialog(requireActivity(), getString(R.string.text_error_msg)
                                                , getString(R.string.coupon_exceed_trans_limit), getString(R.string.button_confirm));
                                    } else {
                                        DLog.d("", "payment", "goToConfirmationPage without B1G1");
                                        submitPayment("creditcard");
                                    }
                                    break;
                            }
                        } else {
                            DLog.d("", "payment", "goToConfirmationPage without B1G1");
                            submitPayment("creditcard");
                        }

                    }
                } else {
                    // Store value tickets cost more than the stored balance.
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_store_value_insufficient_purchase), getString(R.string.text_confirm));
                }
            } else {
                // The picked ticket count differs from the seat count.
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_invalid_ticket).replace("%@", "" + selectedSeatCount), getString(R.string.text_confirm));
            }
        }

    }

    /**
     * Pays through the "octopus" path. It repeats the seat-count, balance and coupon checks of
     * onClickNextButton, but has no email, payment method or B1G1 buy quantity check, and it adds
     * an order amount cap.
     */
    @Click(R.id.payWithOctopusBtn)
    protected void onClickPayWithOctopusBtn() {
        // TicketingManager can refuse this payment method, for example after its timeout limit,
        // and the user is told so before any check runs.
        if (!TicketingManager.getInstance().allowOctopusPayment()) {
            DialogUtil.showMessageDialog(getActivity(), getString(R.string.octopus_payment_title), getString(R.string.octopus_timeout_limit_reach), getString(R.string.text_ok));
            return;
        }

        if (ticketTypeViews != null) {

            // The cap is tested on the total price of every view, store value and other alike.
            int total = 0;
            for (TicketTypeView ticketTypeView : ticketTypeViews) {
                total += ticketTypeView.getActualSelectedTotalPrice();
            }

            // Example: totals of 1000 pass and 1001 is refused.
            if (total > 1000) { // if order amount > $1000
                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_exceed_octopus_amount), getString(R.string.text_ok));
            } else {
                // The same seat-count rule as onClickNextButton applies.
                int selectedSeatCount = getCurrentSelectedSeatCount();
                int selectedQuantity = 0;
                for (TicketTypeView ticketTypeView : ticketTypeViews) {
                    selectedQuantity += ticketTypeView.getActualSelectedQuantity();
                }

                DLog.d("", "payment", "selectedSeatCount:" + selectedSeatCount + " selectedQuantity:" + selectedQuantity);

                if (selectedSeatCount == selectedQuantity) {
                    // A local copy of the field with the same value.
                    int storeValueTotal = this.storeValueTotal;
                    // The stored balance must be a numeric string, as in onClickNextButton.
                    if (Integer.parseInt(App.getPref().storeValueBalance().get()) >= storeValueTotal) {

                        // The coupon checks are the same as in onClickNextButton; only the payment
                        // type passed on differs.
                        if (mCouponRelationList != null && !mCouponRelationList.isEmpty()) {
                            List<CouponRelationModel> list;
                            switch (mCouponRelationList.get(0).getCouponType()) {
                                case E_COUPON:
                                case COUPON_CODE:
                                    list = StreamSupport.stream(mCouponRelationList).filter(item -> item.getTicketQuantity() > 1 && !item.isFreeTicket())
                                            .collect(Collectors.toList());
                                    if (!list.isEmpty()) {
                                        DialogUtil.showMessageDialog(requireContext(), getString(R.string.coupon_insufficient_for_selected_seat)
                                                , getString(R.string.text_ok));
                                    } else {
                                        DLog.d("", "payment", "goToConfirmationPage without B1G1");
                                        submitPayment("octopus");
                                    }
                                    break;
                                case PROMO_CODE:
                                    list = StreamSupport.stream(mCouponRelationList).filter(item -> item.getTicketQuantity() > item.getCouponModel().getLimitPerTran()
                                                    || item.getTicketQuantity() > item.getCouponModel().getLimitPerAcc())
                                            .collect(Collectors.toList());
                                    if (!list.isEmpty()) {
                                        DialogUtil.showMessageDialog(requireActivity(), getString(R.string.text_error_msg)
                                                , getString(R.string.coupon_exceed_trans_limit), getString(R.string.button_confirm));
                                    } else {
                                        DLog.d("", "payment", "goToConfirmationPage without B1G1");
                                        submitPayment("octopus");
                                    }
                                    break;
                            }
                        } else {
                            // With no coupons there is nothing more to check before paying.
                            submitPayment("octopus");
                        }
                    } else {
                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_store_value_insufficient_purchase), getString(R.string.text_confirm));
                    }
                } else {
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), getString(R.string.msg_invalid_ticket).replace("%@", "" + selectedSeatCount), getString(R.string.text_confirm));
                }
            }
        }
    }

    /**
     * The "octopus" type is validated with PaymentValidateApi first, and ConfirmationActivity_
     * opens only on a successful response, with payWithOctopus(true). Any other type dismisses the
     * dialog and opens confirmation at once, with empty card fields, the chosen paymentMethod and
     * the typed email.
     */
    public void callPaymentValidateApi(int amount, int storeValueAmount, int fee, int normalFee, int storeValueFee, ArrayList<Integer> ttCodes, String inputPromotionCode, String paymentType) {
        PaymentValidateApi pvApi = new PaymentValidateApi(getActivity());
        // Matches the "octopus" literal that the payWithOctopusBtn handler passes through
        // submitPayment.
        if (paymentType == "octopus") {
            pvApi.load(orderId, "0", ttCodes, inputPromotionCode, paymentType,
                    new MyResponseListener<Object>() {
                        // A duplicated response neither dismisses the dialog nor opens
                        // confirmation.
                        @Override
                        public void duplicatedResponse(Object response, int additionalDataType) {
                        }

                        @Override
                        public void firstResponse(Object response) {
                            // The fragment may have been detached before validation returns.
                            if (!isAdded()) return;

                            dismissLoadingDialog();
                            DLog.d("", "PaymentValidateApi", "calling success");
                            // Every figure that submitPayment computed is passed on, together with
                            // the confirmed tickets and coupon list, so the confirmation screen
                            // works from the same numbers.
                            ConfirmationActivity_.intent(getActivity())
                                    .orderId(orderId)
                                    .seatPlanMovie(seatPlanMovie)
                                    .schedule(schedule)
                                    .selectedSeatList(selectedSeatList)
                                    .ticketPromotion(ticketPromotion)
                                    .amount(amount)
                                    .svAmount(storeValueAmount)
                                    .fee(fee)
                                    .normalFee(normalFee)
                                    .svFee(storeValueFee)
                                    .ttCodes(ttCodes)
                                    .ptCode(inputPromotionCode)
                                    .payWithOctopus(true)
                                    .promoCode(promoCode)
                                    .eCouponCode(selectedCoupon)
                                    .mCouponRelationList(mCouponRelationList)
                                    .confirmatedTicketList(confirmedTickets)
                                    .start();
                        }
                    }, new MyErrorListener(getActivity()) {
                        // On failure the dialog is dismissed and the server's own message is
                        // shown, except for the B1G1 case below.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                            if (!isAdded()) return;

                            dismissLoadingDialog();
                            DLog.d("", "PaymentValidateApi", "calling fail");

                            // An error without a RestfulAPIException gets a generic server error
                            // and a retry prompt.
                            RestfulAPIException ex = getRestfulAPIException(error);
                            if (ex != null) {
                                com.gd.pegasus.volley.Error error1 = ex.getError();
                                if (error1 != null) {
                                    error1.getCode();
                                    String errorMsg = error1.getMessage();

                                    // A server message mentioning B1G1 is replaced by
                                    // msg_invalid_credit_card_exist, filled with the promotion
                                    // name.
                                    if (errorMsg.contains("B1G1")) {
                                        errorMsg = getString(R.string.msg_invalid_credit_card_exist).replace("%@", ticketPromotion.getPtName());
                                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), errorMsg, getString(R.string.text_ok));
                                    } else {
                                        DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_error_msg), errorMsg, getString(R.string.text_ok));
                                    }
                                }
                            } else {
                                DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                            }
                        }
                    }, TAG);
        } else {
            // No server call is made on this path, so the dialog opened by submitPayment is closed
            // here.
            dismissLoadingDialog();
            ConfirmationActivity_.intent(getActivity())
                    .orderId(orderId)
                    .seatPlanMovie(seatPlanMovie)
                    .schedule(schedule)
                    .selectedSeatList(selectedSeatList)
                    .ticketPromotion(ticketPromotion)
                    .amount(amount)
                    .svAmount(storeValueAmount)
                    .fee(fee)
                    .svFee(storeValueFee)
                    .normalFee(normalFee)
                    .ttCodes(ttCodes)
                    .ptCode(inputPromotionCode)
                    .cardNo("")
                    .expiryDate("")
                    .securityCode("")
                    .paymentMethod(paymentMethod)
                    .email(EmailEditText.getText().toString())
                    .mCouponRelationList(mCouponRelationList)
                    .confirmatedTicketList(confirmedTickets)
                    .start();
        }
    }

    /**
     * Dismisses the loading dialog on any failure, but shows a retry dialog only when the error
     * carries no RestfulAPIException; an API error closes the dialog silently and leaves the
     * ticket list empty.
     */
    private MyErrorListener createTicketTypeErrorListener() {
        return new MyErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (!isAdded()) return;

                dismissLoadingDialog();
                DLog.d("", "TicketTypeListApi", "calling fail");

                // The API error's code and message are read but not shown.
                RestfulAPIException ex = getRestfulAPIException(error);
                if (ex != null) {
                    com.gd.pegasus.volley.Error error1 = ex.getError();
                    if (error1 != null) {
                        error1.getCode();
                        error1.getMessage();
                    }
                } else {
                    // A network-level failure, or one the API did not describe, prompts the user
                    // to try again.
                    DialogUtil.showMessageDialog(getActivity(), getString(R.string.text_server_error), getString(R.string.msg_please_try_again), getString(R.string.text_ok));
                }
            }
        };
    }

    /**
     * Each call returns a new listener bound to this fragment.
     */
    private MyResponseListener<TicketTypeListItem> createTicketTypeResponseListener() {
        return new TicketTypeListListener(this);
    }

    /**
     * Asks the server to release the seats held under seatTransId; both the success and the
     * failure are only logged.
     */
    public void callReleaseSeatApi(String seatTransId) {
        ReleaseSeatApi releaseSeatApi = new ReleaseSeatApi(getActivity());
        releaseSeatApi.load(seatTransId,
                new MyResponseListener<String>() {
                    @Override
                    public void duplicatedResponse(
                            String locations, int additionalDataType) {
                    }

                    // Nothing in the view changes on success.
                    @Override
                    public void firstResponse(String locations) {
                        if (!isAdded()) return;

                        DLog.d("", "ReleaseSeatApi", "calling success");
                    }
                }, new MyErrorListener(getActivity()) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        if (!isAdded()) return;

                        DLog.d("", "ReleaseSeatApi", "calling fail");
                    }
                }, TAG);

    }

}
