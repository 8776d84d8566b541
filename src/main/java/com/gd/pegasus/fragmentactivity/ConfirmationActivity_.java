/*
 * Subclass that drives the annotated ConfirmationActivity: it copies intent extras into the
 * parent's fields, calls afterInject, and calls afterViews whenever a content view is set. It also
 * offers a static IntentBuilder_ for launching the screen with those extras. The key constants tie
 * both sides together: the builder's setters write each value under a constant, and injectExtras_
 * reads it back under the same one. On creation the order is injectExtras_, afterInject, the
 * superclass onCreate, then setContentView, which fires afterViews through the view-change
 * notifier. It also keeps a class-keyed bean map and a typed findViewById.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public final class ConfirmationActivity_ extends ConfirmationActivity implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * These keys are shared by IntentBuilder_, which writes them, and injectExtras_, which reads
     * them. Each equals the matching field's name, so a value written under one constant is read
     * back only under that same constant.
     */
    public final static String AMOUNT_EXTRA = "amount";
    public final static String CARD_NO_EXTRA = "cardNo";
    public final static String CONFIRMATED_TICKET_LIST_EXTRA = "confirmatedTicketList";
    public final static String EMAIL_EXTRA = "email";
    public final static String EXPIRY_DATE_EXTRA = "expiryDate";
    public final static String E_COUPON_CODE_EXTRA = "eCouponCode";
    public final static String FEE_EXTRA = "fee";
    public final static String M_COUPON_RELATION_LIST_EXTRA = "mCouponRelationList";
    public final static String NORMAL_FEE_EXTRA = "normalFee";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String PAYMENT_METHOD_EXTRA = "paymentMethod";
    public final static String PAY_WITH_OCTOPUS_EXTRA = "payWithOctopus";
    public final static String PROMO_CODE_EXTRA = "promoCode";
    public final static String PT_CODE_EXTRA = "ptCode";
    public final static String SCHEDULE_EXTRA = "schedule";
    public final static String SEAT_PLAN_MOVIE_EXTRA = "seatPlanMovie";
    public final static String SECURITY_CODE_EXTRA = "securityCode";
    public final static String SELECTED_SEAT_LIST_EXTRA = "selectedSeatList";
    public final static String SV_AMOUNT_EXTRA = "svAmount";
    public final static String SV_FEE_EXTRA = "svFee";
    public final static String TICKET_PROMOTION_EXTRA = "ticketPromotion";
    public final static String TT_CODES_EXTRA = "ttCodes";
    /**
     * Per-instance notifier; afterViews is reached only through the listener registered on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class. It holds at most one bean per class, and a later put for the same
     * class replaces the earlier one.
     */
    private final Map<Class<?>, Object> BeanHolder_beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ adds the listener to whichever notifier is current. So
        // this activity's notifier is swapped in first, and the previous one is restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and afterInject run before the superclass onCreate, so afterInject already sees
        // every injected value but no layout.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged, which calls onViewChanged and so
        // afterViews; this is the step that places the confirmation fragment.
        setContentView(R.layout.activity_confirmation);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * Copies each present extra into its field; a missing key leaves the field as it was, and a
     * null extras bundle leaves every field untouched. For example, an intent built with only
     * orderId("A1") and amount(100) sets those two fields and leaves fee at 0 and cardNo at null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_ .containsKey(PAY_WITH_OCTOPUS_EXTRA)) {
                payWithOctopus = extras_ .getBoolean(PAY_WITH_OCTOPUS_EXTRA);
            }
            if (extras_ .containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_ .getString(ORDER_ID_EXTRA);
            }
            if (extras_ .containsKey(SEAT_PLAN_MOVIE_EXTRA)) {
                // Serializable extras are cast to the declared type, so a value of another type
                // stored under this key throws ClassCastException here.
                seatPlanMovie = ((SeatPlanMovie) extras_ .getSerializable(SEAT_PLAN_MOVIE_EXTRA));
            }
            if (extras_ .containsKey(SCHEDULE_EXTRA)) {
                schedule = ((Schedule) extras_ .getSerializable(SCHEDULE_EXTRA));
            }
            if (extras_ .containsKey(SELECTED_SEAT_LIST_EXTRA)) {
                selectedSeatList = extras_ .getStringArrayList(SELECTED_SEAT_LIST_EXTRA);
            }
            if (extras_ .containsKey(TICKET_PROMOTION_EXTRA)) {
                ticketPromotion = ((TicketPromotion) extras_ .getSerializable(TICKET_PROMOTION_EXTRA));
            }
            if (extras_ .containsKey(AMOUNT_EXTRA)) {
                amount = extras_ .getInt(AMOUNT_EXTRA);
            }
            if (extras_ .containsKey(SV_AMOUNT_EXTRA)) {
                svAmount = extras_ .getInt(SV_AMOUNT_EXTRA);
            }
            if (extras_ .containsKey(FEE_EXTRA)) {
                fee = extras_ .getInt(FEE_EXTRA);
            }
            if (extras_ .containsKey(SV_FEE_EXTRA)) {
                svFee = extras_ .getInt(SV_FEE_EXTRA);
            }
            if (extras_ .containsKey(NORMAL_FEE_EXTRA)) {
                normalFee = extras_ .getInt(NORMAL_FEE_EXTRA);
            }
            if (extras_ .containsKey(TT_CODES_EXTRA)) {
                ttCodes = extras_ .getIntegerArrayList(TT_CODES_EXTRA);
            }
            if (extras_ .containsKey(PT_CODE_EXTRA)) {
                ptCode = extras_ .getString(PT_CODE_EXTRA);
            }
            if (extras_ .containsKey(CARD_NO_EXTRA)) {
                cardNo = extras_ .getString(CARD_NO_EXTRA);
            }
            if (extras_ .containsKey(EXPIRY_DATE_EXTRA)) {
                expiryDate = extras_ .getString(EXPIRY_DATE_EXTRA);
            }
            if (extras_ .containsKey(SECURITY_CODE_EXTRA)) {
                securityCode = extras_ .getString(SECURITY_CODE_EXTRA);
            }
            if (extras_ .containsKey(PAYMENT_METHOD_EXTRA)) {
                paymentMethod = extras_ .getString(PAYMENT_METHOD_EXTRA);
            }
            if (extras_ .containsKey(EMAIL_EXTRA)) {
                email = extras_ .getString(EMAIL_EXTRA);
            }
            if (extras_ .containsKey(CONFIRMATED_TICKET_LIST_EXTRA)) {
                // The list casts are unchecked: the element type is not verified, so a list with
                // other elements fails only when one of its elements is read as ConfirmatedTicket.
                confirmatedTicketList = ((ArrayList<ConfirmatedTicket> ) extras_ .getSerializable(CONFIRMATED_TICKET_LIST_EXTRA));
            }
            if (extras_ .containsKey(PROMO_CODE_EXTRA)) {
                promoCode = extras_ .getString(PROMO_CODE_EXTRA);
            }
            if (extras_ .containsKey(E_COUPON_CODE_EXTRA)) {
                eCouponCode = extras_ .getString(E_COUPON_CODE_EXTRA);
            }
            if (extras_ .containsKey(M_COUPON_RELATION_LIST_EXTRA)) {
                mCouponRelationList = ((ArrayList<CouponRelationModel> ) extras_ .getSerializable(M_COUPON_RELATION_LIST_EXTRA));
            }
        }
    }

    /**
     * There are three entry points: a plain Context, a platform Fragment or a support Fragment.
     * The one chosen decides which object starts the activity and receives the result in
     * startForResult.
     */
    public static ConfirmationActivity_ .IntentBuilder_ intent(android.content.Context context) {
        return new ConfirmationActivity_ .IntentBuilder_(context);
    }

    public static ConfirmationActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ConfirmationActivity_ .IntentBuilder_(fragment);
    }

    public static ConfirmationActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ConfirmationActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Fires after each setContentView overload below, so afterViews runs again on every content
     * change. In ConfirmationActivity that builds and places a new fragment each time.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The superclass installs the view first, so afterViews can find views in the new layout.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-runs injection only. afterViews is not repeated, so a fragment
        // already placed keeps the values it was built with.
        injectExtras_();
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        BeanHolder_beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored. The cast is unchecked and relies on putBean
        // pairing each class with a bean of that type.
        return ((T) BeanHolder_beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The caller's chosen view type is not checked here; a mismatch shows up as a
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching fragment constructor; both stay null when
         * the Context constructor is used.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, ConfirmationActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment must be
            // attached when the builder is created, because getActivity() returns null otherwise.
            super(fragment.getActivity(), ConfirmationActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ConfirmationActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch routing tries the support fragment first, then the platform fragment, then
            // the context. An Activity context starts for result through ActivityCompat, while any
            // other context can only call startActivity, which drops requestCode and brings no
            // result back. The support-fragment call passes no lastOptions.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                } else {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }
            }
            // The returned starter wraps the builder's context whichever branch launched the
            // activity.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes its value under the constant that injectExtras_ reads back, and
         * returns the builder so calls can be chained.
         */
        public ConfirmationActivity_ .IntentBuilder_ payWithOctopus(boolean payWithOctopus) {
            return super.extra(PAY_WITH_OCTOPUS_EXTRA, payWithOctopus);
        }

        public ConfirmationActivity_ .IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public ConfirmationActivity_ .IntentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            return super.extra(SEAT_PLAN_MOVIE_EXTRA, seatPlanMovie);
        }

        public ConfirmationActivity_ .IntentBuilder_ schedule(Schedule schedule) {
            return super.extra(SCHEDULE_EXTRA, schedule);
        }

        public ConfirmationActivity_ .IntentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            return super.extra(SELECTED_SEAT_LIST_EXTRA, selectedSeatList);
        }

        public ConfirmationActivity_ .IntentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            return super.extra(TICKET_PROMOTION_EXTRA, ticketPromotion);
        }

        public ConfirmationActivity_ .IntentBuilder_ amount(int amount) {
            return super.extra(AMOUNT_EXTRA, amount);
        }

        public ConfirmationActivity_ .IntentBuilder_ svAmount(int svAmount) {
            return super.extra(SV_AMOUNT_EXTRA, svAmount);
        }

        public ConfirmationActivity_ .IntentBuilder_ fee(int fee) {
            return super.extra(FEE_EXTRA, fee);
        }

        public ConfirmationActivity_ .IntentBuilder_ svFee(int svFee) {
            return super.extra(SV_FEE_EXTRA, svFee);
        }

        public ConfirmationActivity_ .IntentBuilder_ normalFee(int normalFee) {
            return super.extra(NORMAL_FEE_EXTRA, normalFee);
        }

        public ConfirmationActivity_ .IntentBuilder_ ttCodes(ArrayList<Integer> ttCodes) {
            return super.extra(TT_CODES_EXTRA, ttCodes);
        }

        public ConfirmationActivity_ .IntentBuilder_ ptCode(String ptCode) {
            return super.extra(PT_CODE_EXTRA, ptCode);
        }

        public ConfirmationActivity_ .IntentBuilder_ cardNo(String cardNo) {
            return super.extra(CARD_NO_EXTRA, cardNo);
        }

        public ConfirmationActivity_ .IntentBuilder_ expiryDate(String expiryDate) {
            return super.extra(EXPIRY_DATE_EXTRA, expiryDate);
        }

        public ConfirmationActivity_ .IntentBuilder_ securityCode(String securityCode) {
            return super.extra(SECURITY_CODE_EXTRA, securityCode);
        }

        public ConfirmationActivity_ .IntentBuilder_ paymentMethod(String paymentMethod) {
            return super.extra(PAYMENT_METHOD_EXTRA, paymentMethod);
        }

        public ConfirmationActivity_ .IntentBuilder_ email(String email) {
            return super.extra(EMAIL_EXTRA, email);
        }

        public ConfirmationActivity_ .IntentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
            // Stored so that the receiver reads it back with getSerializable and casts it to
            // ArrayList<ConfirmatedTicket>.
            return super.extra(CONFIRMATED_TICKET_LIST_EXTRA, confirmatedTicketList);
        }

        public ConfirmationActivity_ .IntentBuilder_ promoCode(String promoCode) {
            return super.extra(PROMO_CODE_EXTRA, promoCode);
        }

        public ConfirmationActivity_ .IntentBuilder_ eCouponCode(String eCouponCode) {
            return super.extra(E_COUPON_CODE_EXTRA, eCouponCode);
        }

        public ConfirmationActivity_ .IntentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
            // The receiver reads this back through an unchecked cast to
            // ArrayList<CouponRelationModel>.
            return super.extra(M_COUPON_RELATION_LIST_EXTRA, mCouponRelationList);
        }

    }

}
