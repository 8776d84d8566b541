/*
 * Screen that shows the outcome of an order. It receives order, seat, price and payment details as
 * intent extras and hands them all to an OrderStatusFragment_ placed in the layout's fragment
 * container. Back presses are swallowed by an empty override, so this screen does not close on
 * Back.
 */
package com.gd.pegasus.fragmentactivity;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.fragment.OrderStatusFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_order_status)
public class OrderStatusActivity extends AbsPegasusActivity {

    private transient OrderStatusFragment_ fragment;

    /**
     * Filled from intent extras of the same name before afterInject runs; absent extras leave the
     * default value.
     */
    @Extra protected transient String orderId;
    @Extra protected transient SeatPlanMovie seatPlanMovie;
    @Extra protected transient Schedule schedule;
    @Extra protected transient ArrayList<String> selectedSeatList;
    @Extra protected transient TicketPromotion ticketPromotion;
    /**
     * The int amounts and fees default to 0 when their extra is absent, and 0 is then passed on to
     * the fragment.
     */
    @Extra protected transient int amount;
    @Extra protected transient int fee;
    @Extra protected transient int svAmount;
    @Extra protected transient int svFee;
    @Extra protected transient int normalFee;
    @Extra protected transient String cardNo;
    @Extra protected transient String paymentMethod;
    @Extra protected transient ArrayList<ConfirmatedTicket> confirmatedTicketList;
    @Extra protected transient boolean payWithOctopus;
    @Extra protected transient ArrayList<CouponRelationModel> mCouponRelationList;

    /**
     * Runs before the superclass onCreate, so only the action bar style and the order-status title
     * are set here.
     */
    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setTitle(getString(R.string.btext_order_status));
    }

    /**
     * Runs after the layout is set, so the fragmentContainer view exists. Each call builds a new
     * fragment from the current field values and replaces the one in the container.
     */
    @AfterViews
    public void afterViews() {
        fragment = (OrderStatusFragment_) OrderStatusFragment_.builder()
                .orderId(orderId)
                .seatPlanMovie(seatPlanMovie)
                .schedule(schedule)
                .selectedSeatList(selectedSeatList)
                .ticketPromotion(ticketPromotion)
                .amount(amount)
                .fee(fee)
                .normalFee(normalFee)
                .svAmount(svAmount)
                .svFee(svFee)
                .cardNo(cardNo)
                .confirmatedTicketList(confirmatedTicketList)
                .payWithOctopus(payWithOctopus)
                .paymentMethod(paymentMethod)
                .mCouponRelationList(mCouponRelationList)
                .build();

        // R.id.fragmentContainer must exist in the activity_order_status layout for this placement
        // to work.
        setFragmentToContainer(R.id.fragmentContainer, fragment);
    }

    @Override
    public void onBackPressed() {
        // to disable Back button behavior
    }
}
