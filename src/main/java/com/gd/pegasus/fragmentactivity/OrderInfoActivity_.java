/*
 * Starts and sets up the order-info screen on top of OrderInfoActivity. Callers fill an
 * IntentBuilder_ whose setters store intent extras under the key constants, and injectExtras_
 * reads them back under the same keys into the inherited fields, so each key must match on both
 * sides. onCreate copies the extras and runs afterInject before the superclass onCreate, then sets
 * the order-info layout. That setContentView call fires this activity's own view-changed notifier,
 * which calls back onViewChanged and so afterViews. A class-keyed map backs the bean holder
 * methods.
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

public final class OrderInfoActivity_
    extends OrderInfoActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the builder setters and injectExtras_. Each value equals the name of
     * the field it fills, so renaming a key breaks the link between the sender and this screen.
     */
    public final static String COUPON_CODE_LIST_CAMPAIGN_IDS_EXTRA = "couponCodeListCampaignIds";
    public final static String SELECTED_REGULAR_SEAT_EXTRA = "selectedRegularSeat";
    public final static String PROMO_CODE_CAMPAIGN_ID_EXTRA = "promoCodeCampaignId";
    public final static String IS_CAN_RELEASE_SEAT_EXTRA = "isCanReleaseSeat";
    public final static String TICKET_PROMOTION_EXTRA = "ticketPromotion";
    public final static String SELECTED_COUPON_NAMES_EXTRA = "selectedCouponNames";
    public final static String SELECTED_COUPON_IDS_EXTRA = "selectedCouponIds";
    public final static String SELECTED_WHEELCHAIR_EXTRA = "selectedWheelchair";
    public final static String M_COUPON_RELATION_LIST_EXTRA = "mCouponRelationList";
    public final static String COUPON_CODE_LIST_STRING_EXTRA = "couponCodeListString";
    public final static String PROMO_CODE_EXTRA = "promoCode";
    public final static String SEAT_PLAN_MOVIE_EXTRA = "seatPlanMovie";
    public final static String SELECTED_SEAT_LIST_EXTRA = "selectedSeatList";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String CAMPAIGN_CODE_EXTRA = "campaignCode";
    public final static String SCHEDULE_EXTRA = "schedule";
    /**
     * Notifier owned by this activity; every setContentView overload calls it so that afterViews
     * runs once the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean instances keyed by their class, filled by putBean and read by getBean; one instance per
     * class.
     */
    private final Map<Class<?> , Object> initializedBeans = new HashMap<Class<?> , Object>();

    /**
     * Returns null when no bean was stored for the class. The cast is unchecked, so a mismatched
     * value only fails where the caller uses it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) initializedBeans.get(beanClass));
    }

    /**
     * Order matters: fields are filled first so that afterInject sees them, and this activity
     * registers as a listener before any layout is set.
     */
    private void init(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * Only keys present in the bundle overwrite a field. An absent key keeps the field's current
     * value (0, false or null on first creation), and a null bundle changes nothing.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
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
            // Read with getInt, so the sender must store this value as an int, as the
            // selectedRegularSeat setter does.
            if (extras_.containsKey(SELECTED_REGULAR_SEAT_EXTRA)) {
                selectedRegularSeat = extras_.getInt(SELECTED_REGULAR_SEAT_EXTRA);
            }
            if (extras_.containsKey(SELECTED_WHEELCHAIR_EXTRA)) {
                selectedWheelchair = extras_.getInt(SELECTED_WHEELCHAIR_EXTRA);
            }
            if (extras_.containsKey(CAMPAIGN_CODE_EXTRA)) {
                campaignCode = extras_.getString(CAMPAIGN_CODE_EXTRA);
            }
            if (extras_.containsKey(PROMO_CODE_EXTRA)) {
                promoCode = extras_.getString(PROMO_CODE_EXTRA);
            }
            if (extras_.containsKey(PROMO_CODE_CAMPAIGN_ID_EXTRA)) {
                promoCodeCampaignId = extras_.getString(PROMO_CODE_CAMPAIGN_ID_EXTRA);
            }
            if (extras_.containsKey(COUPON_CODE_LIST_STRING_EXTRA)) {
                couponCodeListString = extras_.getString(COUPON_CODE_LIST_STRING_EXTRA);
            }
            if (extras_.containsKey(COUPON_CODE_LIST_CAMPAIGN_IDS_EXTRA)) {
                couponCodeListCampaignIds = extras_.getString(COUPON_CODE_LIST_CAMPAIGN_IDS_EXTRA);
            }
            // Stored as a boolean by the isCanReleaseSeat setter and read back the same way.
            if (extras_.containsKey(IS_CAN_RELEASE_SEAT_EXTRA)) {
                isCanReleaseSeat = extras_.getBoolean(IS_CAN_RELEASE_SEAT_EXTRA);
            }
            if (extras_.containsKey(SELECTED_COUPON_NAMES_EXTRA)) {
                selectedCouponNames = extras_.getString(SELECTED_COUPON_NAMES_EXTRA);
            }
            if (extras_.containsKey(SELECTED_COUPON_IDS_EXTRA)) {
                selectedCouponIds = extras_.getString(SELECTED_COUPON_IDS_EXTRA);
            }
            // The cast to a typed list is unchecked; element types are only checked when the list
            // items are read.
            if (extras_.containsKey(M_COUPON_RELATION_LIST_EXTRA)) {
                mCouponRelationList = ((ArrayList<CouponRelationModel> ) extras_.getSerializable(M_COUPON_RELATION_LIST_EXTRA));
            }
        }
    }

    /**
     * Re-reads extras whenever the intent is replaced. Keys missing from the new intent leave the
     * values taken from the old one in place.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Sequence: swap in this notifier, inject extras and run afterInject, run the superclass
     * onCreate, restore the previous notifier, then inflate the layout, which triggers afterViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener inside init attaches to whichever notifier is current, so
        // this swap must happen first or the listener would land on another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init(savedInstanceState);
        // Runs after afterInject, so superclass setup already sees the injected fields.
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so listeners registered later by other
        // components are not added to this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the call still reaches onViewChangedNotifier_
        // because the override notifies that field directly.
        setContentView(R.layout.activity_order_info);
    }

    /**
     * Each overload notifies after the superclass has set the content, so afterViews can look up
     * views. Calling setContentView again runs afterViews again.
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
     * The unchecked cast means a wrong view type for the id only fails where the result is
     * assigned.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * The only path to afterViews; it is reached through the notifier fired by setContentView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    /**
     * Entry point for launching this screen from any Context; chain the extra setters, then start
     * it.
     */
    public static OrderInfoActivity_ .IntentBuilder_ intent(Context context) {
        return new OrderInfoActivity_ .IntentBuilder_(context);
    }

    /**
     * For AndroidX fragments; the builder keeps the fragment so a result goes back to it.
     */
    public static OrderInfoActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new OrderInfoActivity_ .IntentBuilder_(supportFragment);
    }

    public static OrderInfoActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new OrderInfoActivity_ .IntentBuilder_(fragment);
    }

    /**
     * A second put for the same class replaces the earlier bean.
     */
    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        initializedBeans.put(beanClass, bean);
    }

    /**
     * Fluent builder of the launch intent. Each setter adds one extra and returns this builder so
     * calls can be chained.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<OrderInfoActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these two is set, depending on which constructor ran; startForResult
         * checks them in order.
         */
        private androidx.fragment.app.Fragment fragment_;
        private Fragment fragment1_;

        public IntentBuilder_(Context context) {
            super(context, OrderInfoActivity_.class);
        }

        /**
         * Uses the fragment's host activity as the context, so the fragment must be attached when
         * the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OrderInfoActivity_.class);
            fragment1_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OrderInfoActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Picks the launcher in priority order: AndroidX fragment, platform fragment, an Activity
         * context, then any other context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting through the fragment routes the result to that fragment rather than to its
            // host activity.
            if (fragment_!= null) {
                fragment_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment1_!= null) {
                    fragment1_ .startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // With an Activity context the request code is kept and the result returns to
                    // that activity.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity)(context));
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so requestCode is not used on
                        // this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so callers can chain follow-up actions against the same context.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes under the same constant that injectExtras_ reads; setting one twice
         * keeps the last value.
         */
        public OrderInfoActivity_ .IntentBuilder_ orderId(String orderId) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(ORDER_ID_EXTRA, orderId));
        }

        public OrderInfoActivity_ .IntentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SEAT_PLAN_MOVIE_EXTRA, seatPlanMovie));
        }

        public OrderInfoActivity_ .IntentBuilder_ schedule(Schedule schedule) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SCHEDULE_EXTRA, schedule));
        }

        public OrderInfoActivity_ .IntentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SELECTED_SEAT_LIST_EXTRA, selectedSeatList));
        }

        public OrderInfoActivity_ .IntentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(TICKET_PROMOTION_EXTRA, ticketPromotion));
        }

        /**
         * Stored as an int extra to match the getInt read in injectExtras_.
         */
        public OrderInfoActivity_ .IntentBuilder_ selectedRegularSeat(int selectedRegularSeat) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SELECTED_REGULAR_SEAT_EXTRA, selectedRegularSeat));
        }

        public OrderInfoActivity_ .IntentBuilder_ selectedWheelchair(int selectedWheelchair) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SELECTED_WHEELCHAIR_EXTRA, selectedWheelchair));
        }

        public OrderInfoActivity_ .IntentBuilder_ campaignCode(String campaignCode) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(CAMPAIGN_CODE_EXTRA, campaignCode));
        }

        public OrderInfoActivity_ .IntentBuilder_ promoCode(String promoCode) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(PROMO_CODE_EXTRA, promoCode));
        }

        public OrderInfoActivity_ .IntentBuilder_ promoCodeCampaignId(String promoCodeCampaignId) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(PROMO_CODE_CAMPAIGN_ID_EXTRA, promoCodeCampaignId));
        }

        public OrderInfoActivity_ .IntentBuilder_ couponCodeListString(String couponCodeListString) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(COUPON_CODE_LIST_STRING_EXTRA, couponCodeListString));
        }

        public OrderInfoActivity_ .IntentBuilder_ couponCodeListCampaignIds(String couponCodeListCampaignIds) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(COUPON_CODE_LIST_CAMPAIGN_IDS_EXTRA, couponCodeListCampaignIds));
        }

        public OrderInfoActivity_ .IntentBuilder_ isCanReleaseSeat(boolean isCanReleaseSeat) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(IS_CAN_RELEASE_SEAT_EXTRA, isCanReleaseSeat));
        }

        public OrderInfoActivity_ .IntentBuilder_ selectedCouponNames(String selectedCouponNames) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SELECTED_COUPON_NAMES_EXTRA, selectedCouponNames));
        }

        public OrderInfoActivity_ .IntentBuilder_ selectedCouponIds(String selectedCouponIds) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(SELECTED_COUPON_IDS_EXTRA, selectedCouponIds));
        }

        /**
         * The list is stored as a Serializable extra and read back with getSerializable.
         */
        public OrderInfoActivity_ .IntentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
            return ((OrderInfoActivity_ .IntentBuilder_) super.extra(M_COUPON_RELATION_LIST_EXTRA, mCouponRelationList));
        }

    }

}
