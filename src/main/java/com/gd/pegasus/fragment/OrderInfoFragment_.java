/*
 * Turns a fixed set of Bundle arguments into the fields of OrderInfoFragment and binds its
 * order-screen views and click handlers. A caller chains FragmentBuilder_ setters to fill the
 * Bundle under the *_ARG keys and calls build(). On creation, injectArguments copies each present
 * key back into the matching inherited field before the base onCreate runs. Once the view exists,
 * onViewCreated triggers onViewChanged, which looks up every view through contentView, attaches
 * five click listeners and then calls afterViews. onDestroyView drops all view references so they
 * are looked up again the next time a view is created.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.TouchyWebView;
import com.gd.pegasus.custom.model.CouponRelationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderInfoFragment_
    extends OrderInfoFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by FragmentBuilder_ and injectArguments: a value stored by a builder
     * setter is read back only under the same constant, so renaming one key string breaks that
     * field's hand-over without any compile error.
     */
    public final static String ORDER_ID_ARG = "orderId";
    public final static String SEAT_PLAN_MOVIE_ARG = "seatPlanMovie";
    public final static String SCHEDULE_ARG = "schedule";
    public final static String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
    public final static String TICKET_PROMOTION_ARG = "ticketPromotion";
    public final static String SELECTED_REGULAR_SEAT_ARG = "selectedRegularSeat";
    public final static String SELECTED_WHEELCHAIR_ARG = "selectedWheelchair";
    public final static String SELECTED_COUPON_ARG = "selectedCoupon";
    public final static String PROMO_CODE_ARG = "promoCode";
    public final static String PROMO_CODE_CAMPAIGN_ID_ARG = "promoCodeCampaignId";
    public final static String SELECTED_COUPON_NAMES_ARG = "selectedCouponNames";
    public final static String COUPON_CODE_LIST_STRING_ARG = "couponCodeListString";
    public final static String COUPON_CODE_LIST_CAMPAIGN_IDS_ARG = "couponCodeListCampaignIds";
    public final static String SELECTED_COUPON_IDS_ARG = "selectedCouponIds";
    public final static String M_COUPON_RELATION_LIST_ARG = "mCouponRelationList";
    /**
     * Notifier owned by this fragment; onCreate swaps it in so the listener registration in init_
     * lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Beans stored per class through putBean and read back by getBean; one entry per class key.
     */
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object> ();
    /**
     * Root view returned from onCreateView; internalFindViewById searches only under it, so it
     * must be set before onViewChanged runs and is null outside the view's lifetime.
     */
    private View contentView;

    // Registers this fragment for view callbacks, then reads the arguments
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
    }

    /**
     * Only keys present in the Bundle overwrite fields, so any key never set on the builder leaves
     * its field at the value the base class gives it. For example,
     * builder().orderId("A1").selectedRegularSeat(2).build() sets orderId to "A1" and
     * selectedRegularSeat to 2 and touches nothing else. With no arguments at all, nothing is
     * assigned.
     */
    private void injectArguments() {
        Bundle args_ = this.getArguments();
        if (args_ != null) {
            // containsKey is checked first because getInt would return 0 for a missing key, which
            // could not be told apart from a real count of zero.
            if (args_.containsKey(ORDER_ID_ARG)) {
                orderId = args_.getString(ORDER_ID_ARG);
            }
            if (args_.containsKey(SEAT_PLAN_MOVIE_ARG)) {
                // The Serializable value is cast to the field's type; a value of another type
                // stored under this key would throw ClassCastException here.
                seatPlanMovie = ((SeatPlanMovie) args_.getSerializable(SEAT_PLAN_MOVIE_ARG));
            }
            if (args_.containsKey(SCHEDULE_ARG)) {
                schedule = ((Schedule) args_.getSerializable(SCHEDULE_ARG));
            }
            if (args_.containsKey(SELECTED_SEAT_LIST_ARG)) {
                selectedSeatList = args_.getStringArrayList(SELECTED_SEAT_LIST_ARG);
            }
            if (args_.containsKey(TICKET_PROMOTION_ARG)) {
                ticketPromotion = ((TicketPromotion) args_.getSerializable(TICKET_PROMOTION_ARG));
            }
            if (args_.containsKey(SELECTED_REGULAR_SEAT_ARG)) {
                selectedRegularSeat = args_.getInt(SELECTED_REGULAR_SEAT_ARG);
            }
            if (args_.containsKey(SELECTED_WHEELCHAIR_ARG)) {
                selectedWheelchair = args_.getInt(SELECTED_WHEELCHAIR_ARG);
            }
            if (args_.containsKey(SELECTED_COUPON_ARG)) {
                selectedCoupon = args_.getString(SELECTED_COUPON_ARG);
            }
            if (args_.containsKey(PROMO_CODE_ARG)) {
                promoCode = args_.getString(PROMO_CODE_ARG);
            }
            if (args_.containsKey(PROMO_CODE_CAMPAIGN_ID_ARG)) {
                promoCodeCampaignId = args_.getString(PROMO_CODE_CAMPAIGN_ID_ARG);
            }
            if (args_.containsKey(SELECTED_COUPON_NAMES_ARG)) {
                selectedCouponNames = args_.getString(SELECTED_COUPON_NAMES_ARG);
            }
            if (args_.containsKey(COUPON_CODE_LIST_STRING_ARG)) {
                couponCodeListString = args_.getString(COUPON_CODE_LIST_STRING_ARG);
            }
            if (args_.containsKey(COUPON_CODE_LIST_CAMPAIGN_IDS_ARG)) {
                couponCodeListCampaignIds = args_.getString(COUPON_CODE_LIST_CAMPAIGN_IDS_ARG);
            }
            if (args_.containsKey(SELECTED_COUPON_IDS_ARG)) {
                selectedCouponIds = args_.getString(SELECTED_COUPON_IDS_ARG);
            }
            if (args_.containsKey(M_COUPON_RELATION_LIST_ARG)) {
                // Unchecked cast: only the outer type is checked at runtime, so list elements that
                // are not CouponRelationModel fail later, where they are used.
                mCouponRelationList = ((ArrayList<CouponRelationModel> ) args_.getSerializable(M_COUPON_RELATION_LIST_ARG));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return((T) beans.get(clazz));
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        return(T)((contentView == null)?null:contentView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // OnViewChangedNotifier.registerOnViewChangedListener registers with whichever notifier is
        // current, so this fragment's notifier is installed first and the previous one restored
        // afterwards. That keeps other components' registrations from mixing with this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init_ runs before super.onCreate so the argument fields are already filled when the base
        // class's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; the layout is inflated only when it returns
        // null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            contentView = inflater.inflate(R.layout.fragment_order_info, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Each view field is cleared so the fragment does not keep the destroyed view hierarchy
        // alive while it sits on the back stack. A new view gets fresh references from
        // onViewChanged.
        super.onDestroyView();
        contentView = null;
        ticketTypeLinearLayout = null;
        movieNameTextView = null;
        movieLanguageTextView = null;
        categoryImageView = null;
        durationTextView = null;
        cinemaTextView = null;
        houseTextView = null;
        showTimeTextView = null;
        midNightShowTimeTextView = null;
        seatTextView = null;
        EmailEditText = null;
        buttonVisa = null;
        buttonMaster = null;
        buttonUnipay = null;
        perServiceChargerTopTextView = null;
        perServiceChargerBottomTextView = null;
        payWithOctopusWrapper = null;
        payWithOctopusBtn = null;
        payWithCreditCardWrapper = null;
        orPayWithCCLabel = null;
        newsTextView = null;
        remindsForVictoriaHouseTextView = null;
        fnbRemarksTextView = null;
        fnbRemarksWebView = null;
        nextButton = null;
        eCouponTextView = null;
        eCouponLinearLayout = null;
        promoCodeTextView = null;
        promoCodeLinearLayout = null;
        couponCodeTextView = null;
        couponCodeLinearLayout = null;
        ccWalletLinearLayout = null;
        ccWalletImageView = null;
        ccWalletBalanceTextView = null;
        ccWalletServiceChargeTv = null;
        ccOctopusServiceChargeTv = null;
        ccWalletTotalTv = null;
        ccOctopusTotalTv = null;
        orderPaymentMethod = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ticketTypeLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ticketTypeLinearLayout);
        movieNameTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.movieNameTextView);
        movieLanguageTextView = (MovieLanguageTextView) hasViews.internalFindViewById(R.id.movieLanguageTextView);
        categoryImageView = (ImageView) hasViews.internalFindViewById(R.id.categoryImageView);
        durationTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.durationTextView);
        cinemaTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.cinemaTextView);
        houseTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.houseTextView);
        showTimeTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.showTimeTextView);
        midNightShowTimeTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.midNightShowTimeTextView);
        seatTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.seatTextView);
        EmailEditText = (ThemeEditText) hasViews.internalFindViewById(R.id.EmailEditText);
        buttonVisa = (ImageView) hasViews.internalFindViewById(R.id.button_visa);
        buttonMaster = (ImageView) hasViews.internalFindViewById(R.id.button_master);
        buttonUnipay = (ImageView) hasViews.internalFindViewById(R.id.button_unipay);
        perServiceChargerTopTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.perServiceChargerTopTextView);
        perServiceChargerBottomTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.perServiceChargerBottomTextView);
        payWithOctopusWrapper = (RelativeLayout) hasViews.internalFindViewById(R.id.payWithOctopusWrapper);
        payWithOctopusBtn = (RelativeLayout) hasViews.internalFindViewById(R.id.payWithOctopusBtn);
        payWithCreditCardWrapper = (RelativeLayout) hasViews.internalFindViewById(R.id.payWithCreditCardWrapper);
        orPayWithCCLabel = (ThemeTextView) hasViews.internalFindViewById(R.id.orPayWithCCLabel);
        newsTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.newsTextView);
        remindsForVictoriaHouseTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.remindsForVictoriaHouseTextView);
        fnbRemarksTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.fnbRemarksTextView);
        fnbRemarksWebView = (TouchyWebView) hasViews.internalFindViewById(R.id.fnbRemarksWebView);
        nextButton = (ThemeButton) hasViews.internalFindViewById(R.id.nextButton);
        eCouponTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.eCouponTextView);
        eCouponLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.eCouponLinearLayout);
        promoCodeTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.promoCodeTextView);
        promoCodeLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.promoCodeLinearLayout);
        couponCodeTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.couponCodeTextView);
        couponCodeLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.couponCodeLinearLayout);
        ccWalletLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ccWalletLinearLayout);
        ccWalletImageView = (ImageView) hasViews.internalFindViewById(R.id.ccWalletImageView);
        ccWalletBalanceTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.ccWalletBalanceTextView);
        // The field names and the layout ids differ for these four service-charge and total views,
        // so a rename must keep the id on the right side.
        ccWalletServiceChargeTv = (ThemeTextView) hasViews.internalFindViewById(R.id.serviceChargeCCWalletTv);
        ccOctopusServiceChargeTv = (ThemeTextView) hasViews.internalFindViewById(R.id.serviceChargeCCOctopusTv);
        ccWalletTotalTv = (ThemeTextView) hasViews.internalFindViewById(R.id.totalCCWalletTv);
        ccOctopusTotalTv = (ThemeTextView)hasViews.internalFindViewById(R.id.totalCCOctopusTv);
        orderPaymentMethod = (LinearLayout) hasViews.internalFindViewById(R.id.orderPaymentMethodLinearLayout);
        // A listener is attached only when the view exists, so a layout without this id leaves the
        // field null instead of crashing. The same guard covers each button below.
        if (payWithOctopusBtn!= null) {
            payWithOctopusBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderInfoFragment_.this.onClickPayWithOctopusBtn();
                }

            }
            );
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderInfoFragment_.this.onClickNextButton();
                }

            }
            );
        }
        if (buttonVisa!= null) {
            buttonVisa.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderInfoFragment_.this.onClickButtonVisa();
                }

            }
            );
        }
        if (buttonMaster!= null) {
            buttonMaster.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderInfoFragment_.this.onClickButtonMaster();
                }

            }
            );
        }
        if (buttonUnipay!= null) {
            buttonUnipay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The UnionPay image button routes to onClickButtonUnion.
                    OrderInfoFragment_.this.onClickButtonUnion();
                }

            }
            );
        }
        // afterViews runs last, after all view fields are set and listeners attached, so it can
        // use any of them.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment; it has to come after super.onViewCreated and after
        // onCreateView has stored contentView.
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Starting point for creating the fragment with arguments; each call returns a builder with
     * its own args Bundle.
     */
    public static OrderInfoFragment_.FragmentBuilder_ builder() {
        return new OrderInfoFragment_.FragmentBuilder_();
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        // Replaces any bean already stored for the same class.
        beans.put(clazz, bean);
    }

    /**
     * Fluent builder over the args Bundle held by FragmentBuilder. Each setter stores one value
     * under its *_ARG key and returns the builder so calls can be chained in any order. Setting
     * the same key twice keeps the last value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<OrderInfoFragment_.FragmentBuilder_ , OrderInfoFragment>
    {


        @Override
        public OrderInfoFragment build() {
            OrderInfoFragment_ fragment_ = new OrderInfoFragment_();
            // The arguments are attached before the fragment is added, so they are in place when
            // onCreate reads them through injectArguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public OrderInfoFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            args.putSerializable(SEAT_PLAN_MOVIE_ARG, seatPlanMovie);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ schedule(Schedule schedule) {
            args.putSerializable(SCHEDULE_ARG, schedule);
            return this;
        }

        /**
         * Stored with putStringArrayList to match getStringArrayList in injectArguments; the two
         * must stay paired.
         */
        public OrderInfoFragment_.FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            args.putStringArrayList(SELECTED_SEAT_LIST_ARG, selectedSeatList);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            args.putSerializable(TICKET_PROMOTION_ARG, ticketPromotion);
            return this;
        }

        /**
         * Stored as an int, matching getInt in injectArguments.
         */
        public OrderInfoFragment_.FragmentBuilder_ selectedRegularSeat(int selectedRegularSeat) {
            args.putInt(SELECTED_REGULAR_SEAT_ARG, selectedRegularSeat);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ selectedWheelchair(int selectedWheelchair) {
            args.putInt(SELECTED_WHEELCHAIR_ARG, selectedWheelchair);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ selectedCoupon(String selectedCoupon) {
            args.putString(SELECTED_COUPON_ARG, selectedCoupon);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ promoCode(String promoCode) {
            args.putString(PROMO_CODE_ARG, promoCode);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ promoCodeCampaignId(String promoCodeCampaignId) {
            args.putString(PROMO_CODE_CAMPAIGN_ID_ARG, promoCodeCampaignId);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ selectedCouponNames(String selectedCouponNames) {
            args.putString(SELECTED_COUPON_NAMES_ARG, selectedCouponNames);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ couponCodeListString(String couponCodeListString) {
            args.putString(COUPON_CODE_LIST_STRING_ARG, couponCodeListString);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ couponCodeListCampaignIds(String couponCodeListCampaignIds) {
            args.putString(COUPON_CODE_LIST_CAMPAIGN_IDS_ARG, couponCodeListCampaignIds);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ selectedCouponIds(String selectedCouponIds) {
            args.putString(SELECTED_COUPON_IDS_ARG, selectedCouponIds);
            return this;
        }

        public OrderInfoFragment_.FragmentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
            // The list is stored as a Serializable, so CouponRelationModel instances must
            // serialize when the fragment's state is saved.
            args.putSerializable(M_COUPON_RELATION_LIST_ARG, mCouponRelationList);
            return this;
        }

    }

}
