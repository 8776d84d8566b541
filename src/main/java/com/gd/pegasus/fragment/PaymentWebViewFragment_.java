/*
 * Subclass of PaymentWebViewFragment that fills its fields from the fragment arguments Bundle,
 * binds the WebView and calls the afterInject and afterViews hooks at the right points in the
 * fragment lifecycle. Callers create instances with builder(). Its setters write each value under
 * one of the key constants below, and build() sets that Bundle as the arguments. In onCreate the
 * arguments are copied into the inherited fields before super.onCreate runs. Once the view exists,
 * onViewCreated notifies this instance, which looks up the WebView and calls afterViews, and
 * onDestroyView clears the view references so later lookups return null.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentWebViewFragment_
		extends PaymentWebViewFragment
		implements BeanHolder, HasViews, OnViewChangedListener
{

	/**
	 * Bundle keys shared by loadArguments and FragmentBuilder_; a key must match on both sides, or
	 * the value is skipped and the field keeps its default.
	 */
	public final static String TITLE_ARG = "title";
	public final static String URL_ARG = "url";
	public final static String IS_ORDERING_TICKET_ARG = "isOrderingTicket";
	public final static String IS_STORE_VALUE_TOPUP_ARG = "isStoreValueTopup";
	public final static String IS_RENEW_VIP_ARG = "isRenewVIP";
	public final static String OCTO_PAYMENT_ITEM_ARG = "octoPaymentItem";
	public final static String SEAT_PLAN_MOVIE_ARG = "seatPlanMovie";
	public final static String SCHEDULE_ARG = "schedule";
	public final static String SELECTED_SEAT_LIST_ARG = "selectedSeatList";
	public final static String TICKET_PROMOTION_ARG = "ticketPromotion";
	public final static String ORDER_ID_ARG = "orderId";
	public final static String AMOUNT_ARG = "amount";
	public final static String SV_AMOUNT_ARG = "svAmount";
	public final static String FEE_ARG = "fee";
	public final static String NORMAL_FEE_ARG = "normalFee";
	public final static String SV_FEE_ARG = "svFee";
	public final static String PAYMENT_METHOD_ARG = "paymentMethod";
	public final static String CONFIRMATED_TICKET_LIST_ARG = "confirmatedTicketList";
	public final static String M_COUPON_RELATION_LIST_ARG = "mCouponRelationList";
	public final static String STORE_VALUE_TOP_UP_AMOUNT_ARG = "storeValueTopUpAmount";
	/**
	 * Root of the layout that internalFindViewById searches under; it is null before onCreateView
	 * and after onDestroyView.
	 */
	private View rootView;
	/**
	 * Notifier owned by this instance; onCreate makes it the current one so this fragment
	 * registers on it rather than on another fragment's notifier.
	 */
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Runs inside onCreate while viewChangedNotifier_ is current, so the registration lands on
	 * this instance's notifier; arguments load before afterInject, so that hook already sees the
	 * passed values.
	 */
	private void initInjection(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadArguments();
		afterInject();
	}

	private void loadArguments() {
		Bundle args = getArguments();
		// With no arguments set, every field keeps the value the superclass gave it.
		if (args!= null) {
			// A field is assigned only when its key is present, so an omitted builder setter
			// leaves the superclass default in place; a key stored with a null value does assign
			// null.
			if (args.containsKey(TITLE_ARG)) {
				title = args.getString(TITLE_ARG);
			}
			if (args.containsKey(URL_ARG)) {
				url = args.getString(URL_ARG);
			}
			if (args.containsKey(IS_ORDERING_TICKET_ARG)) {
				isOrderingTicket = args.getBoolean(IS_ORDERING_TICKET_ARG);
			}
			if (args.containsKey(IS_STORE_VALUE_TOPUP_ARG)) {
				isStoreValueTopup = args.getBoolean(IS_STORE_VALUE_TOPUP_ARG);
			}
			if (args.containsKey(IS_RENEW_VIP_ARG)) {
				isRenewVIP = args.getBoolean(IS_RENEW_VIP_ARG);
			}
			if (args.containsKey(OCTO_PAYMENT_ITEM_ARG)) {
				// The cast is checked at run time, so a Serializable of another class under this
				// key throws ClassCastException during onCreate.
				octoPaymentItem = ((Octo3PaymentItem) args.getSerializable(OCTO_PAYMENT_ITEM_ARG));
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
			if (args.containsKey(ORDER_ID_ARG)) {
				orderId = args.getString(ORDER_ID_ARG);
			}
			if (args.containsKey(AMOUNT_ARG)) {
				// If this key holds a non-int value, getInt returns 0 rather than failing.
				amount = args.getInt(AMOUNT_ARG);
			}
			if (args.containsKey(SV_AMOUNT_ARG)) {
				svAmount = args.getInt(SV_AMOUNT_ARG);
			}
			if (args.containsKey(FEE_ARG)) {
				fee = args.getInt(FEE_ARG);
			}
			if (args.containsKey(NORMAL_FEE_ARG)) {
				normalFee = args.getInt(NORMAL_FEE_ARG);
			}
			if (args.containsKey(SV_FEE_ARG)) {
				svFee = args.getInt(SV_FEE_ARG);
			}
			if (args.containsKey(PAYMENT_METHOD_ARG)) {
				paymentMethod = args.getString(PAYMENT_METHOD_ARG);
			}
			if (args.containsKey(CONFIRMATED_TICKET_LIST_ARG)) {
				// Only the list itself is cast; the element type is not checked here, so a list
				// holding other objects fails later, when an element is read as ConfirmatedTicket.
				confirmatedTicketList = ((ArrayList<ConfirmatedTicket> ) args.getSerializable(CONFIRMATED_TICKET_LIST_ARG));
			}
			if (args.containsKey(M_COUPON_RELATION_LIST_ARG)) {
				mCouponRelationList = ((ArrayList<CouponRelationModel> ) args.getSerializable(M_COUPON_RELATION_LIST_ARG));
			}
			if (args.containsKey(STORE_VALUE_TOP_UP_AMOUNT_ARG)) {
				storeValueTopUpAmount = args.getString(STORE_VALUE_TOP_UP_AMOUNT_ARG);
			}
		}
	}

	/**
	 * Per-instance registry keyed by class; getBean returns null for a class never stored, and
	 * putBean with the same class replaces the earlier bean.
	 */
	private final Map<Class<?>, Object> beans = new HashMap<>();

	/**
	 * Returns null when no view exists; the cast to T is unchecked, so a wrong target type fails
	 * at the caller's assignment.
	 */
	public<T extends View> T internalFindViewById(int id) {
		if (rootView == null) {
			return null;
		}
		return ((T) rootView.findViewById(id));
	}

	public<T> T getBean(Class<T> beanType) {
		return ((T) beans.get(beanType));
	}

	public<T> void putBean(Class<T> beanClass, T bean) {
		beans.put(beanClass, bean);
	}

	/**
	 * Entry point for creating the fragment with arguments; for example,
	 * builder().url(u).amount(100).build() gives an instance whose amount field is 100 after
	 * onCreate.
	 */
	public static PaymentWebViewFragment_.FragmentBuilder_ builder() {
		return new PaymentWebViewFragment_.FragmentBuilder_();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static current notifier is swapped for this instance's one and restored after
		// super.onCreate, so other fragments keep their own notifier.
		OnViewChangedNotifier previousNotifier = (OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_));
		// Injection runs before super.onCreate so that the superclass's onCreate already sees the
		// argument fields.
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass may supply its own view; only when it returns null is the layout
		// inflated, with attachToRoot false because the fragment manager adds the view to the
		// container.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_payment_webview, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Triggers onViewChanged on the listener registered in onCreate, after the superclass has
		// handled the view.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping these references keeps a fragment that stays alive, for example on the back
		// stack, from holding a destroyed view hierarchy.
		rootView = null;
		webView = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The WebView is bound before afterViews so that hook can use webView; it is null if the
		// layout has no R.id.webView.
		webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
		afterViews();
	}

	/**
	 * Collects values in the inherited args Bundle; each setter returns the builder for chaining,
	 * and calling the same setter twice keeps the last value.
	 */
	public static class FragmentBuilder_
			extends FragmentBuilder<PaymentWebViewFragment_.FragmentBuilder_, PaymentWebViewFragment>
	{


		public PaymentWebViewFragment_.FragmentBuilder_ title(String title) {
			args.putString(TITLE_ARG, title);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ url(String url) {
			args.putString(URL_ARG, url);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ isOrderingTicket(boolean isOrderingTicket) {
			args.putBoolean(IS_ORDERING_TICKET_ARG, isOrderingTicket);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ isStoreValueTopup(boolean isStoreValueTopup) {
			args.putBoolean(IS_STORE_VALUE_TOPUP_ARG, isStoreValueTopup);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ isRenewVIP(boolean isRenewVIP) {
			args.putBoolean(IS_RENEW_VIP_ARG, isRenewVIP);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ octoPaymentItem(Octo3PaymentItem octoPaymentItem) {
			args.putSerializable(OCTO_PAYMENT_ITEM_ARG, octoPaymentItem);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
			args.putSerializable(SEAT_PLAN_MOVIE_ARG, seatPlanMovie);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ schedule(Schedule schedule) {
			args.putSerializable(SCHEDULE_ARG, schedule);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
			args.putStringArrayList(SELECTED_SEAT_LIST_ARG, selectedSeatList);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ ticketPromotion(TicketPromotion ticketPromotion) {
			args.putSerializable(TICKET_PROMOTION_ARG, ticketPromotion);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ orderId(String orderId) {
			args.putString(ORDER_ID_ARG, orderId);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ amount(int amount) {
			args.putInt(AMOUNT_ARG, amount);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ svAmount(int svAmount) {
			args.putInt(SV_AMOUNT_ARG, svAmount);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ fee(int fee) {
			args.putInt(FEE_ARG, fee);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ normalFee(int normalFee) {
			args.putInt(NORMAL_FEE_ARG, normalFee);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ svFee(int svFee) {
			args.putInt(SV_FEE_ARG, svFee);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ paymentMethod(String paymentMethod) {
			args.putString(PAYMENT_METHOD_ARG, paymentMethod);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ confirmatedTicketList(ArrayList<ConfirmatedTicket> confirmatedTicketList) {
			args.putSerializable(CONFIRMATED_TICKET_LIST_ARG, confirmatedTicketList);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ mCouponRelationList(ArrayList<CouponRelationModel> mCouponRelationList) {
			args.putSerializable(M_COUPON_RELATION_LIST_ARG, mCouponRelationList);
			return this;
		}

		public PaymentWebViewFragment_.FragmentBuilder_ storeValueTopUpAmount(String storeValueTopUpAmount) {
			args.putString(STORE_VALUE_TOP_UP_AMOUNT_ARG, storeValueTopUpAmount);
			return this;
		}

		@Override
		public PaymentWebViewFragment build() {
			// Creates this subclass rather than the plain superclass, so the argument loading and
			// view binding above run for the returned fragment.
			PaymentWebViewFragment_ fragment_ = new PaymentWebViewFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
