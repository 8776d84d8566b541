/*
 * Hosts a payment web view screen: it takes order, seat, fee, amount and payment details handed
 * over as intent extras and forwards each of them to a PaymentWebViewFragment_ placed in the
 * layout's fragment container. Extras are injected before afterInject runs and styles the action
 * bar. afterViews then builds the fragment, but only when a non-empty url was supplied. The first
 * hardware back press is consumed, so the action bar home item is the exit this class itself
 * provides.
 */
package com.gd.pegasus.fragmentactivity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.fragmentactivity.AbsPegasusActivity;
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Octo3PaymentItem;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;
import com.gd.pegasus.custom.model.CouponRelationModel;
import com.gd.pegasus.fragment.PaymentWebViewFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_payment_webview)
public class PaymentWebViewActivity extends AbsPegasusActivity {

	@Extra
	protected String title;
	@Extra
	protected String url;
	@Extra
	protected boolean isOrderingTicket;
	@Extra
	protected boolean isStoreValueTopUp;
	@Extra
	protected boolean isRenewVIP;
	@Extra
	protected transient String orderId;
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
	protected transient int svAmount;
	@Extra
	protected transient String storeValueTopUpAmount;
	@Extra
	protected transient int fee;
	@Extra
	protected transient int normalFee;
	@Extra
	protected transient int svFee;
	@Extra
	protected transient String paymentMethod;
	@Extra
	protected transient ArrayList<ConfirmatedTicket> confirmatedTicketList;
	@Extra
	protected Octo3PaymentItem octoPaymentItem;
	@Extra
	protected transient ArrayList<CouponRelationModel> mCouponRelationList;

	@AfterInject
	public void afterInject() {
		setActionBarTransparent();
		// Shows the up arrow, whose android.R.id.home selection onOptionsItemSelected turns into
		// finish().
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("");
	}

	@AfterViews
	public void afterViews() {
		// Without a url no fragment is attached and the container stays empty; TextUtils.isEmpty
		// treats both null and "" as empty.
		if (!TextUtils.isEmpty(url)) {
			setFragmentToContainer(R.id.fragmentContainer,
					PaymentWebViewFragment_.builder().title(title).url(url)
							.orderId(orderId).seatPlanMovie(seatPlanMovie)
							.schedule(schedule)
							.selectedSeatList(selectedSeatList)
							.ticketPromotion(ticketPromotion).amount(amount)
							.fee(fee)
							.confirmatedTicketList(confirmatedTicketList)
							.normalFee(normalFee).svFee(svFee).svAmount(svAmount)
							.isOrderingTicket(isOrderingTicket)
							.octoPaymentItem(octoPaymentItem)
							.paymentMethod(paymentMethod)
							.isRenewVIP(isRenewVIP)
							.mCouponRelationList(this.mCouponRelationList)
							.isStoreValueTopup(isStoreValueTopUp)
							.storeValueTopUpAmount(this.storeValueTopUpAmount)
							.build());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true swallows the initial back key-down event (repeat count 0), so it never
		// reaches the default handling; repeated events and all other keys fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// finish() is called and the item is still passed on, so super also sees the home
		// selection.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

}
