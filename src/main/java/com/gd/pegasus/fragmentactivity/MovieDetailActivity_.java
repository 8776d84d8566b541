/*
 * Starts the movie detail screen with a Movie and runs its setup hooks around the lifecycle.
 * IntentBuilder_.movie stores the Movie under MOVIE_EXTRA, and loadExtras_ reads it back into
 * movie, both from init_ and whenever setIntent supplies a new intent. onCreate makes this
 * instance's OnViewChangedNotifier current so init_ can register the activity, runs init_ before
 * super.onCreate, then restores the previous notifier and inflates activity_movie_detail. The
 * setContentView override notifies onViewChanged, which looks up backgroundImageView and only then
 * calls afterViews, so setTitleAndBackgroundImage runs after the view lookup.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Subclass of MovieDetailActivity that fills its extra and view and runs afterInject() and
 * afterViews() at fixed points in the lifecycle.
 */
@SuppressWarnings("all")
public final class MovieDetailActivity_
    extends MovieDetailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This key links IntentBuilder_.movie and loadExtras_; an intent built another way must use
     * the same key for movie to be filled.
     */
    public final static String MOVIE_EXTRA = "movie";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    /**
     * Extras are loaded before afterInject(), so afterInject() already sees movie.
     * No view exists yet at this point.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
        afterInject();
    }

    /**
     * movie changes only when its key is present. A missing key, or no extras at all, leaves it as
     * it was (null on first creation).
     */
    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MOVIE_EXTRA)) {
                // The value comes back through getSerializable; if the key holds something other
                // than a Movie, the cast throws ClassCastException.
                movie = ((Movie) extras_.getSerializable(MOVIE_EXTRA));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made between this call and the restore below go to this activity's own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before the layout is set, so only this activity listens on
        // onViewChangedNotifier_.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after init_, so movie is already loaded when the notification this call triggers
        // reaches afterViews.
        setContentView(R.layout.activity_movie_detail);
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

    public static MovieDetailActivity_.IntentBuilder_ intent(Context context) {
        return new MovieDetailActivity_.IntentBuilder_(context);
    }

    public static MovieDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MovieDetailActivity_.IntentBuilder_(fragment);
    }

    public static MovieDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MovieDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no backgroundImageView, the field becomes null. afterViews() still
        // runs, and the fragment container exists by then.
        backgroundImageView = (ImageView) hasViews.internalFindViewById(R.id.backgroundImageView);
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call notifies, so setting the content again later looks up backgroundImageView
        // again and reruns afterViews, which sets the title and poster and builds a new fragment.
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
        // Keeps movie in step with the new intent. Views are not bound again and
        // afterViews() is not called again.
        super.setIntent(newIntent);
        loadExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MovieDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, MovieDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity builds the intent, and the fragment is kept so
            // startForResult can launch through it.
            super(fragment.getActivity(), MovieDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MovieDetailActivity_.class);
            supportFragment_ = fragment;
        }

        public MovieDetailActivity_.IntentBuilder_ movie(Movie movie) {
            // The builder's intent is launched as it stands, so this must be called before
            // startForResult.
            return super.extra(MOVIE_EXTRA, movie);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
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
