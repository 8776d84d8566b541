/*
 * Starts the movie group screen with a Movie and a display mode and runs its setup hooks around
 * the lifecycle. IntentBuilder_ stores specifiedMovie and displayMode as extras, and loadExtras_
 * copies them into the fields, from init_ and again on setIntent. init_ loads the extras before
 * afterInject, which needs specifiedMovie for the title. onCreate runs init_ before super.onCreate
 * with this instance's notifier current, restores the previous notifier and inflates
 * activity_movie_group. Through the setContentView override, onViewChanged then calls afterViews,
 * which passes both fields to the fragment.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MovieGroupActivity that loads specifiedMovie and displayMode and runs afterInject()
 * and afterViews() at fixed points in the lifecycle.
 */
@SuppressWarnings("all")
public final class MovieGroupActivity_
    extends MovieGroupActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The builder and loadExtras_ must use the same keys; an intent built another way has to match
     * them.
     */
    public final static String SPECIFIED_MOVIE_EXTRA = "specifiedMovie";
    public final static String DISPLAY_MODE_EXTRA = "displayMode";
    /**
     * Its one listener is this activity, registered in init_; each setContentView override
     * notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    private void init_(Bundle savedInstanceState) {
        // Loaded first because afterInject reads specifiedMovie for the action bar title.
        loadExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * Absent keys, or no extras at all, leave the fields as they were.
     */
    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SPECIFIED_MOVIE_EXTRA)) {
                // Read through getSerializable, so a value under this key that is not a Movie
                // throws ClassCastException.
                specifiedMovie = ((Movie) extras_.getSerializable(SPECIFIED_MOVIE_EXTRA));
            }
            if (extras_.containsKey(DISPLAY_MODE_EXTRA)) {
                // For example, displayMode(1) on the builder puts 1 under this key, so the
                // fragment gets 1 and shows pages; with no key, the int field stays 0 on first
                // creation and the fragment shows a list.
                displayMode = extras_.getInt(DISPLAY_MODE_EXTRA);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made until the restore below go to this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after init_, so both fields are loaded when the notification reaches afterViews.
        setContentView(R.layout.activity_movie_group);
    }

    @Override
    public <T>T getBean(Class<T> clazz) {
        // A class never put returns null, and the unchecked cast defers any type error to the
        // caller.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(clazz, bean);
    }

    public static MovieGroupActivity_.IntentBuilder_ intent(Context context) {
        return new MovieGroupActivity_.IntentBuilder_(context);
    }

    public static MovieGroupActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MovieGroupActivity_.IntentBuilder_(fragment);
    }

    public static MovieGroupActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MovieGroupActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This class binds no view fields; afterViews only needs the fragment container from the
        // inflated layout.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call notifies, so setting the content again later reruns afterViews and builds a
        // new fragment from the current field values.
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The fields follow the new intent, but the title set in afterInject and the fragment that
        // is already shown keep the old values, because neither hook is called from here.
        loadExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MovieGroupActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MovieGroupActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity builds the intent, and the fragment is kept so
            // startForResult can launch through it.
            super(fragment.getActivity(), MovieGroupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MovieGroupActivity_.class);
            supportFragment_ = fragment;
        }

        public MovieGroupActivity_.IntentBuilder_ specifiedMovie(Movie specifiedMovie) {
            return super.extra(SPECIFIED_MOVIE_EXTRA, specifiedMovie);
        }

        public MovieGroupActivity_.IntentBuilder_ displayMode(int displayMode) {
            // Stored as an int extra, which loadExtras_ reads back with getInt.
            return super.extra(DISPLAY_MODE_EXTRA, displayMode);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in order: support fragment, platform fragment, then an
            // Activity context. The last fallback, startActivity, drops requestCode, and the
            // support fragment path does not pass lastOptions.
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
