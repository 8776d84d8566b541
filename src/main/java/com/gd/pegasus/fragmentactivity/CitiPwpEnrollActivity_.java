/*
 * The launchable form of CitiPwpEnrollActivity; it fills the inherited fields from intent extras
 * and wires the lifecycle hooks. onCreate swaps in its own notifier, then injects extras,
 * registers as listener and runs afterInject before super.onCreate, and afterwards restores the
 * old notifier. setContentView then notifies, so onViewChanged runs afterViews and the enroll
 * fragment is built from the injected values. IntentBuilder_ writes the ten extras under the key
 * strings injectExtras reads, and can launch from a context or from either kind of fragment.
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
import com.gd.pegasus.api.responseitem.ConfirmatedTicket;
import com.gd.pegasus.api.responseitem.Schedule;
import com.gd.pegasus.api.responseitem.SeatPlanMovie;
import com.gd.pegasus.api.responseitem.TicketPromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiPwpEnrollActivity_
		extends CitiPwpEnrollActivity
		implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Each constant names an extra key. injectExtras and IntentBuilder_ repeat these strings as
	 * literals, so a rename must touch all three places.
	 */
	public static final String AMOUNT_EXTRA = "amount";
	public static final String CARD_NO_EXTRA = "cardNo";
	public static final String CONFIRMATED_TICKET_LIST_EXTRA = "confirmatedTicketList";
	public static final String FEE_EXTRA = "fee";
	public static final String ORDER_ID_EXTRA = "orderId";
	public static final String PAY_WITH_OCTOPUS_EXTRA = "payWithOctopus";
	public static final String SCHEDULE_EXTRA = "schedule";
	public static final String SEAT_PLAN_MOVIE_EXTRA = "seatPlanMovie";
	public static final String SELECTED_SEAT_LIST_EXTRA = "selectedSeatList";
	public static final String TICKET_PROMOTION_EXTRA = "ticketPromotion";

	/**
	 * A per-activity notifier; onCreate makes it current only for the injection step.
	 */
	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	/**
	 * Holds beans by class; a lookup for a class that was never put yields null.
	 */
	private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

	public static CitiPwpEnrollActivity_.IntentBuilder_ intent(final Context context) {
		return new CitiPwpEnrollActivity_.IntentBuilder_(context);
	}

	public static CitiPwpEnrollActivity_.IntentBuilder_ intent(final Fragment fragment) {
		return new CitiPwpEnrollActivity_.IntentBuilder_(fragment);
	}

	public static CitiPwpEnrollActivity_.IntentBuilder_ intent(final androidx.fragment.app.Fragment supportFragment) {
		return new CitiPwpEnrollActivity_.IntentBuilder_(supportFragment);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(final Class<T> clazz) {
		return (T) this.beans.get(clazz);
	}

	@Override
	public <T extends View> T internalFindViewById(final int id) {
		return this.findViewById(id);
	}

	private void initInjection(final Bundle bundle) {
		this.injectExtras();
		// Called while this activity's notifier is the current one, so the registration lands on
		// it and not on a notifier owned elsewhere.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.afterInject();
	}

	private void injectExtras() {
		// With no extras every field keeps its default: zero amount and fee, false payWithOctopus,
		// and null objects and lists.
		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("payWithOctopus")) {
				this.payWithOctopus = extras.getBoolean("payWithOctopus");
			}
			if (extras.containsKey("orderId")) {
				this.orderId = extras.getString("orderId");
			}
			if (extras.containsKey("seatPlanMovie")) {
				// The cast throws ClassCastException if a value of another type was stored under
				// this key; the same applies to schedule and ticketPromotion.
				this.seatPlanMovie = ((SeatPlanMovie) extras.getSerializable("seatPlanMovie"));
			}
			if (extras.containsKey("schedule")) {
				this.schedule = ((Schedule) extras.getSerializable("schedule"));
			}
			if (extras.containsKey("selectedSeatList")) {
				// Read with getStringArrayList, unlike confirmatedTicketList, which is read
				// through getSerializable.
				this.selectedSeatList = extras.getStringArrayList("selectedSeatList");
			}
			if (extras.containsKey("ticketPromotion")) {
				this.ticketPromotion = ((TicketPromotion) extras.getSerializable("ticketPromotion"));
			}
			if (extras.containsKey("amount")) {
				this.amount = extras.getInt("amount");
			}
			if (extras.containsKey("fee")) {
				this.fee = extras.getInt("fee");
			}
			if (extras.containsKey("cardNo")) {
				this.cardNo = extras.getString("cardNo");
			}
			if (extras.containsKey("confirmatedTicketList")) {
				// This is a raw ArrayList cast, so element types are not checked here. A list
				// holding anything other than ConfirmatedTicket fails only when an element is
				// later used as one.
				this.confirmatedTicketList = ((ArrayList) extras.getSerializable("confirmatedTicketList"));
			}
		}
	}

	@Override
	public void onCreate(final Bundle bundle) {
		final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.notifier);
		// Extras are injected and afterInject has run before the superclass onCreate executes.
		CitiPwpEnrollActivity_.this.initInjection(bundle);
		super.onCreate(bundle);
		// Restores the notifier that was current before, so listeners registered later go there
		// and not to this activity.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Fires this activity's notifier; onViewChanged then calls afterViews, which builds and
		// places the enroll fragment.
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
		// Every content change re-runs afterViews, so a second call builds and places a new
		// fragment.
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

	@Override
	public void setIntent(final Intent newIntent) {
		super.setIntent(newIntent);
		// Refreshes the fields from the new intent; the fragment already shown is not rebuilt.
		this.injectExtras();
	}

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * Only the constructor used sets one of these, and both stay null for a builder made from
         * a Context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(final Fragment fragment) {
            super(fragment.getActivity(), CitiPwpEnrollActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(final Context context) {
            super(context, CitiPwpEnrollActivity_.class);
        }

        public IntentBuilder_(final androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CitiPwpEnrollActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * Each setter stores one extra and returns this builder for chaining; extras that are
         * never set are simply absent from the intent.
         */
        public IntentBuilder_ amount(final int value) {
            return super.extra("amount", value);
        }

        public IntentBuilder_ cardNo(final String value) {
            return super.extra("cardNo", value);
        }

        public IntentBuilder_ confirmatedTicketList(final ArrayList<ConfirmatedTicket> value) {
            return super.extra("confirmatedTicketList", value);
        }

        public IntentBuilder_ fee(final int value) {
            return super.extra("fee", value);
        }

        public IntentBuilder_ orderId(final String value) {
            return super.extra("orderId", value);
        }

        public IntentBuilder_ payWithOctopus(final boolean value) {
            return super.extra("payWithOctopus", value);
        }

        public IntentBuilder_ schedule(final Schedule value) {
            return super.extra("schedule", value);
        }

        public IntentBuilder_ seatPlanMovie(final SeatPlanMovie value) {
            return super.extra("seatPlanMovie", value);
        }

        public IntentBuilder_ selectedSeatList(final ArrayList<String> value) {
            return super.extra("selectedSeatList", value);
        }

        @Override
        public PostActivityStarter startForResult(final int requestCode) {
            // Launch path is support fragment first, then framework fragment, then an Activity
            // context. Any other context falls back to startActivity, which ignores requestCode,
            // so no result is delivered.
            if (this.supportFragment != null) {
                // Only this path leaves out lastOptions.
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

        /**
         * Declared after startForResult, but like the other setters it only adds one extra.
         */
        public IntentBuilder_ ticketPromotion(final TicketPromotion value) {
            return super.extra("ticketPromotion", value);
        }
    }
}
