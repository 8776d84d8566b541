/*
 * Subclass of PaymentWebViewActivity that copies intent extras into the inherited @Extra fields,
 * runs afterInject and afterViews in order, and offers a fluent IntentBuilder_ that writes those
 * same extras. In onCreate, injectExtras_ fills the fields and afterInject runs before the base
 * onCreate. Setting the layout then triggers onViewChanged, which calls afterViews to build the
 * payment fragment from the fields. The *_EXTRA constants are the shared keys: builder setters
 * write under them and injectExtras_ reads under them. setIntent re-reads extras into the fields.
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
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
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

public final class PaymentWebViewActivity_ extends PaymentWebViewActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Key strings equal the field names they fill. Intents built elsewhere with a literal string
     * only reach a field while that string matches the constant; the builder and the reader here
     * stay in step because both use the constant.
     */
    public final static String IS_ORDERING_TICKET_EXTRA = "isOrderingTicket";
    public final static String IS_STORE_VALUE_TOP_UP_EXTRA = "isStoreValueTopUp";
    public final static String IS_RENEW_VIP_EXTRA = "isRenewVIP";
    public final static String TICKET_PROMOTION_EXTRA = "ticketPromotion";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String STORE_VALUE_TOP_UP_AMOUNT_EXTRA = "storeValueTopUpAmount";
    public final static String M_COUPON_RELATION_LIST_EXTRA = "mCouponRelationList";
    public final static String SEAT_PLAN_MOVIE_EXTRA = "seatPlanMovie";
    public final static String SCHEDULE_EXTRA = "schedule";
    public final static String FEE_EXTRA = "fee";
    public final static String SV_FEE_EXTRA = "svFee";
    public final static String OCTO_PAYMENT_ITEM_EXTRA = "octoPaymentItem";
    public final static String NORMAL_FEE_EXTRA = "normalFee";
    public final static String AMOUNT_EXTRA = "amount";
    public final static String SV_AMOUNT_EXTRA = "svAmount";
    public final static String PAYMENT_METHOD_EXTRA = "paymentMethod";
    public final static String URL_EXTRA = "url";
    public final static String SELECTED_SEAT_LIST_EXTRA = "selectedSeatList";
    public final static String CONFIRMATED_TICKET_LIST_EXTRA = "confirmatedTicketList";
    public final static String TITLE_EXTRA = "title";
    /**
     * Per-instance notifier. onCreate makes it the current one so this activity registers on it,
     * and each setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean holder keyed by class, so it keeps one bean per class; a second putBean for the same
     * class replaces the first.
     */
    private final Map<Class<?>, Object> BeansHolder = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, kept so it can be restored once
        // super.onCreate is done and listeners registered elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the fields are filled and afterInject's action bar setup
        // has run before the base class's onCreate code.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged and thus afterViews, after extras and
        // afterInject; by then each field read by afterViews holds its injected value.
        setContentView(R.layout.activity_payment_webview);
    }

    @Override public <T> T getBean(Class<T> classItem) {
        // Unchecked cast; a class never passed to putBean yields null.
        return (T) BeansHolder.get(classItem);
    }

    @Override public <T> void putBean(Class<T> classItem, T bean) {
        BeansHolder.put(classItem, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first so afterInject and every later step see the injected values.
        injectExtras_();
        // Registers on the notifier made current in onCreate; without this, setContentView's
        // notification would not reach onViewChanged and afterViews would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    private void injectExtras_() {
        // A launch with no extras gives a null bundle, and every field keeps its default of null,
        // false or 0.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is assigned only when its key is present, so an absent key never clears a
            // value set by an earlier injection, for example one made before setIntent.
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(URL_EXTRA)) {
                url = extras_.getString(URL_EXTRA);
            }
            if (extras_.containsKey(IS_ORDERING_TICKET_EXTRA)) {
                isOrderingTicket = extras_.getBoolean(IS_ORDERING_TICKET_EXTRA);
            }
            if (extras_.containsKey(IS_STORE_VALUE_TOP_UP_EXTRA)) {
                isStoreValueTopUp = extras_.getBoolean(IS_STORE_VALUE_TOP_UP_EXTRA);
            }
            if (extras_.containsKey(IS_RENEW_VIP_EXTRA)) {
                isRenewVIP = extras_.getBoolean(IS_RENEW_VIP_EXTRA);
            }
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(SEAT_PLAN_MOVIE_EXTRA)) {
                // The getSerializable result is cast to the field type; a value of another type
                // under this key throws ClassCastException here.
                seatPlanMovie = (SeatPlanMovie) extras_.getSerializable(SEAT_PLAN_MOVIE_EXTRA);
            }
            if (extras_.containsKey(SCHEDULE_EXTRA)) {
                schedule = (Schedule) extras_.getSerializable(SCHEDULE_EXTRA);
            }
            if (extras_.containsKey(SELECTED_SEAT_LIST_EXTRA)) {
                // Read as a string list, matching the ArrayList<String> the builder's
                // selectedSeatList setter takes.
                selectedSeatList = extras_.getStringArrayList(SELECTED_SEAT_LIST_EXTRA);
            }
            if (extras_.containsKey(TICKET_PROMOTION_EXTRA)) {
                ticketPromotion = (TicketPromotion) extras_.getSerializable(TICKET_PROMOTION_EXTRA);
            }
            if (extras_.containsKey(AMOUNT_EXTRA)) {
                amount = extras_.getInt(AMOUNT_EXTRA);
            }
            if (extras_.containsKey(SV_AMOUNT_EXTRA)) {
                svAmount = extras_.getInt(SV_AMOUNT_EXTRA);
            }
            if (extras_.containsKey(STORE_VALUE_TOP_UP_AMOUNT_EXTRA)) {
                storeValueTopUpAmount = extras_.getString(STORE_VALUE_TOP_UP_AMOUNT_EXTRA);
            }
            if (extras_.containsKey(FEE_EXTRA)) {
                fee = extras_.getInt(FEE_EXTRA);
            }
            if (extras_.containsKey(NORMAL_FEE_EXTRA)) {
                normalFee = extras_.getInt(NORMAL_FEE_EXTRA);
            }
            if (extras_.containsKey(SV_FEE_EXTRA)) {
                svFee = extras_.getInt(SV_FEE_EXTRA);
            }
            if (extras_.containsKey(PAYMENT_METHOD_EXTRA)) {
                paymentMethod = extras_.getString(PAYMENT_METHOD_EXTRA);
            }
            if (extras_.containsKey(CONFIRMATED_TICKET_LIST_EXTRA)) {
                // Unchecked cast: only the list type is checked, not its elements, so a list
                // holding other objects fails later where elements are used.
                confirmatedTicketList = (ArrayList<ConfirmatedTicket>) extras_.getSerializable(CONFIRMATED_TICKET_LIST_EXTRA);
            }
            if (extras_.containsKey(OCTO_PAYMENT_ITEM_EXTRA)) {
                octoPaymentItem = (Octo3PaymentItem) extras_.getSerializable(OCTO_PAYMENT_ITEM_EXTRA);
            }
            if (extras_.containsKey(M_COUPON_RELATION_LIST_EXTRA)) {
                mCouponRelationList = (ArrayList<CouponRelationModel>) extras_.getSerializable(M_COUPON_RELATION_LIST_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are re-injected after the intent is replaced, but afterViews does not run again,
        // so a fragment already built keeps the values it was given.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Unchecked cast to the caller's view type; a mismatch surfaces as ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fires for every setContentView overload below, so each call to any of them runs
        // afterViews again and builds a new payment fragment.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the base call so the new layout's views, including the fragment
        // container, exist when afterViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for launching this class; each returns a builder whose setters add extras
     * before launch.
     */
    public static PaymentWebViewActivity_.IntentBuilder_ intent(Context context) {
        return new PaymentWebViewActivity_.IntentBuilder_(context);
    }

    public static PaymentWebViewActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PaymentWebViewActivity_.IntentBuilder_(fragment);
    }

    public static PaymentWebViewActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PaymentWebViewActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PaymentWebViewActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, PaymentWebViewActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context; getActivity() is null for a detached
            // fragment. Keeping the fragment lets startForResult deliver the result to it.
            super(fragment.getActivity(), PaymentWebViewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PaymentWebViewActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Route precedence: support fragment, then platform fragment, then an Activity
            // context, then a plain context.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // ignored on this path and the launch is a plain start.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The starter wraps the builder's context, whichever route was taken.
            return new PostActivityStarter(context);
        }

        public PaymentWebViewActivity_.IntentBuilder_ isOrderingTicket(boolean isOrderingTicket) {
            // Each setter stores its value under the same key injectExtras_ reads for that field
            // and returns the builder for chaining.
            return super.extra(IS_ORDERING_TICKET_EXTRA, isOrderingTicket);
        }

        public PaymentWebViewActivity_.IntentBuilder_ isStoreValueTopUp(boolean isStoreValueTopUp) {
            return super.extra(IS_STORE_VALUE_TOP_UP_EXTRA, isStoreValueTopUp);
        }

        public PaymentWebViewActivity_.IntentBuilder_ isRenewVIP(boolean isRenewVIP) {
            return super.extra(IS_RENEW_VIP_EXTRA, isRenewVIP);
        }

        public PaymentWebViewActivity_.IntentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            // injectExtras_ reads this key back with getSerializable and casts it to
            // TicketPromotion.
            return super.extra(TICKET_PROMOTION_EXTRA, ticketPromotion);
        }

        public PaymentWebViewActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public PaymentWebViewActivity_.IntentBuilder_ storeValueTopUpAmount(String storeValueTopUpAmount) {
            return super.extra(STORE_VALUE_TOP_UP_AMOUNT_EXTRA, storeValueTopUpAmount);
        }

        public PaymentWebViewActivity_.IntentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> couponRelationList) {
            // The parameter name differs from the key, but the value still lands under
            // M_COUPON_RELATION_LIST_EXTRA, which fills mCouponRelationList.
            return super.extra(M_COUPON_RELATION_LIST_EXTRA, couponRelationList);
        }

        public PaymentWebViewActivity_.IntentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            return super.extra(SEAT_PLAN_MOVIE_EXTRA, seatPlanMovie);
        }

        public PaymentWebViewActivity_.IntentBuilder_ schedule(Schedule schedule) {
            return super.extra(SCHEDULE_EXTRA, schedule);
        }

        public PaymentWebViewActivity_.IntentBuilder_ fee(int fee) {
            // Int extras are read back with getInt; amounts and fees pass through as plain ints
            // with no conversion in between.
            return super.extra(FEE_EXTRA, fee);
        }

        public PaymentWebViewActivity_.IntentBuilder_ svFee(int svFee) {
            return super.extra(SV_FEE_EXTRA, svFee);
        }

        public PaymentWebViewActivity_.IntentBuilder_ octoPaymentItem(Octo3PaymentItem octoPaymentItem) {
            return super.extra(OCTO_PAYMENT_ITEM_EXTRA, octoPaymentItem);
        }

        public PaymentWebViewActivity_.IntentBuilder_ normalFee(int normalFee) {
            return super.extra(NORMAL_FEE_EXTRA, normalFee);
        }

        public PaymentWebViewActivity_.IntentBuilder_ amount(int amount) {
            return super.extra(AMOUNT_EXTRA, amount);
        }

        public PaymentWebViewActivity_.IntentBuilder_ svAmount(int svAmount) {
            return super.extra(SV_AMOUNT_EXTRA, svAmount);
        }
        public PaymentWebViewActivity_.IntentBuilder_ paymentMethod(String paymentMethod) {
            return super.extra(PAYMENT_METHOD_EXTRA, paymentMethod);
        }

        public PaymentWebViewActivity_.IntentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            return super.extra(SELECTED_SEAT_LIST_EXTRA, selectedSeatList);
        }

        public PaymentWebViewActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

        public PaymentWebViewActivity_.IntentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
            return super.extra(CONFIRMATED_TICKET_LIST_EXTRA, confirmatedTicketList);
        }

        public PaymentWebViewActivity_.IntentBuilder_ url(String url) {
            // url decides whether afterViews builds the fragment at all; leaving it unset or empty
            // leaves the container empty.
            return super.extra(URL_EXTRA, url);
        }

    }

}
