/*
 * Shows the order-confirmation screen. Values passed in the launching intent are copied into the
 * annotated fields, then forwarded unchanged into a single ConfirmationFragment_ placed in the
 * fragmentContainer view. afterInject sets up the action bar before any layout exists, and
 * afterViews builds the fragment once the layout is set. The action bar's up arrow goes through
 * onBackPressed, so pressing it behaves like the back key.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.fragment.ConfirmationFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_confirmation)
public class ConfirmationActivity extends AbsPegasusActivity {

    @Extra
    protected transient String orderId;
    @Extra
    protected boolean payWithOctopus;
    @Extra
    protected transient SeatPlanMovie seatPlanMovie;
    @Extra
    protected transient Schedule schedule;
    @Extra
    protected transient ArrayList<String> selectedSeatList;
    @Extra
    protected transient TicketPromotion ticketPromotion;
    @Extra
    protected transient int amount;
    @Extra
    protected transient int fee;
    @Extra
    protected transient int svAmount;
    @Extra
    protected transient int svFee;
    @Extra
    protected transient int normalFee;
    @Extra
    protected transient ArrayList<Integer> ttCodes;
    @Extra
    protected transient String ptCode;
    @Extra
    protected transient String cardNo;
    @Extra
    protected transient String promoCode;
    @Extra
    protected transient String eCouponCode;
    @Extra
    protected transient ArrayList<CouponRelationModel> mCouponRelationList;
    @Extra
    protected transient String expiryDate;
    @Extra
    protected transient String securityCode;
    @Extra
    protected transient String paymentMethod;
    @Extra
    protected transient String email;
    @Extra
    protected transient ArrayList<ConfirmatedTicket> confirmatedTicketList;

    /**
     * Runs after the extras are injected but before the content view is set, so it can touch the
     * window's action bar but not views from the layout.
     */
    @AfterInject
    public void afterInject() {
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.btext_confirmation));
    }

    /**
     * Holds the fragment built in afterViews, and each afterViews run replaces it.
     */
    private transient ConfirmationFragment_ confirmationFragment;

    @AfterViews
    public void afterViews() {
        // Every extra is passed through as is, including payWithOctopus and all the fee and amount
        // values. A field added above reaches the fragment only if it is also added to this chain.
        confirmationFragment = (ConfirmationFragment_) ConfirmationFragment_.builder()
                .orderId(orderId)
                .seatPlanMovie(seatPlanMovie)
                .schedule(schedule)
                .selectedSeatList(selectedSeatList)
                .ticketPromotion(ticketPromotion)
                .amount(amount)
                .fee(fee)
                .svAmount(svAmount)
                .normalFee(normalFee)
                .svFee(svFee)
                .ttCodes(ttCodes)
                .ptCode(ptCode)
                .payWithOctopus(payWithOctopus)
                .cardNo(cardNo)
                .promoCode(promoCode)
                .eCouponCode(eCouponCode)
                .mCouponRelationList(mCouponRelationList)
                .expiryDate(expiryDate)
                .securityCode(securityCode)
                .paymentMethod(paymentMethod)
                .email(email)
                .confirmatedTicketList(confirmatedTicketList)
                .build();
        setFragmentToContainer(R.id.fragmentContainer, confirmationFragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The home (up) arrow is treated as a back press, and the event is still handed to the
     * superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
