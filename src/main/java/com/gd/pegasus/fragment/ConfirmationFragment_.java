/*
 * Subclass of ConfirmationFragment that fills its argument fields from the fragment's Bundle,
 * binds its layout views and wires up the confirm button. A caller creates the fragment through
 * builder(). Each builder setter puts a value under one of the *_ARG keys, and build() attaches
 * that Bundle as the fragment's arguments. In onCreate the instance registers itself as the
 * view-change listener and copies the arguments into the inherited fields before the superclass
 * runs. Once the view exists, onViewCreated triggers onViewChanged, which looks up each view by
 * id, attaches the click handler and finally calls afterViews; onDestroyView then clears each view
 * field that onViewChanged bound.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.custom.model.CouponRelationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmationFragment_
    extends ConfirmationFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder setters, which write them, and injectArguments_, which
     * reads them; both sides refer to the same constant, so a key can only be renamed in one
     * place.
     */
    public final static String ORDER_ID_ARG = "orderId";
    public final static String SEAT_PLAN_MOVIE_ARG = "seatPlanMovie";
    public final static String SCHEDULE_ARG = "schedule";
    public final static String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
    public final static String TICKET_PROMOTION_ARG = "ticketPromotion";
    public final static String AMOUNT_ARG = "amount";
    public final static String SV_AMOUNT_ARG = "svAmount";
    public final static String FEE_ARG = "fee";
    public final static String SV_FEE_ARG = "svFee";
    public final static String NORMAL_FEE_ARG = "normalFee";
    public final static String TT_CODES_ARG = "ttCodes";
    public final static String PT_CODE_ARG = "ptCode";
    public final static String CARD_NO_ARG = "cardNo";
    public final static String EXPIRY_DATE_ARG = "expiryDate";
    public final static String SECURITY_CODE_ARG = "securityCode";
    public final static String PAYMENT_METHOD_ARG = "paymentMethod";
    public final static String EMAIL_ARG = "email";
    public final static String CONFIRMATED_TICKET_LIST_ARG = "confirmatedTicketList";
    public final static String PROMO_CODE_ARG = "promoCode";
    public final static String E_COUPON_CODE_ARG = "eCouponCode";
    public final static String M_COUPON_RELATION_LIST_ARG = "mCouponRelationList";
    public final static String PAY_WITH_OCTOPUS_ARG = "payWithOctopus";
    /**
     * Root view returned from onCreateView; internalFindViewById searches only inside it, and it
     * is null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * Per-instance notifier that collects this fragment as a listener during onCreate and later
     * tells it, through onViewChanged, that the view is ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing map for getBean and putBean, keyed by class, so at most one object is held per class
     * and a second putBean for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Entry point for creating the fragment with arguments: callers chain setters on the returned
     * builder and finish with build().
     */
    public static ConfirmationFragment_.FragmentBuilder_ builder() {
        return new ConfirmationFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of failing when no view is inflated yet, so lookups made before
        // onCreateView or after onDestroyView leave the bound fields null.
        if (this.contentView_ == null) {
            return null;
        }
        return (this.contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so that the
        // registerOnViewChangedListener call in init_ attaches to it. The previous notifier is
        // restored afterwards so that later registrations elsewhere are not routed here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are copied before super.onCreate, so the superclass's onCreate already sees
        // orderId, amount and the other argument fields.
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view first; only when it returns null is
        // fragment_confirmation inflated here, with attachToRoot false because the fragment
        // manager adds the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirmation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set contentView_, which internalFindViewById needs in order
        // to find anything during onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view hierarchy; if the view is created again,
        // onViewChanged binds all of these fields afresh.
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
        cardTypeLabel = null;
        creditCardImageView = null;
        octopusTerms = null;
        eCouponTextView = null;
        eCouponLinearLayout = null;
        promoCodeTextView = null;
        promoCodeLinearLayout = null;
        couponCodeTextView = null;
        couponCodeLinearLayout = null;
        ccWalletImageView = null;
        ccWalletServiceChargeTv = null;
        ccWalletTotalTv = null;
        ccOctopusTotalTv = null;
        ccOctopusServiceCharge = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments_();
    }

    private void injectArguments_() {
        // Each field is assigned only when its key is present, so an absent key leaves that field
        // at its existing value, and a null Bundle leaves every field untouched.
        Bundle args = this.getArguments();
        if (args!= null) {
            if (args.containsKey(ORDER_ID_ARG)) {
                orderId = args.getString(ORDER_ID_ARG);
            }
            if (args.containsKey(SEAT_PLAN_MOVIE_ARG)) {
                seatPlanMovie = ((SeatPlanMovie) args.getSerializable(SEAT_PLAN_MOVIE_ARG));
            }
            if (args.containsKey(SCHEDULE_ARG)) {
                schedule = ((Schedule) args.getSerializable(SCHEDULE_ARG));
            }
            if (args.containsKey(SELECTED_SEAT_LIST_ARG)) {
                selectedSeatList = args.getStringArrayList(SELECTED_SEAT_LIST_ARG);
            }
            if (args.containsKey(TICKET_PROMOTION_ARG)) {
                ticketPromotion = ((TicketPromotion) args.getSerializable(TICKET_PROMOTION_ARG));
            }
            if (args.containsKey(AMOUNT_ARG)) {
                // getInt is reached only after containsKey succeeds, so a missing key does not
                // overwrite the field with getInt's default of 0.
                amount = args.getInt(AMOUNT_ARG);
            }
            if (args.containsKey(SV_AMOUNT_ARG)) {
                svAmount = args.getInt(SV_AMOUNT_ARG);
            }
            if (args.containsKey(FEE_ARG)) {
                fee = args.getInt(FEE_ARG);
            }
            if (args.containsKey(SV_FEE_ARG)) {
                svFee = args.getInt(SV_FEE_ARG);
            }
            if (args.containsKey(NORMAL_FEE_ARG)) {
                normalFee = args.getInt(NORMAL_FEE_ARG);
            }
            if (args.containsKey(TT_CODES_ARG)) {
                ttCodes = args.getIntegerArrayList(TT_CODES_ARG);
            }
            if (args.containsKey(PT_CODE_ARG)) {
                ptCode = args.getString(PT_CODE_ARG);
            }
            if (args.containsKey(CARD_NO_ARG)) {
                cardNo = args.getString(CARD_NO_ARG);
            }
            if (args.containsKey(EXPIRY_DATE_ARG)) {
                expiryDate = args.getString(EXPIRY_DATE_ARG);
            }
            if (args.containsKey(SECURITY_CODE_ARG)) {
                securityCode = args.getString(SECURITY_CODE_ARG);
            }
            if (args.containsKey(PAYMENT_METHOD_ARG)) {
                paymentMethod = args.getString(PAYMENT_METHOD_ARG);
            }
            if (args.containsKey(EMAIL_ARG)) {
                email = args.getString(EMAIL_ARG);
            }
            if (args.containsKey(CONFIRMATED_TICKET_LIST_ARG)) {
                // The cast to ArrayList<ConfirmatedTicket> does not check element types; the
                // elements match only because the builder's confirmatedTicketList setter accepts
                // that list type.
                confirmatedTicketList = ((ArrayList<ConfirmatedTicket> ) args.getSerializable(CONFIRMATED_TICKET_LIST_ARG));
            }
            if (args.containsKey(PROMO_CODE_ARG)) {
                promoCode = args.getString(PROMO_CODE_ARG);
            }
            if (args.containsKey(E_COUPON_CODE_ARG)) {
                eCouponCode = args.getString(E_COUPON_CODE_ARG);
            }
            if (args.containsKey(M_COUPON_RELATION_LIST_ARG)) {
                // The same unchecked cast as above, relying on the mCouponRelationList setter
                // having stored an ArrayList<CouponRelationModel>.
                mCouponRelationList = ((ArrayList<CouponRelationModel> ) args.getSerializable(M_COUPON_RELATION_LIST_ARG));
            }
            if (args.containsKey(PAY_WITH_OCTOPUS_ARG)) {
                payWithOctopus = args.getBoolean(PAY_WITH_OCTOPUS_ARG);
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast to the requested type; returns null when nothing was stored for that
        // class.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by id in the inflated layout. A missing id leaves the field null,
        // and a view of another type fails the cast with ClassCastException.
        ticketLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ticketLinearLayout));
        movieNameTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.movieNameTextView));
        movieLanguageTextView = ((MovieLanguageTextView) hasViews.internalFindViewById(R.id.movieLanguageTextView));
        categoryImageView = ((ImageView) hasViews.internalFindViewById(R.id.categoryImageView));
        durationTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.durationTextView));
        cinemaTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.cinemaTextView));
        houseTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.houseTextView));
        showTimeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.showTimeTextView));
        midNightShowTimeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.midNightShowTimeTextView));
        seatTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.seatTextView));
        creditCardTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.creditCardTextView));
        cardTypeLabel = ((ThemeTextView) hasViews.internalFindViewById(R.id.cardTypeLabel));
        creditCardImageView = ((ImageView) hasViews.internalFindViewById(R.id.creditCardImageView));
        octopusTerms = ((ThemeTextView) hasViews.internalFindViewById(R.id.octopusTerms));
        eCouponTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.eCouponTextView));
        eCouponLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.eCouponLinearLayout));
        promoCodeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.promoCodeTextView));
        promoCodeLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.promoCodeLinearLayout));
        couponCodeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.couponCodeTextView));
        couponCodeLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.couponCodeLinearLayout));
        ccWalletImageView = ((ImageView) hasViews.internalFindViewById(R.id.ccWalletImageView));
        // Here the field names and layout ids are ordered differently: ccWalletServiceChargeTv is
        // bound to serviceChargeCCWalletTv, and the next three fields follow the same pattern.
        ccWalletServiceChargeTv = ((ThemeTextView) hasViews.internalFindViewById(R.id.serviceChargeCCWalletTv));
        ccWalletTotalTv = ((ThemeTextView) hasViews.internalFindViewById(R.id.totalCCWalletTv));
        ccOctopusTotalTv = ((ThemeTextView) hasViews.internalFindViewById(R.id.totalCCOctopusTv));
        ccOctopusServiceCharge = ((ThemeTextView) hasViews.internalFindViewById(R.id.serviceChargeCCOctopusTv));
        {
            // The confirm button is not kept in a field; it is looked up only to attach the
            // listener, and that step is skipped if the layout has no such view.
            View view = hasViews.internalFindViewById(R.id.confirmButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delegates to onClickNextButton in ConfirmationFragment, where the
                        // confirmation action itself is handled.
                        ConfirmationFragment_.this.onClickNextButton();
                    }
                }
                );
            }
        }
        // Called last so that afterViews sees every view field already bound.
        afterViews();
    }

    /**
     * Collects arguments in the inherited args Bundle; each setter returns this for chaining, and
     * a second call for the same key overwrites the earlier value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConfirmationFragment>
    {


        @Override
        public ConfirmationFragment build() {
            // Always instantiates ConfirmationFragment_, not the base class, so the argument
            // injection and view binding above run for the returned fragment.
            ConfirmationFragment_ fragment_ = new ConfirmationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConfirmationFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            // Stored with putSerializable, so injectArguments_ reads it back with getSerializable
            // and a cast to SeatPlanMovie.
            args.putSerializable(SEAT_PLAN_MOVIE_ARG, seatPlanMovie);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ schedule(Schedule schedule) {
            args.putSerializable(SCHEDULE_ARG, schedule);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            // Stored as a string list, which injectArguments_ reads back with getStringArrayList
            // under the same key.
            args.putStringArrayList(SELECTED_SEAT_LIST_ARG, selectedSeatList);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            args.putSerializable(TICKET_PROMOTION_ARG, ticketPromotion);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ amount(int amount) {
            // Stored as a primitive int, which injectArguments_ reads back with getInt under
            // AMOUNT_ARG; fee, svAmount, svFee and normalFee follow the same pattern.
            args.putInt(AMOUNT_ARG, amount);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ svAmount(int svAmount) {
            args.putInt(SV_AMOUNT_ARG, svAmount);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ fee(int fee) {
            args.putInt(FEE_ARG, fee);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ svFee(int svFee) {
            args.putInt(SV_FEE_ARG, svFee);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ normalFee(int normalFee) {
            args.putInt(NORMAL_FEE_ARG, normalFee);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ ttCodes(ArrayList<Integer> ttCodes) {
            // Stored as an Integer list, which injectArguments_ reads back with
            // getIntegerArrayList.
            args.putIntegerArrayList(TT_CODES_ARG, ttCodes);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ ptCode(String ptCode) {
            args.putString(PT_CODE_ARG, ptCode);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ cardNo(String cardNo) {
            args.putString(CARD_NO_ARG, cardNo);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ expiryDate(String expiryDate) {
            args.putString(EXPIRY_DATE_ARG, expiryDate);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ securityCode(String securityCode) {
            args.putString(SECURITY_CODE_ARG, securityCode);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ paymentMethod(String paymentMethod) {
            args.putString(PAYMENT_METHOD_ARG, paymentMethod);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ email(String email) {
            args.putString(EMAIL_ARG, email);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
            // Stored as a Serializable, which injectArguments_ casts back to
            // ArrayList<ConfirmatedTicket>.
            args.putSerializable(CONFIRMATED_TICKET_LIST_ARG, confirmatedTicketList);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ promoCode(String promoCode) {
            args.putString(PROMO_CODE_ARG, promoCode);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ eCouponCode(String eCouponCode) {
            args.putString(E_COUPON_CODE_ARG, eCouponCode);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
            // Stored as a Serializable, which injectArguments_ casts back to
            // ArrayList<CouponRelationModel>.
            args.putSerializable(M_COUPON_RELATION_LIST_ARG, mCouponRelationList);
            return this;
        }

        public ConfirmationFragment_.FragmentBuilder_ payWithOctopus(boolean payWithOctopus) {
            // Stored as a boolean; when the key is absent, payWithOctopus keeps the value it
            // already has.
            args.putBoolean(PAY_WITH_OCTOPUS_ARG, payWithOctopus);
            return this;
        }

    }

}
