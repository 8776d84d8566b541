/*
 * Order summary screen that receives the seat selection, schedule, coupon and promotion data as
 * extras and forwards them to an order info fragment. afterInject sets the action bar title, and
 * afterViews builds the fragment and places it in the container. The activity keeps that fragment
 * so that leaving by back or up can ask it to release the seats held for orderId when
 * isCanReleaseSeat is set.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.ActionBar;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.fragment.OrderInfoFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_order_info)
public class OrderInfoActivity extends AbsPegasusActivity {

    @Extra
    protected transient String orderId;

    @Extra
    protected transient	SeatPlanMovie seatPlanMovie;

    @Extra
    protected transient Schedule schedule;

    @Extra
    protected transient ArrayList<String> selectedSeatList;

    @Extra
    protected transient ArrayList<CouponRelationModel> 	mCouponRelationList;

    @Extra
    protected transient TicketPromotion ticketPromotion;

    @Extra
    protected transient int selectedRegularSeat;

    @Extra
    protected transient int selectedWheelchair;

    @Extra
    protected transient String campaignCode;

    @Extra
    protected transient String selectedCouponNames;

    @Extra
    protected transient String promoCode;

    @Extra
    protected transient String promoCodeCampaignId;

    @Extra
    protected transient String couponCodeListString;

    @Extra
    protected transient String couponCodeListCampaignIds;

    @Extra
    protected transient String selectedCouponIds;

    /**
     * Stays false unless the launcher passes true, in which case leaving the screen triggers a
     * seat release.
     */
    @Extra
    protected transient boolean isCanReleaseSeat = false;

    /**
     * Null until afterViews runs; the back and up handlers check it before calling into the
     * fragment.
     */
    private transient OrderInfoFragment_ orderInfoFragment;

    @AfterInject
    public void afterInject() {
        setActionBarTransparent();

        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.btext_order_info));
    }

    @AfterViews
    public void afterViews() {
        // The two branches pass the same values, except that ticketPromotion is forwarded only
        // when present; campaignCode is handed to the fragment as selectedCoupon.
        if (ticketPromotion != null) {
            orderInfoFragment = (OrderInfoFragment_) OrderInfoFragment_.builder().orderId(orderId).seatPlanMovie(seatPlanMovie).schedule(schedule)
                    .selectedSeatList(selectedSeatList).selectedRegularSeat(selectedRegularSeat)
                    .selectedWheelchair(selectedWheelchair)
                    .selectedCoupon(campaignCode).selectedCouponNames(selectedCouponNames)
                    .promoCode(promoCode).promoCodeCampaignId(promoCodeCampaignId)
                    .couponCodeListString(couponCodeListString).couponCodeListCampaignIds(couponCodeListCampaignIds)
                    .selectedCouponIds(selectedCouponIds).mCouponRelationList(mCouponRelationList)
                    .ticketPromotion(ticketPromotion).build();
        } else {
            orderInfoFragment = (OrderInfoFragment_) OrderInfoFragment_.builder().orderId(orderId).seatPlanMovie(seatPlanMovie).schedule(schedule)
                    .selectedSeatList(selectedSeatList).selectedRegularSeat(selectedRegularSeat)
                    .selectedCoupon(campaignCode).selectedCouponNames(selectedCouponNames)
                    .promoCode(promoCode).promoCodeCampaignId(promoCodeCampaignId)
                    .couponCodeListString(couponCodeListString).couponCodeListCampaignIds(couponCodeListCampaignIds)
                    .selectedCouponIds(selectedCouponIds).mCouponRelationList(mCouponRelationList)
                    .selectedWheelchair(selectedWheelchair).build();
        }
        // The stored fragment and the one placed on screen are the same instance, which is what
        // lets the exit handlers reach it.
        setFragmentToContainer(R.id.fragmentContainer, orderInfoFragment);
    }

    @Override
    public void onBackPressed() {
        // The release is requested before the default back handling finishes the activity, and
        // only when both the fragment and the flag are set.
        if(orderInfoFragment != null) {
            if (isCanReleaseSeat) {
                orderInfoFragment.callReleaseSeatApi(orderId);
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back, with the same release check followed by finish, and the item is
        // still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if(orderInfoFragment != null) {
                if (isCanReleaseSeat) {
                    orderInfoFragment.callReleaseSeatApi(orderId);
                }
            }
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
