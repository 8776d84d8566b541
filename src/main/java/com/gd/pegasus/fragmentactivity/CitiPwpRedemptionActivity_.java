/*
 * Fills the redemption activity's orderId, creditNo, amount and fee fields from intent extras,
 * runs its afterInject() and afterViews() hooks in a fixed order, and builds the intents that
 * start it. In onCreate the extras are read and afterInject() runs before super.onCreate.
 * setContentView then fires the notifier, which calls back onViewChanged, so afterViews() runs
 * once the layout's views exist. IntentBuilder_ writes the same four keys that injectExtras reads,
 * so a caller sets the fields by chaining amount, creditNo, fee and orderId before starting.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects the extras and drives the view callbacks for CitiPwpRedemptionActivity. The
 * base class has no code that fills its annotated fields, so launch this class.
 */
public final class CitiPwpRedemptionActivity_
		extends CitiPwpRedemptionActivity
		implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Keys shared by injectExtras and IntentBuilder_, which both spell them as literals. A key
	 * renamed in one of the three places but not the others leaves its field at the default.
	 */
	public static final String AMOUNT_EXTRA = "amount";
	public static final String CREDIT_NO_EXTRA = "creditNo";
	public static final String FEE_EXTRA = "fee";
	public static final String ORDER_ID_EXTRA = "orderId";
	/**
	 * Owned by this activity. Every setContentView overload fires it, so each such call runs
	 * afterViews() again.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

	public static CitiPwpRedemptionActivity_.IntentBuilder_ intent(final Context context) {
		return new CitiPwpRedemptionActivity_.IntentBuilder_(context);
	}

	public static CitiPwpRedemptionActivity_.IntentBuilder_ intent(final Fragment fragment) {
		return new CitiPwpRedemptionActivity_.IntentBuilder_(fragment);
	}

	public static CitiPwpRedemptionActivity_.IntentBuilder_ intent(final androidx.fragment.app.Fragment supportFragment) {
		return new CitiPwpRedemptionActivity_.IntentBuilder_(supportFragment);
	}

	/**
	 * Returns null for a class never passed to putBean.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(final Class<T> clazz) {
		return (T) this.beans.get(clazz);
	}

	@Override
	public <T extends View> T internalFindViewById(final int id) {
		return this.findViewById(id);
	}

	/**
	 * Extras come first, so afterInject() already sees orderId, creditNo, amount and fee. The
	 * listener is registered with whichever notifier onCreate made current, which is this
	 * activity's own.
	 */
	private void initInjection(final Bundle bundle) {
		this.injectExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.afterInject();
	}

	/**
	 * Only keys that are present overwrite fields; missing keys leave the defaults (0, null). A
	 * null extras bundle changes nothing.
	 */
	private void injectExtras() {
		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("orderId")) {
				this.orderId = extras.getString("orderId");
			}
			if (extras.containsKey("creditNo")) {
				this.creditNo = extras.getString("creditNo");
			}
			if (extras.containsKey("amount")) {
				this.amount = extras.getInt("amount");
			}
			if (extras.containsKey("fee")) {
				this.fee = extras.getInt("fee");
			}
		}
	}

	/**
	 * The swap makes this.notifier current only while injection and super.onCreate run, so
	 * registerOnViewChangedListener binds this activity to its own notifier. The previous notifier
	 * is restored before setContentView, which uses the field directly.
	 */
	@Override
	public void onCreate(final Bundle bundle) {
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.notifier);
		CitiPwpRedemptionActivity_.this.initInjection(bundle);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout here, after super.onCreate, fires the notifier and so runs
		// afterViews() with the views in place.
		this.setContentView(R.layout.activity_citi_pwp_enroll);
	}

	@Override
	public void onViewChanged(final HasViews hasViews) {
		this.afterViews();
	}

	@Override
	public <T> void putBean(final Class<T> clazz, final T bean) {
		this.beans.put(clazz, bean);
	}

	@Override
	public void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		this.notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		this.notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.notifier.notifyViewChanged(this);
	}

	/**
	 * A new intent only refreshes the fields. afterInject() and afterViews() do not run again, so
	 * anything already built from the old values stays.
	 */
	@Override
	public void setIntent(final Intent newIntent) {
		super.setIntent(newIntent);
		this.injectExtras();
	}

	public static class IntentBuilder_
			extends ActivityIntentBuilder<CitiPwpRedemptionActivity_.IntentBuilder_> {

		private Fragment fragment;
		private androidx.fragment.app.Fragment supportFragment;

		public IntentBuilder_(final Fragment fragment) {
			super(fragment.getActivity(), CitiPwpRedemptionActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(final Context context) {
			super(context, CitiPwpRedemptionActivity_.class);
		}

		public IntentBuilder_(final androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), CitiPwpRedemptionActivity_.class);
			this.supportFragment = fragment;
		}

		public CitiPwpRedemptionActivity_.IntentBuilder_ amount(final int value) {
			return super.extra("amount", value);
		}

		public CitiPwpRedemptionActivity_.IntentBuilder_ creditNo(final String value) {
			return super.extra("creditNo", value);
		}

		public CitiPwpRedemptionActivity_.IntentBuilder_ fee(final int value) {
			return super.extra("fee", value);
		}

		public CitiPwpRedemptionActivity_.IntentBuilder_ orderId(final String value) {
			return super.extra("orderId", value);
		}

		/**
		 * Launch order: a support fragment first (without lastOptions), then a platform fragment,
		 * then an Activity context. Any other context starts the activity with no result, so
		 * requestCode is dropped.
		 */
		@Override
		public PostActivityStarter startForResult(final int requestCode) {
			if (this.supportFragment != null) {
				this.supportFragment.startActivityForResult(intent, requestCode);
			} else if (this.fragment != null) {
				this.fragment.startActivityForResult(intent, requestCode, lastOptions);
			} else if (context instanceof Activity) {
				ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
			} else {
				context.startActivity(intent, lastOptions);
			}
			return new PostActivityStarter(context);
		}
	}
}
