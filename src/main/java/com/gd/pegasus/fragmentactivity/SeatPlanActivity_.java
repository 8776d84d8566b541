/*
 * Subclasses SeatPlanActivity to drive its lifecycle hooks and to give callers a typed way to
 * launch it. onCreate installs this instance's view-change notifier, then runs init_, which copies
 * the intent extras into the inherited fields and calls afterInject, all before the superclass
 * onCreate. It then restores the previous notifier and sets the seat-plan layout. Each
 * setContentView overload fires the notifier, which calls back onViewChanged and so afterViews.
 * IntentBuilder_ writes the show, schedule item, cinema and movie values under the same keys that
 * readIntentExtras reads back.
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
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.MovieScheduleItem;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeatPlanActivity_
    extends SeatPlanActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by the IntentBuilder_ setters, which write them, and readIntentExtras,
     * which reads them; changing one string on only one side loses that value.
     */
    public final static String MOVIE_SCHEDULE_ITEM_EXTRA = "movieScheduleItem";
    public final static String CINEMA_ID_EXTRA = "cinemaId";
    public final static String CINEMA_NAME_EXTRA = "cinemaName";
    public final static String MOVIE_EXTRA = "movie";
    public final static String SHOW_ID_EXTRA = "showId";
    /**
     * Collects listeners registered during init_ and is notified after every setContentView, so
     * afterViews runs once the content exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store behind getBean and putBean, keyed by class: it holds one object per
     * class, and a second put for the same class replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Extras are read before afterInject, so afterInject already sees the launch values.
     * Registration happens while onCreate has made onViewChangedNotifier_ the current notifier, so
     * this activity listens to its own notifier.
     */
    private void init_(Bundle savedInstanceState) {
        readIntentExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * Builder that launches through the given context; startForResult explains how the launcher is
     * picked.
     */
    public static SeatPlanActivity_.IntentBuilder_ intent(Context context) {
        return new SeatPlanActivity_.IntentBuilder_(context);
    }

    /**
     * Keeps the androidx fragment so that a result for startForResult is delivered to that
     * fragment.
     */
    public static SeatPlanActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SeatPlanActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Keeps the framework fragment so that a result is delivered to it unless an androidx fragment
     * is set.
     */
    public static SeatPlanActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SeatPlanActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when nothing was put for that class; the cast is unchecked, so a wrongly
        // typed entry only fails where the caller uses it.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * A field is overwritten only when its key is present. For example, if a later intent has no
     * showId, the old showId stays. A null bundle leaves every field unchanged.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOW_ID_EXTRA)) {
                showId = ((String) extras_.getString(SHOW_ID_EXTRA));
            }
            if (extras_.containsKey(MOVIE_SCHEDULE_ITEM_EXTRA)) {
                // A value of another type under this key makes the cast throw ClassCastException.
                movieScheduleItem = ((MovieScheduleItem) extras_.getSerializable(MOVIE_SCHEDULE_ITEM_EXTRA));
            }
            if (extras_.containsKey(CINEMA_ID_EXTRA)) {
                cinemaId = ((String) extras_.getString(CINEMA_ID_EXTRA));
            }
            if (extras_.containsKey(CINEMA_NAME_EXTRA)) {
                cinemaName = ((String) extras_.getString(CINEMA_NAME_EXTRA));
            }
            if (extras_.containsKey(MOVIE_EXTRA)) {
                movie = ((Movie) extras_.getSerializable(MOVIE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Runs after super.setIntent so that getIntent() already returns the new intent and the
        // fields follow the latest one.
        readIntentExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ current and returns the notifier it
        // displaced; that one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The superclass onCreate runs after afterInject, so the fields filled from extras are
        // ready for it.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after the notifier swap is undone; setContentView still fires
        // onViewChangedNotifier_ directly, which triggers afterViews.
        setContentView(R.layout.activity_seat_plan);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies only after the content is set, so each later call to any
        // overload runs afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // findViewById returns null for an id not in the current content; the cast to the caller's
        // type is unchecked.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is ignored; the hook always runs on this activity.
        afterViews();
    }

    /**
     * At most one of fragment or supportFragment is set, depending on the constructor used;
     * startForResult checks them to decide who receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SeatPlanActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, SeatPlanActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, while the fragment itself is
            // kept as the result target.
            super(fragment.getActivity(), SeatPlanActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SeatPlanActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The order of checks is the androidx fragment, then the framework fragment, then an
            // Activity context. A context that is not an Activity just starts the activity, so no
            // result comes back for requestCode. The androidx path does not pass lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for any follow-up calls after the start.
            return new PostActivityStarter(context);
        }

        public SeatPlanActivity_.IntentBuilder_ showId(String showId) {
            // Each setter stores its value under the matching key and returns the builder for
            // chaining, for example intent(ctx).showId(id).cinemaId(cid).startForResult(code).
            return super.extra(SHOW_ID_EXTRA, showId);
        }

        public SeatPlanActivity_.IntentBuilder_ movieScheduleItem(MovieScheduleItem movieScheduleItem) {
            return super.extra(MOVIE_SCHEDULE_ITEM_EXTRA, movieScheduleItem);
        }

        public SeatPlanActivity_.IntentBuilder_ cinemaId(String cinemaId) {
            return super.extra(CINEMA_ID_EXTRA, cinemaId);
        }

        public SeatPlanActivity_.IntentBuilder_ cinemaName(String cinemaName) {
            return super.extra(CINEMA_NAME_EXTRA, cinemaName);
        }

        public SeatPlanActivity_.IntentBuilder_ movie(Movie movie) {
            return super.extra(MOVIE_EXTRA, movie);
        }

    }

}
