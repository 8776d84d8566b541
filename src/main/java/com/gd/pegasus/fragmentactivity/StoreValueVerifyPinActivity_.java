/*
 * Wires the PIN screen's annotations. onCreate makes this instance's notifier current, registers
 * the activity as a listener and calls afterInject before super.onCreate, then sets the layout.
 * Every setContentView overload notifies, which reaches onViewChanged; that binds pinLayout and
 * errorMessageView and runs afterViews. IntentBuilder_ starts the screen from a Context, a
 * platform Fragment or an androidx Fragment.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.gd.common_library.PinLayout;
import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreValueVerifyPinActivity_ extends StoreValueVerifyPinActivity implements BeanHolder, HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Holds beans keyed by their class through putBean and getBean, and a missing key gives null.
	 */
	private final Map<Class<?>, Object> onViewChangedListenerMap_ = new HashMap<Class<?>, Object>();

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		afterInject();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static current notifier is swapped so that the registration in init_ lands on this
		// instance's notifier. The previous notifier is put back after super.onCreate, so later
		// registrations elsewhere are unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout last means afterViews runs after afterInject and after the superclass
		// onCreate.
		setContentView(R.layout.activity_store_value_verify_pin);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each overload notifies, so whenever the content view is replaced the views are bound
		// again and afterViews runs again.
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
		// If the layout lacks either id, findViewById gives null and that field is null when
		// afterViews uses it.
		pinLayout = ((PinLayout) hasViews.internalFindViewById(R.id.activity_digital_wallet_verify_pin_layout));
		errorMessageView = ((ThemeTextView) hasViews.internalFindViewById(R.id.activity_digital_wallet_error_message_desc));
		afterViews();
	}

	public static StoreValueVerifyPinActivity_.IntentBuilder_ intent(Context context) {
		return new StoreValueVerifyPinActivity_.IntentBuilder_(context);
	}

	public static StoreValueVerifyPinActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new StoreValueVerifyPinActivity_.IntentBuilder_(fragment);
	}

	public static StoreValueVerifyPinActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
		return new StoreValueVerifyPinActivity_.IntentBuilder_(fragment);
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<StoreValueVerifyPinActivity_.IntentBuilder_> {

		private Fragment fragmentSupport_;
		private androidx.fragment.app.Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, StoreValueVerifyPinActivity_.class);
		}

		/**
		 * The fragment must be attached, since its getActivity result becomes the builder's
		 * context.
		 */
		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), StoreValueVerifyPinActivity_.class);
			fragmentSupport_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), StoreValueVerifyPinActivity_.class);
			fragment_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The launch path is chosen in this order: androidx fragment, then the platform
			// fragment with options, then an Activity context through ActivityCompat. The androidx
			// path passes no options.
			if (fragment_ != null) {
				fragment_.startActivityForResult(intent, requestCode);
			} else
				if (fragmentSupport_ != null) {
					fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
				} else
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// A context that is not an Activity cannot receive a result, so the screen
						// starts plainly and requestCode is ignored.
						context.startActivity(intent, lastOptions);
					}
			return new PostActivityStarter(context);
		}

	}

}
