/*
 * Extends OrderStatusFragment with the code that fills its fields. A nested builder stores order,
 * movie, seat, price and payment values in an argument Bundle under the key constants, and
 * onCreate reads them back into the inherited fields. Once the view exists, onViewChanged looks up
 * each widget by resource id, wires the finish button to onClickNextButton and then calls
 * afterViews. The fragment lifecycle fixes the order: onCreate registers this object with its own
 * notifier, onCreateView inflates or accepts the content view, onViewCreated fires the notifier,
 * and onDestroyView drops every widget reference.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.model.CouponRelationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderStatusFragment_
    extends OrderStatusFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder's setters and loadArguments_; a key renamed on only one
     * side means that value is never read back, and the field keeps whatever it held before.
     */
    public final static String ORDER_ID_ARG = "orderId";
    public final static String SEAT_PLAN_MOVIE_ARG = "seatPlanMovie";
    public final static String SCHEDULE_ARG = "schedule";
    public final static String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
    public final static String TICKET_PROMOTION_ARG = "ticketPromotion";
    public final static String AMOUNT_ARG = "amount";
    public final static String FEE_ARG = "fee";
    public final static String SV_AMOUNT_ARG = "svAmount";
    public final static String SV_FEE_ARG = "svFee";
    public final static String NORMAL_FEE_ARG = "normalFee";
    public final static String PAY_WITH_OCTOPUS_ARG = "payWithOctopus";
    public final static String CARD_NO_ARG = "cardNo";
    public final static String CONFIRMATED_TICKET_LIST_ARG = "confirmatedTicketList";
    public final static String PAYMENT_METHOD_ARG = "paymentMethod";
    public final static String M_COUPON_RELATION_LIST_ARG = "mCouponRelationList";
    /**
     * Notifier owned by this fragment; onCreate makes it the current notifier while init_ runs so
     * the registration there lands on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds objects stored with putBean, one per class; a second put for the same class replaces
     * the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view kept from onCreateView until onDestroyView; it is null outside that window, and
     * internalFindViewById then returns null.
     */
    private View contentView_;

    public OrderStatusFragment_() {
    }

    /**
     * Starting point for creating an instance: chain the argument setters and finish with build().
     */
    public static OrderStatusFragment_.FragmentBuilder_ builder() {
        return new OrderStatusFragment_.FragmentBuilder_();
    }

    /**
     * Runs inside onCreate while viewChangedNotifier_ is the current notifier, so
     * registerOnViewChangedListener attaches this fragment to that notifier rather than to
     * whichever one was active before. The fields are filled from the arguments before
     * super.onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments_();
    }

    /**
     * Copies each argument into its inherited field only when its key is present, so a key the
     * builder never set leaves the field at its prior value instead of overwriting it with a
     * Bundle default such as 0 or false; with no arguments at all nothing changes. Serializable
     * values are cast back to their declared types.
     */
    private void loadArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ORDER_ID_ARG)) {
                orderId = args_.getString(ORDER_ID_ARG);
            }
            if (args_.containsKey(SEAT_PLAN_MOVIE_ARG)) {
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
            if (args_.containsKey(AMOUNT_ARG)) {
                amount = args_.getInt(AMOUNT_ARG);
            }
            if (args_.containsKey(FEE_ARG)) {
                fee = args_.getInt(FEE_ARG);
            }
            if (args_.containsKey(SV_AMOUNT_ARG)) {
                svAmount = args_.getInt(SV_AMOUNT_ARG);
            }
            if (args_.containsKey(SV_FEE_ARG)) {
                svFee = args_.getInt(SV_FEE_ARG);
            }
            if (args_.containsKey(NORMAL_FEE_ARG)) {
                normalFee = args_.getInt(NORMAL_FEE_ARG);
            }
            if (args_.containsKey(PAY_WITH_OCTOPUS_ARG)) {
                payWithOctopus = args_.getBoolean(PAY_WITH_OCTOPUS_ARG);
            }
            if (args_.containsKey(CARD_NO_ARG)) {
                cardNo = args_.getString(CARD_NO_ARG);
            }
            if (args_.containsKey(PAYMENT_METHOD_ARG)) {
                paymentMethod = args_.getString(PAYMENT_METHOD_ARG);
            }
            if (args_.containsKey(CONFIRMATED_TICKET_LIST_ARG)) {
                confirmatedTicketList = ((ArrayList<ConfirmatedTicket> ) args_.getSerializable(CONFIRMATED_TICKET_LIST_ARG));
            }
            if (args_.containsKey(M_COUPON_RELATION_LIST_ARG)) {
                mCouponRelationList = ((ArrayList<CouponRelationModel> ) args_.getSerializable(M_COUPON_RELATION_LIST_ARG));
            }
        }
    }

    /**
     * Returns the object stored for exactly this class, or null when putBean was never called with
     * it.
     */
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    /**
     * Lookup used by onViewChanged through the HasViews interface; it searches only the current
     * content view.
     */
    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T)contentView_.findViewById(id));
    }

    /**
     * Makes this fragment's notifier current around init_ and super.onCreate, then restores the
     * previous one, so an outer setup that shares the static notifier slot keeps its own notifier
     * afterwards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A view returned by the superclass is used as is; only when it returns null is
     * fragment_order_status inflated, with attachToRoot false because the fragment framework adds
     * the returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_order_status, container, false);
        }
        return contentView_;
    }

    /**
     * Clears the content view and each bound widget after the superclass teardown so the fragment,
     * which can outlive its view, holds no references into the discarded hierarchy; onViewChanged
     * binds fresh ones when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        ticketLinearLayout = null;
        movieNameTextView = null;
        movieLanguageTextView = null;
        categoryImageView = null;
        durationTextView = null;
        cinemaTextView = null;
        houseTextView = null;
        showTimeTextView = null;
        midNightShowTimeTextView = null;
        seatTextView = null;
        creditCardTextView = null;
        creditCardImageView = null;
        orderIdTextView = null;
        finishButton = null;
        quickCollectLinearLayout = null;
        quickCollectTextView = null;
        quickCollectImageLayout = null;
        cardTypeLabel = null;
        eCouponTextView = null;
        eCouponLinearLayout = null;
        promoCodeTextView = null;
        promoCodeLinearLayout = null;
        couponCodeTextView = null;
        couponCodeLinearLayout = null;
        svBalanceLinearLayout = null;
        svBalanceTextView = null;
        ccWalletImageView = null;
        totalCCWalletTv = null;
        serviceChargeCCWalletTv = null;
        totalCCOctopusTv = null;
        serviceChargeCCOctopusTv = null;
        entranceQRText = null;
        entranceQRImage = null;
    }

    /**
     * Binds each widget field from the content view; an id absent from the layout leaves that
     * field null. svBalanceTextView is the one field read from an id with a different name,
     * storeValueBalanceTextView. afterViews runs last, so it sees every field already looked up.
     */
    public void onViewChanged(HasViews hasViews) {
        ticketLinearLayout = hasViews.internalFindViewById(R.id.ticketLinearLayout);
        movieNameTextView = hasViews.internalFindViewById(R.id.movieNameTextView);
        movieLanguageTextView = hasViews.internalFindViewById(R.id.movieLanguageTextView);
        categoryImageView = hasViews.internalFindViewById(R.id.categoryImageView);
        durationTextView = hasViews.internalFindViewById(R.id.durationTextView);
        cinemaTextView = hasViews.internalFindViewById(R.id.cinemaTextView);
        houseTextView = hasViews.internalFindViewById(R.id.houseTextView);
        showTimeTextView = hasViews.internalFindViewById(R.id.showTimeTextView);
        midNightShowTimeTextView = hasViews.internalFindViewById(R.id.midNightShowTimeTextView);
        seatTextView = hasViews.internalFindViewById(R.id.seatTextView);
        creditCardTextView = hasViews.internalFindViewById(R.id.creditCardTextView);
        creditCardImageView = hasViews.internalFindViewById(R.id.creditCardImageView);
        orderIdTextView = hasViews.internalFindViewById(R.id.orderIdTextView);
        finishButton = hasViews.internalFindViewById(R.id.finishButton);
        quickCollectLinearLayout = hasViews.internalFindViewById(R.id.quickCollectLinearLayout);
        quickCollectTextView = hasViews.internalFindViewById(R.id.quickCollectTextView);
        quickCollectImageLayout = hasViews.internalFindViewById(R.id.quickCollectImageLayout);
        cardTypeLabel = hasViews.internalFindViewById(R.id.cardTypeLabel);
        eCouponTextView = hasViews.internalFindViewById(R.id.eCouponTextView);
        eCouponLinearLayout = hasViews.internalFindViewById(R.id.eCouponLinearLayout);
        promoCodeTextView = hasViews.internalFindViewById(R.id.promoCodeTextView);
        promoCodeLinearLayout = hasViews.internalFindViewById(R.id.promoCodeLinearLayout);
        couponCodeTextView = hasViews.internalFindViewById(R.id.couponCodeTextView);
        couponCodeLinearLayout = hasViews.internalFindViewById(R.id.couponCodeLinearLayout);
        svBalanceLinearLayout = hasViews.internalFindViewById(R.id.svBalanceLinearLayout);
        svBalanceTextView = hasViews.internalFindViewById(R.id.storeValueBalanceTextView);
        ccWalletImageView = hasViews.internalFindViewById(R.id.ccWalletImageView);
        totalCCWalletTv = hasViews.internalFindViewById(R.id.totalCCWalletTv);
        serviceChargeCCWalletTv = hasViews.internalFindViewById(R.id.serviceChargeCCWalletTv);
        totalCCOctopusTv = hasViews.internalFindViewById(R.id.totalCCOctopusTv);
        serviceChargeCCOctopusTv = hasViews.internalFindViewById(R.id.serviceChargeCCOctopusTv);
        entranceQRText = hasViews.internalFindViewById(R.id.entranceQRText);
        entranceQRImage = hasViews.internalFindViewById(R.id.entranceQRImage);
        // The click listener is attached only when the layout has a finish button; without the
        // null check a missing button would throw a NullPointerException here.
        if (finishButton!= null) {
            finishButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onClickNextButton();
                }
            });
        }
        afterViews();
    }

    /**
     * Firing the notifier after the superclass call runs onViewChanged with this fragment as the
     * HasViews source, so widget binding happens once the view from onCreateView is in place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * Collects arguments into the inherited args Bundle; each setter returns the builder for
     * chaining and overwrites any earlier value for the same key.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<OrderStatusFragment_ .FragmentBuilder_, OrderStatusFragment>
    {


        /**
         * Creates the concrete subclass, so the argument loading and view binding above take
         * effect, and hands it the collected Bundle; the declared return type is the parent class.
         */
        @Override
        public OrderStatusFragment build() {
            OrderStatusFragment_ fragment_ = new OrderStatusFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public OrderStatusFragment_ .FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            args.putSerializable(SEAT_PLAN_MOVIE_ARG, seatPlanMovie);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ schedule(Schedule schedule) {
            args.putSerializable(SCHEDULE_ARG, schedule);
            return this;
        }

        /**
         * Stored as a string list so that loadArguments_ can read it back with getStringArrayList.
         */
        public OrderStatusFragment_ .FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            args.putStringArrayList(SELECTED_SEAT_LIST_ARG, selectedSeatList);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            args.putSerializable(TICKET_PROMOTION_ARG, ticketPromotion);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ amount(int amount) {
            args.putInt(AMOUNT_ARG, amount);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ fee(int fee) {
            args.putInt(FEE_ARG, fee);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ svAmount(int svAmount) {
            args.putInt(SV_AMOUNT_ARG, svAmount);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ svFee(int svFee) {
            args.putInt(SV_FEE_ARG, svFee);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ normalFee(int normalFee) {
            args.putInt(NORMAL_FEE_ARG, normalFee);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ payWithOctopus(boolean payWithOctopus) {
            args.putBoolean(PAY_WITH_OCTOPUS_ARG, payWithOctopus);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ cardNo(String cardNo) {
            args.putString(CARD_NO_ARG, cardNo);
            return this;
        }

        /**
         * List arguments go in through putSerializable and are cast back to ArrayList when loaded.
         */
        public OrderStatusFragment_ .FragmentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
            args.putSerializable(CONFIRMATED_TICKET_LIST_ARG, confirmatedTicketList);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ paymentMethod(String paymentMethod) {
            args.putString(PAYMENT_METHOD_ARG, paymentMethod);
            return this;
        }

        public OrderStatusFragment_ .FragmentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
            args.putSerializable(M_COUPON_RELATION_LIST_ARG, mCouponRelationList);
            return this;
        }

    }

}
