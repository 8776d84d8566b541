/*
 * Wires MovieDetailFragment2 into the fragment lifecycle. FragmentBuilder_ stores the Movie in the
 * arguments under "movie" and builds this class; onCreate reads it back and calls afterInject,
 * onCreateView inflates the layout, and onViewCreated triggers onViewChanged. onViewChanged looks
 * up the views, attaches click handlers and finally calls afterViews. onDestroyView clears every
 * view reference so none outlives the view hierarchy.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieDetailFragment2_ extends MovieDetailFragment2 implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Bundle key shared by injectFragmentArguments_ and FragmentBuilder_.movie.
     */
    public static final String MOVIE_ARG = "movie";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    /**
     * Beans are keyed by class; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> initializedBeans = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        afterInject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> type) {
        return (T) initializedBeans.get(type);
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        initializedBeans.put(type, instance);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so lookups then find nothing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in so that registerOnViewChangedListener inside init_
        // registers this fragment on its own notifier, and the previous one is restored
        // afterwards. init_ runs before super.onCreate so movie and the adapter exist first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise the layout is inflated without
        // being attached, since the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment2_movie_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // The fragment can outlive its view, so each view field is nulled to drop references to
        // the destroyed hierarchy.
        listView = null;
        movieNewsTextView = null;
        landscapeRelativeLayout = null;
        landscapeImageView = null;
        landscapeMovieName = null;
        trailerImageView = null;
        webImageView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, so internalFindViewById can resolve ids from
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = hasViews.internalFindViewById(R.id.scheduleList);
        movieNewsTextView = hasViews.internalFindViewById(R.id.movieNewsTextView);
        landscapeRelativeLayout = hasViews.internalFindViewById(R.id.landscapeRelativeLayout);
        landscapeImageView = hasViews.internalFindViewById(R.id.landscapeImage);
        landscapeMovieName = hasViews.internalFindViewById(R.id.landscapeMovieName);
        trailerImageView = hasViews.internalFindViewById(R.id.trailerImageView);
        webImageView = hasViews.internalFindViewById(R.id.webImageView);
        View view_movieInfoImageView = hasViews.internalFindViewById(R.id.movieInfoImageView);
        View view_shareImageView = hasViews.internalFindViewById(R.id.shareImageView);
        // The null checks skip listeners for views missing from the layout.
        if (view_movieInfoImageView != null) {
            view_movieInfoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieDetailFragment2_.this.onClickMovieInfo();
                }
            });
        }
        // The trailer and web icons reuse the fields bound above, while the info and share icons
        // use locals because the fragment keeps no field for them.
        if (trailerImageView != null) {
            trailerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieDetailFragment2_.this.onClickTrailer();
                }
            });
        }
        if (webImageView != null) {
            webImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieDetailFragment2_.this.onClickWebImage();
                }
            });
        }
        if (view_shareImageView != null) {
            view_shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MovieDetailFragment2_.this.onClickShare();
                }
            });
        }
        // afterViews runs last because populateMovieInfo and the responses use the fields assigned
        // above.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // movie stays null when there are no arguments or no key, and afterViews then leaves the
        // screen unfilled.
        if (args != null) {
            if (args.containsKey(MOVIE_ARG)) {
                movie = ((Movie) args.getSerializable(MOVIE_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MovieDetailFragment2> {
        @Override
        public MovieDetailFragment2 build() {
            MovieDetailFragment2_ fragment_ = new MovieDetailFragment2_();
            // args holds whatever movie(...) stored before build.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ movie(Movie movie) {
            args.putSerializable(MOVIE_ARG, movie);
            return this;
        }
    }
}
