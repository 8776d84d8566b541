/*
 * Subclass of CitiPwPEnrollFragment that copies its arguments Bundle into the parent's fields,
 * supplies the enroll layout, binds the parent's view fields and routes clicks to the parent's
 * handlers. The nested builder stores values in a Bundle under the *_ARG keys, and build()
 * attaches that Bundle to a new instance. During onCreate the instance registers itself with its
 * own notifier and reads the arguments. Once the view exists, onViewCreated fires the notifier,
 * which calls onViewChanged to look up views, attach listeners and finally call afterViews.
 * onDestroyView drops the view references, and the next onViewCreated binds them again.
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
import com.gd.pegasus.custom.CitiThemeEditText;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiPwPEnrollFragment_
    extends CitiPwPEnrollFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key is written by a FragmentBuilder_ setter and read back in injectFragmentArguments_,
     * so renaming one here changes both sides together.
     */
    public final static String ORDER_ID_ARG = "orderId";
    public final static String SEAT_PLAN_MOVIE_ARG = "seatPlanMovie";
    public final static String SCHEDULE_ARG = "schedule";
    public final static String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
    public final static String TICKET_PROMOTION_ARG = "ticketPromotion";
    public final static String AMOUNT_ARG = "amount";
    public final static String FEE_ARG = "fee";
    public final static String PAY_WITH_OCTOPUS_ARG = "payWithOctopus";
    public final static String CARD_NO_ARG = "cardNo";
    public final static String CONFIRMATED_TICKET_LIST_ARG = "confirmatedTicketList";
    /**
     * Holds the listeners registered while onCreate runs; it is fired in onViewCreated once the
     * view hierarchy exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Objects keyed by their class: putBean replaces any earlier object of the same class, and
     * getBean returns null for a class never put, with an unchecked cast.
     */
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object>();

    public<T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    public<T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans.get(beanClass));
    }

    public static CitiPwPEnrollFragment_.FragmentBuilder_ builder() {
        return new CitiPwPEnrollFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one and returns the previous
        // one, so the registration in init_ lands here; restoring it afterwards keeps later
        // registrations elsewhere out of this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument fields are already filled when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; otherwise the layout is inflated with attachToRoot
        // false, leaving the container to the framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_citi_pwp_enroll, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the registered listener (this fragment) only now, because
        // internalFindViewById needs contentView_ to be set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each looked-up view for null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without a Bundle every field keeps its declared value. Each key is checked separately,
        // so a key that was never set does not overwrite its field: if fee(...) was never called,
        // fee keeps its initializer instead of getting getInt's default of 0.
        if (args_!= null) {
            if (args_.containsKey(ORDER_ID_ARG)) {
                this.orderId = args_.getString(ORDER_ID_ARG);
            }
            if (args_.containsKey(SEAT_PLAN_MOVIE_ARG)) {
                this.seatPlanMovie = ((SeatPlanMovie) args_.getSerializable(SEAT_PLAN_MOVIE_ARG));
            }
            if (args_.containsKey(SCHEDULE_ARG)) {
                this.schedule = ((Schedule) args_.getSerializable(SCHEDULE_ARG));
            }
            if (args_.containsKey(SELECTED_SEAT_LIST_ARG)) {
                this.selectedSeatList = args_.getStringArrayList(SELECTED_SEAT_LIST_ARG);
            }
            if (args_.containsKey(TICKET_PROMOTION_ARG)) {
                this.ticketPromotion = ((TicketPromotion) args_.getSerializable(TICKET_PROMOTION_ARG));
            }
            if (args_.containsKey(AMOUNT_ARG)) {
                this.amount = args_.getInt(AMOUNT_ARG);
            }
            if (args_.containsKey(FEE_ARG)) {
                this.fee = args_.getInt(FEE_ARG);
            }
            if (args_.containsKey(PAY_WITH_OCTOPUS_ARG)) {
                this.payWithOctopus = args_.getBoolean(PAY_WITH_OCTOPUS_ARG);
            }
            if (args_.containsKey(CARD_NO_ARG)) {
                this.cardNo = args_.getString(CARD_NO_ARG);
            }
            if (args_.containsKey(CONFIRMATED_TICKET_LIST_ARG)) {
                // Unchecked cast of the list that the builder stored with putSerializable.
                this.confirmatedTicketList = ((ArrayList<ConfirmatedTicket> ) args_.getSerializable(CONFIRMATED_TICKET_LIST_ARG));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        prefixEditText = ((CitiThemeEditText) hasViews.internalFindViewById(R.id.prefixEditText));
        mobileEditText = ((CitiThemeEditText) hasViews.internalFindViewById(R.id.mobileEditText));
        creditCardEditText = ((CitiThemeEditText) hasViews.internalFindViewById(R.id.creditCardEditText));
        errorMsgTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.errorMsgTextView));
        getSMSButton = ((ThemeButton) hasViews.internalFindViewById(R.id.getSMSButton));
        // These two views are needed only to attach listeners, so they stay local and are not kept
        // in fields.
        View pwpTncTextView = hasViews.internalFindViewById(R.id.pwpTncTextView);
        View notNowButton = hasViews.internalFindViewById(R.id.notNowButton);
        // A listener is attached only when the view exists in the layout, so a layout without one
        // of these ids skips that handler instead of failing.
        if (getSMSButton!= null) {
            getSMSButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPEnrollFragment_.this.onClickSMSButton();
                }

            }
            );
        }
        if (pwpTncTextView!= null) {
            pwpTncTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPEnrollFragment_.this.onClickTNC();
                }

            }
            );
        }
        if (notNowButton!= null) {
            notNowButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPEnrollFragment_.this.onClickNotNowButton();
                }

            }
            );
        }
        // Called last, after every field is bound and every listener is set, so afterViews can use
        // all of them.
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference so the destroyed view hierarchy is not held by the fragment;
        // onViewChanged sets them again on the next onViewCreated.
        contentView_ = null;
        prefixEditText = null;
        mobileEditText = null;
        creditCardEditText = null;
        errorMsgTextView = null;
        getSMSButton = null;
    }

    /**
     * Collects arguments into the inherited args Bundle; each setter returns this so calls can be
     * chained before build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CitiPwPEnrollFragment_.FragmentBuilder_, CitiPwPEnrollFragment>
    {


        public CitiPwPEnrollFragment build() {
            CitiPwPEnrollFragment_ fragment_ = new CitiPwPEnrollFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
            args.putSerializable(SEAT_PLAN_MOVIE_ARG, seatPlanMovie);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ schedule(Schedule schedule) {
            args.putSerializable(SCHEDULE_ARG, schedule);
            return this;
        }

        /**
         * Written with putStringArrayList to match the getStringArrayList read in
         * injectFragmentArguments_.
         */
        public CitiPwPEnrollFragment_.FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
            args.putStringArrayList(SELECTED_SEAT_LIST_ARG, selectedSeatList);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
            args.putSerializable(TICKET_PROMOTION_ARG, ticketPromotion);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ amount(int amount) {
            args.putInt(AMOUNT_ARG, amount);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ fee(int fee) {
            args.putInt(FEE_ARG, fee);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ payWithOctopus(boolean payWithOctopus) {
            args.putBoolean(PAY_WITH_OCTOPUS_ARG, payWithOctopus);
            return this;
        }

        public CitiPwPEnrollFragment_.FragmentBuilder_ cardNo(String cardNo) {
            args.putString(CARD_NO_ARG, cardNo);
            return this;
        }

        /**
         * Stored as a Serializable, matching the getSerializable call and cast in
         * injectFragmentArguments_.
         */
        public CitiPwPEnrollFragment_.FragmentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
            args.putSerializable(CONFIRMATED_TICKET_LIST_ARG, confirmatedTicketList);
            return this;
        }

    }

}
