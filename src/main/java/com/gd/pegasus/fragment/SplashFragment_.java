/*
 * Extends SplashFragment to wire it into the Android lifecycle and the annotation library.
 * onCreate registers this fragment with its own view-change notifier, onCreateView inflates
 * fragment_splash when the parent returns no view, and onViewCreated fires the notifier, which
 * calls afterViews. It also overrides callForceUpgradeApi to run the parent's version on the UI
 * thread after 1500 ms, and provides a builder that passes arguments to new instances.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashFragment_ extends SplashFragment implements BeanHolder, HasViews, OnViewChangedListener {

	private View rootView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Beans stored per class through putBean. getBean returns null for a class that was never
	 * added.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	public static SplashFragment_.FragmentBuilder_ builder() {
		return new SplashFragment_.FragmentBuilder_();
	}

	private void registerViewChangedListener(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public <T> T getBean(final Class<T> clazz) {
		return (T) beans_.get(clazz);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null once the view has been destroyed or before it has been created, instead of
		// looking it up.
		return rootView_ == null ? null : (T) rootView_.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fragment's own notifier is swapped in only while super.onCreate runs, so the
		// registration goes to this fragment. The previous notifier is then put back so other
		// components keep theirs.
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		registerViewChangedListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView_ == null) {
			// Used only when the parent's onCreateView gives no view; the layout is inflated
			// without attaching it to the container.
			rootView_ = inflater.inflate(R.layout.fragment_splash, container, false);
		}

		return rootView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the root means view lookups after onDestroyView return null.
		rootView_ = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// This is where afterViews runs, one step after onViewCreated triggers the notifier.
		afterViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public <T> void putBean(final Class<T> clazz, final T bean) {
		beans_.put(clazz, bean);
	}

	@Override
	protected void callForceUpgradeApi() {
		// The parent method is posted with a 1500 ms delay, which is how the delay set on
		// SplashFragment takes effect.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				SplashFragment_.super.callForceUpgradeApi();
			}
		} , 1500L);
	}

	public static class FragmentBuilder_ extends FragmentBuilder<SplashFragment_.FragmentBuilder_, SplashFragment> {

		@Override
		public SplashFragment build() {
			SplashFragment_ fragment_ = new SplashFragment_();
			// Arguments collected by the builder are attached before the fragment is returned.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
