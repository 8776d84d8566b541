/*
 * Wires TicketInfoActivity: it reads the "showDetailItem" extra into showDetailItem, runs
 * afterInject during onCreate before the superclass, and runs afterViews each time a content view
 * is set. Extras are read first in init_ and again whenever setIntent replaces the intent, so the
 * field follows the current intent. IntentBuilder_ attaches the item under the same key and starts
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
import com.gd.pegasus.api.responseitem.ShowDetailItem;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TicketInfoActivity_ extends TicketInfoActivity implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Both loadExtras and the builder's showDetailItem setter use this key, and both must keep
	 * using it for the item to arrive.
	 */
	public static final String SHOW_DETAIL_ITEM_EXTRA = "showDetailItem";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> onViewChangedListenerMap_ = new HashMap<Class<?>, Object>();

	private void init_(Bundle savedInstanceState) {
		// Extras load before afterInject, so showDetailItem is already set when afterInject and
		// afterViews run.
		loadExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		afterInject();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this instance's notifier makes the registration in init_ attach here. The
		// previous notifier comes back after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_ticket_info);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
		// No views are bound here; the hook only runs afterViews.
		afterViews();
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Reloading keeps showDetailItem in step with the new intent, but an intent without the
		// key leaves the old value.
		loadExtras();
	}

	private void loadExtras() {
		Bundle extras_ = getIntent().getExtras();
		// An intent with no extras leaves showDetailItem unchanged, which is null on first launch.
		if (extras_ != null) {
			if (extras_.containsKey(SHOW_DETAIL_ITEM_EXTRA)) {
				// The stored value must be a ShowDetailItem, or the cast throws
				// ClassCastException.
				showDetailItem = ((ShowDetailItem) extras_.getSerializable(SHOW_DETAIL_ITEM_EXTRA));
			}
		}
	}

	public static TicketInfoActivity_.IntentBuilder_ intent(Context context) {
		return new TicketInfoActivity_.IntentBuilder_(context);
	}

	public static TicketInfoActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new TicketInfoActivity_.IntentBuilder_(fragment);
	}

	public static TicketInfoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
		return new TicketInfoActivity_.IntentBuilder_(fragment);
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<TicketInfoActivity_.IntentBuilder_> {

		private Fragment fragmentSupport_;
		private androidx.fragment.app.Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, TicketInfoActivity_.class);
		}

		public TicketInfoActivity_.IntentBuilder_ showDetailItem(ShowDetailItem showDetailItem) {
			// Stores the item under SHOW_DETAIL_ITEM_EXTRA and returns the builder, so calls can
			// be chained.
			return super.extra(SHOW_DETAIL_ITEM_EXTRA, showDetailItem);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), TicketInfoActivity_.class);
			fragmentSupport_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), TicketInfoActivity_.class);
			fragment_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The launch path is chosen in this order: androidx fragment, then the platform
			// fragment with options, then an Activity context via ActivityCompat. Any other
			// context gets a plain start with no result.
			if (fragment_ != null) {
				fragment_.startActivityForResult(intent, requestCode);
			} else
				if (fragmentSupport_ != null) {
					fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
				} else
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
			return new PostActivityStarter(context);
		}

	}

}
