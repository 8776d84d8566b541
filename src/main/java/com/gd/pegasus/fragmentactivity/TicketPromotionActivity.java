/*
 * Hosts TicketPromotionFragment_ for a seat order. The order id, movie, schedule, seat list and
 * seat counts arrive as extras and pass unchanged into the fragment, which fills fragmentContainer
 * once the layout is set. Leaving by the back key or by the home button first asks the fragment to
 * release the seats for orderId.
 */
package com.gd.pegasus.fragmentactivity;

import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.fragment.TicketPromotionFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_ticket_promotion)
public class TicketPromotionActivity extends AbsPegasusActivity {

    /**
     * Set only in afterViews, so it is null before then, and both exit paths check it.
     */
    private transient TicketPromotionFragment_ promotionFragment;

    @Extra
    protected transient String orderId;

    @Extra
    protected transient SeatPlanMovie seatPlanMovie;

    @Extra
    protected transient Schedule schedule;

    @Extra
    protected transient ArrayList<String> selectedSeatList;

    /**
     * Both int extras stay 0 when the caller omits them.
     */
    @Extra
    protected transient int selectedRegularSeat;

    @Extra
    protected transient int selectedWheelchair;

    @AfterInject
    public void afterInject(){
        setActionBarTransparent();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setTitle(getString(R.string.btext_promotion));
    }

    @AfterViews
    public void afterViews() {
        promotionFragment = (TicketPromotionFragment_) TicketPromotionFragment_.builder()
                .orderId(orderId)
                .seatPlanMovie(seatPlanMovie)
                .schedule(schedule)
                .selectedSeatList(selectedSeatList)
                .selectedRegularSeat(selectedRegularSeat)
                .selectedWheelchair(selectedWheelchair)
                .build();
        // Runs after the layout is set, which is when fragmentContainer exists.
        setFragmentToContainer(R.id.fragmentContainer, promotionFragment);
    }

    @Override
    public void onBackPressed() {
        if(promotionFragment != null) {
            promotionFragment.callReleaseSeatApi(orderId);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if(promotionFragment != null){
                promotionFragment.callReleaseSeatApi(orderId);
            }
            // Home finishes directly instead of going through onBackPressed, so the release
            // happens once. The superclass handler still runs afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
