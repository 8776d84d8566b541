/*
 * Subclass of PopUpFragment that reads the three boolean arguments, binds the close image and the
 * three section layouts, wires the close click and then calls afterViews. builder() collects the
 * flags in a Bundle under the key constants, build() attaches that Bundle to a new instance, and
 * onCreate copies the flags into the fields before the superclass runs. View binding waits for
 * onViewCreated, and onDestroyView clears the view references.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopUpFragment_
		extends PopUpFragment
		implements BeanHolder, HasViews, OnViewChangedListener
{

	/**
	 * Keys shared by loadArguments and the builder setters; a key that is written by one side but
	 * not read by the other leaves its flag false.
	 */
	public final static String IS3_D_ARG = "is3D";
	public final static String IS_CATEGORY3_ARG = "isCategory3";
	public final static String IS_FREE_SEATING_ARG = "isFreeSeating";
	private View rootView;
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Runs while this instance's notifier is current, so the registration reaches it; the flags
	 * are loaded before super.onCreate.
	 */
	private void initInjection(Bundle bundle) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadArguments();
	}

	private void loadArguments() {
		Bundle args = getArguments();
		if (args!= null) {
			// A flag is assigned only when its key exists, so any setter that was not called
			// leaves its flag false.
			if (args.containsKey(IS3_D_ARG)) {
				is3D = args.getBoolean(IS3_D_ARG);
			}
			if (args.containsKey(IS_CATEGORY3_ARG)) {
				isCategory3 = args.getBoolean(IS_CATEGORY3_ARG);
			}
			if (args.containsKey(IS_FREE_SEATING_ARG)) {
				isFreeSeating = args.getBoolean(IS_FREE_SEATING_ARG);
			}
		}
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

	public static PopUpFragment_.FragmentBuilder_ builder() {
		return new PopUpFragment_.FragmentBuilder_();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after super.onCreate so fragments created later
		// register on their own notifier.
		OnViewChangedNotifier previousNotifier = (OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_));
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// The layout is inflated only when the superclass supplies no view, and it is not
			// attached here because the fragment manager adds it.
			rootView = inflater.inflate(R.layout.fragment_pop_up, container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the root makes internalFindViewById return null until a new view is created.
		rootView = null;
		closeImageView = null;
		popUp3dLinearLayout = null;
		popUpCategory3LinearLayout = null;
		popUpfreeseatingLinearLayout = null;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		closeImageView = ((ImageView) hasViews.internalFindViewById(R.id.closeImageView));
		popUp3dLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.popUp3dLinearLayout));
		popUpCategory3LinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.popUpCategory3LinearLayout));
		popUpfreeseatingLinearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.popUpfreeseatingLinearLayout));
		// The close view is looked up again for the listener; if the layout lacks it, no listener
		// is set and closeImageView stays null.
		View view_closeImageView = hasViews.internalFindViewById(R.id.closeImageView);
		if (view_closeImageView!= null) {
			view_closeImageView.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					onClickCloseImageView();
				}
			});
		}
		// afterViews runs after the listener is attached, so the dialog is fully wired when the
		// section visibility is set.
		afterViews();
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<PopUpFragment_.FragmentBuilder_, PopUpFragment>
	{


		/**
		 * Each setter returns the builder for chaining; for example, builder().is3D(true).build()
		 * shows only the 3D section.
		 */
		public PopUpFragment_.FragmentBuilder_ is3D(boolean is3D) {
			args.putBoolean(IS3_D_ARG, is3D);
			return this;
		}

		public PopUpFragment_.FragmentBuilder_ isCategory3(boolean isCategory3) {
			args.putBoolean(IS_CATEGORY3_ARG, isCategory3);
			return this;
		}

		public PopUpFragment_.FragmentBuilder_ isFreeSeating(boolean isFreeSeating) {
			args.putBoolean(IS_FREE_SEATING_ARG, isFreeSeating);
			return this;
		}

		@Override
		public PopUpFragment build() {
			// The argument loading and view binding live in this subclass, so callers need to
			// create the dialog here rather than construct PopUpFragment directly.
			PopUpFragment_ fragment_ = new PopUpFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
