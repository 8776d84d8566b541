/*
 * Wires TicketPromotionActivity. During onCreate it copies six intent extras into the order,
 * movie, schedule, seat list and seat count fields and runs afterInject before the superclass
 * onCreate. It then sets the layout, so afterViews builds the promotion fragment from those
 * fields. The extras are read again whenever setIntent replaces the intent. IntentBuilder_ offers
 * one chained setter per field, each writing under the same key that loadExtras reads, and starts
 * the screen from a Context, a platform Fragment or an androidx Fragment.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketPromotionActivity_ extends TicketPromotionActivity implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Each key equals its field name and is shared by loadExtras and the matching builder setter,
	 * so both sides must keep the same string.
	 */
	public static final String ORDER_ID_EXTRA = "orderId";
	public static final String SEAT_PLAN_MOVIE_EXTRA = "seatPlanMovie";
	public static final String SCHEDULE_EXTRA = "schedule";
	public static final String SELECTED_SEAT_LIST_EXTRA = "selectedSeatList";
	public static final String SELECTED_REGULAR_SEAT_EXTRA = "selectedRegularSeat";
	public static final String SELECTED_WHEELCHAIR_EXTRA = "selectedWheelchair";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Holds beans stored by putBean and read by getBean, keyed by class; an absent key returns
	 * null.
	 */
	private final Map<Class<?>, Object> onViewChangedListenerMap_ = new HashMap<Class<?>, Object>();

	private void init_(Bundle savedInstanceState) {
		// Extras load before afterInject and before the layout, so afterViews passes the intent's
		// values into the fragment.
		loadExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		afterInject();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This instance's notifier is made current so the registration in init_ lands here. The
		// previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout triggers onViewChanged, and so afterViews, after the superclass
		// onCreate has finished.
		setContentView(R.layout.activity_ticket_promotion);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every overload notifies, so replacing the content view runs afterViews again and builds
		// a new fragment.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return ((T) findViewById(id));
	}

	@Override
	public <T> void putBean(Class<T> key, T value) {
		onViewChangedListenerMap_.put(key, value);
	}

	@Override
	public <T> T getBean(Class<T> key) {
		return ((T) onViewChangedListenerMap_.get(key));
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		afterViews();
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Reloads the fields from the new intent, and any key it lacks keeps its earlier value.
		loadExtras();
	}

	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		// Each field is set only when its key is present. For example, an intent carrying only
		// orderId leaves seatPlanMovie, schedule and selectedSeatList null and both counts 0 on
		// first launch.
		if (extras_ != null) {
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
				selectedSeatList = (extras_.getStringArrayList(SELECTED_SEAT_LIST_EXTRA));
			}
			if (extras_.containsKey(SELECTED_REGULAR_SEAT_EXTRA)) {
				// getInt reads a primitive, so a key stored under another type gives 0 instead of
				// throwing.
				selectedRegularSeat = (extras_.getInt(SELECTED_REGULAR_SEAT_EXTRA));
			}
			if (extras_.containsKey(SELECTED_WHEELCHAIR_EXTRA)) {
				selectedWheelchair = (extras_.getInt(SELECTED_WHEELCHAIR_EXTRA));
			}
		}
	}

	public static TicketPromotionActivity_.IntentBuilder_ intent(Context context) {
		return new TicketPromotionActivity_.IntentBuilder_(context);
	}

	public static TicketPromotionActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new TicketPromotionActivity_.IntentBuilder_(fragment);
	}

	public static TicketPromotionActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
		return new TicketPromotionActivity_.IntentBuilder_(fragment);
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<TicketPromotionActivity_.IntentBuilder_> {

		private Fragment fragmentSupport_;
		private androidx.fragment.app.Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, TicketPromotionActivity_.class);
		}

		/**
		 * Each setter stores its value under the matching key and returns this builder, so the
		 * calls chain in any order.
		 */
		public TicketPromotionActivity_.IntentBuilder_ orderId(String orderId) {
			return super.extra(ORDER_ID_EXTRA, orderId);
		}

		public TicketPromotionActivity_.IntentBuilder_ schedule(Schedule schedule) {
			return super.extra(SCHEDULE_EXTRA, schedule);
		}

		public TicketPromotionActivity_.IntentBuilder_ seatPlanMovie(SeatPlanMovie seatPlanMovie) {
			return super.extra(SEAT_PLAN_MOVIE_EXTRA, seatPlanMovie);
		}

		public TicketPromotionActivity_.IntentBuilder_ selectedRegularSeat(int selectedRegularSeat) {
			return super.extra(SELECTED_REGULAR_SEAT_EXTRA, selectedRegularSeat);
		}

		public TicketPromotionActivity_.IntentBuilder_ selectedSeatList(ArrayList<String> selectedSeatList) {
			return super.extra(SELECTED_SEAT_LIST_EXTRA, selectedSeatList);
		}

		public TicketPromotionActivity_.IntentBuilder_ selectedWheelchair(int selectedWheelchair) {
			return super.extra(SELECTED_WHEELCHAIR_EXTRA, selectedWheelchair);
		}

		public IntentBuilder_(Fragment fragment) {
			// The fragment must be attached, because its activity becomes the builder's context.
			super(fragment.getActivity(), TicketPromotionActivity_.class);
			fragmentSupport_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), TicketPromotionActivity_.class);
			fragment_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The launch path is chosen in this order: androidx fragment without options, then the
			// platform fragment, then an Activity context through ActivityCompat.
			if (fragment_ != null) {
				fragment_.startActivityForResult(intent, requestCode);
			} else
				if (fragmentSupport_ != null) {
					fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
				} else
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A context that is not an Activity cannot get a result, so the screen
						// starts plainly and requestCode goes unused.
						context.startActivity(intent, lastOptions);
					}
			return new PostActivityStarter(context);
		}

	}

}
