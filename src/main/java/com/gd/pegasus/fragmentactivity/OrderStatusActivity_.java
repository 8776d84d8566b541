/*
 * Starts and sets up the order-status screen on top of OrderStatusActivity. An IntentBuilder_
 * writes order, price and payment extras under the key constants, and injectExtras_ copies
 * whichever of them are present into the inherited fields. onCreate runs that copy and afterInject
 * before the superclass onCreate, then sets the order-status layout. Each setContentView fires
 * this activity's own notifier, whose callback runs afterViews and so builds the status fragment.
 * A class-keyed map holds beans for getBean and putBean.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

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
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderStatusActivity_
    extends OrderStatusActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys used both when writing extras in the builder and when reading them in injectExtras_.
     * Each value equals the field name, so both sides must change together.
     */
    public final static String FEE_EXTRA = "fee";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String PAY_WITH_OCTOPUS_EXTRA = "payWithOctopus";
    public final static String SCHEDULE_EXTRA = "schedule";
    public final static String TICKET_PROMOTION_EXTRA = "ticketPromotion";
    public final static String SELECTED_SEAT_LIST_EXTRA = "selectedSeatList";
    public final static String CARD_NO_EXTRA = "cardNo";
    public final static String M_COUPON_RELATION_LIST_EXTRA = "mCouponRelationList";
    public final static String AMOUNT_EXTRA = "amount";
    public final static String SV_AMOUNT_EXTRA = "svAmount";
    public final static String PAYMENT_METHOD_EXTRA = "paymentMethod";
    public final static String SV_FEE_EXTRA = "svFee";
    public final static String SEAT_PLAN_MOVIE_EXTRA = "seatPlanMovie";
    public final static String NORMAL_FEE_EXTRA = "normalFee";
    public final static String CONFIRMATED_TICKET_LIST_EXTRA = "confirmatedTicketList";
    /**
     * Fired by each setContentView overload; this activity is its only registered listener, added
     * in init.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class; putBean fills it and getBean reads it.
     */
    private final Map<Class<?> , Object> initializedBeans = new HashMap<Class<?> , Object>();

    /**
     * Null when nothing was put for the class; the unchecked cast defers any type error to the
     * caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) initializedBeans.get(beanClass));
    }

    /**
     * Extras come first because afterInject and, later, afterViews read the injected fields; the
     * listener is registered before any layout is set.
     */
    private void init(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * A field changes only when its key is present, so an intent missing some keys keeps earlier
     * values (0, false or null at first start). A null extras bundle is skipped entirely.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Written as a boolean by the payWithOctopus setter; any other stored type would not
            // match this getBoolean read.
            if (extras_.containsKey(PAY_WITH_OCTOPUS_EXTRA)) {
                payWithOctopus = extras_.getBoolean(PAY_WITH_OCTOPUS_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(SEAT_PLAN_MOVIE_EXTRA)) {
                seatPlanMovie = ((SeatPlanMovie) extras_.getSerializable(SEAT_PLAN_MOVIE_EXTRA));
            }
            if (extras_.containsKey(SCHEDULE_EXTRA)) {
                schedule = ((Schedule) extras_.getSerializable(SCHEDULE_EXTRA));
            }
            if (extras_.containsKey(SELECTED_SEAT_LIST_EXTRA)) {
                selectedSeatList = extras_.getStringArrayList(SELECTED_SEAT_LIST_EXTRA);
            }
            if (extras_.containsKey(TICKET_PROMOTION_EXTRA)) {
                ticketPromotion = ((TicketPromotion) extras_.getSerializable(TICKET_PROMOTION_EXTRA));
            }
            // The five int values (amount, fee, svAmount, svFee, normalFee) are read with getInt,
            // matching the int setters in IntentBuilder_.
            if (extras_.containsKey(AMOUNT_EXTRA)) {
                amount = extras_.getInt(AMOUNT_EXTRA);
            }
            if (extras_.containsKey(FEE_EXTRA)) {
                fee = extras_.getInt(FEE_EXTRA);
            }
            if (extras_.containsKey(SV_AMOUNT_EXTRA)) {
                svAmount = extras_.getInt(SV_AMOUNT_EXTRA);
            }
            if (extras_.containsKey(SV_FEE_EXTRA)) {
                svFee = extras_.getInt(SV_FEE_EXTRA);
            }
            if (extras_.containsKey(NORMAL_FEE_EXTRA)) {
                normalFee = extras_.getInt(NORMAL_FEE_EXTRA);
            }
            if (extras_.containsKey(CARD_NO_EXTRA)) {
                cardNo = extras_.getString(CARD_NO_EXTRA);
            }
            if (extras_.containsKey(PAYMENT_METHOD_EXTRA)) {
                paymentMethod = extras_.getString(PAYMENT_METHOD_EXTRA);
            }
            // Unchecked cast to a typed list; items are only type-checked when read.
            if (extras_.containsKey(CONFIRMATED_TICKET_LIST_EXTRA)) {
                confirmatedTicketList = ((ArrayList<ConfirmatedTicket> ) extras_.getSerializable(CONFIRMATED_TICKET_LIST_EXTRA));
            }
            if (extras_.containsKey(M_COUPON_RELATION_LIST_EXTRA)) {
                mCouponRelationList = ((ArrayList<CouponRelationModel> ) extras_.getSerializable(M_COUPON_RELATION_LIST_EXTRA));
            }
        }
    }

    /**
     * A replaced intent is re-injected at once. Only keys it carries overwrite fields, and
     * afterViews is not run again here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Order: own notifier in, inject extras and afterInject, superclass onCreate, old notifier
     * back, then set the layout, which triggers afterViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init, whose register call attaches to the current notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init(savedInstanceState);
        // Superclass setup runs with the extras already in the fields.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations by other code do not reach
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override below, which in turn builds and places the
        // status fragment.
        setContentView(R.layout.activity_order_status);
    }

    /**
     * Notifying after the superclass call guarantees views exist in afterViews; every extra
     * setContentView call repeats afterViews.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The unchecked cast lets callers receive any View subtype; a mismatch surfaces where the
     * result is used.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Reached only through the notifier after a setContentView call.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    /**
     * Launch entry from a Context; chain extra setters, then start.
     */
    public static OrderStatusActivity_ .IntentBuilder_ intent(Context context) {
        return new OrderStatusActivity_ .IntentBuilder_(context);
    }

    public static OrderStatusActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OrderStatusActivity_ .IntentBuilder_(supportFragment);
    }

    public static OrderStatusActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new OrderStatusActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Replaces any bean already stored for the same class.
     */
    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        initializedBeans.put(beanClass, bean);
    }

    /**
     * Chainable intent builder; each setter adds one extra under its key constant and returns this
     * builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderStatusActivity_ .IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragment_;
        private Fragment fragment1_;

        public IntentBuilder_(Context context) {
            super(context, OrderStatusActivity_.class);
        }

        /**
         * Takes the fragment's host activity as context, so the fragment must be attached at this
         * point.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderStatusActivity_.class);
            fragment1_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderStatusActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Tries the AndroidX fragment first, then the platform fragment, then an Activity context,
         * and falls back to a plain start.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Going through the fragment delivers the result to that fragment.
            if (fragment_!= null) {
                fragment_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment1_!= null) {
                    fragment1_ .startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // An Activity context keeps the request code, so the result returns to that
                    // activity.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity)(context));
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity there is no result delivery, and requestCode goes
                        // unused.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Lets callers chain follow-up actions on the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Uses the same constant that injectExtras_ reads; repeating a setter keeps only the last
         * value.
         */
        public OrderStatusActivity_ .IntentBuilder_ orderId(String orderId) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(ORDER_ID_EXTRA, orderId));
        }

        public OrderStatusActivity_ .IntentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(SEAT_PLAN_MOVIE_EXTRA, seatPlanMovie));
        }

        public OrderStatusActivity_ .IntentBuilder_ schedule(Schedule schedule) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(SCHEDULE_EXTRA, schedule));
        }

        public OrderStatusActivity_ .IntentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(SELECTED_SEAT_LIST_EXTRA, selectedSeatList));
        }

        public OrderStatusActivity_ .IntentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(TICKET_PROMOTION_EXTRA, ticketPromotion));
        }

        /**
         * Stored as an int extra; for example amount(120) is later read back by getInt as 120.
         */
        public OrderStatusActivity_ .IntentBuilder_ amount(int amount) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(AMOUNT_EXTRA, amount));
        }

        public OrderStatusActivity_ .IntentBuilder_ fee(int fee) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(FEE_EXTRA, fee));
        }

        public OrderStatusActivity_ .IntentBuilder_ svAmount(int svAmount) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(SV_AMOUNT_EXTRA, svAmount));
        }

        public OrderStatusActivity_ .IntentBuilder_ svFee(int svFee) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(SV_FEE_EXTRA, svFee));
        }

        public OrderStatusActivity_ .IntentBuilder_ normalFee(int normalFee) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(NORMAL_FEE_EXTRA, normalFee));
        }

        public OrderStatusActivity_ .IntentBuilder_ cardNo(String cardNo) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(CARD_NO_EXTRA, cardNo));
        }

        public OrderStatusActivity_ .IntentBuilder_ paymentMethod(String paymentMethod) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(PAYMENT_METHOD_EXTRA, paymentMethod));
        }

        /**
         * The list travels as a Serializable extra and is read back with getSerializable.
         */
        public OrderStatusActivity_ .IntentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(CONFIRMATED_TICKET_LIST_EXTRA, confirmatedTicketList));
        }

        public OrderStatusActivity_ .IntentBuilder_ payWithOctopus(boolean payWithOctopus) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(PAY_WITH_OCTOPUS_EXTRA, payWithOctopus));
        }

        public OrderStatusActivity_ .IntentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
            return ((OrderStatusActivity_ .IntentBuilder_) super.extra(M_COUPON_RELATION_LIST_EXTRA, mCouponRelationList));
        }

    }

}
