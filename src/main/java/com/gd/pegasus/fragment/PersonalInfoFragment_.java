/*
 * Subclass of PersonalInfoFragment that binds its seven ThemeTextView fields to the inflated
 * layout and then calls afterViews. onCreate installs this instance's notifier while it registers
 * the fragment as the listener, onViewCreated triggers the binding, and onDestroyView clears the
 * root and all seven view fields. The builder takes no values, so build() only attaches an empty
 * arguments Bundle to a new instance.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalInfoFragment_
		extends PersonalInfoFragment
		implements BeanHolder, HasViews, OnViewChangedListener
{

	private View rootView;
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Registers on whichever notifier is current, which onCreate has just set to
	 * viewChangedNotifier_; this fragment has no arguments to load.
	 */
	private void initInjection(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	private final Map<Class<?>, Object> beans = new HashMap<>();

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

	public static PersonalInfoFragment_.FragmentBuilder_ builder() {
		return new PersonalInfoFragment_.FragmentBuilder_();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap and restore keep this fragment's registration on its own notifier and leave the
		// previous notifier current for others.
		OnViewChangedNotifier previousNotifier = (OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_));
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// The layout is inflated only when the superclass returns no view, with attachToRoot
			// false so the fragment manager attaches it.
			rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens here, before onResume, so the superclass's onResume can set text on the
		// bound views.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the views lets the destroyed hierarchy be released while the fragment lives on;
		// the next onViewCreated binds fresh ones.
		rootView = null;
		titleTextView = null;
		emailTextView = null;
		genderTextView = null;
		contactNoTextView = null;
		dateOfBirthTextView = null;
		livingDistictTextView = null;
		acceptPromotionTextView = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup goes through internalFindViewById, so an id missing from the layout leaves
		// its field null.
		titleTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.titleTextView));
		emailTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.emailTextView));
		genderTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.genderTextView));
		contactNoTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.contactNoTextView));
		dateOfBirthTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.dateOfBirthTextView));
		livingDistictTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.livingDistictTextView));
		acceptPromotionTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.acceptPromotionTextView));
		afterViews();
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<PersonalInfoFragment_.FragmentBuilder_, PersonalInfoFragment>
	{


		@Override
		public PersonalInfoFragment build() {
			PersonalInfoFragment_ fragment_ = new PersonalInfoFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
