/*
 * Wires MovieDetailFragment into the fragment lifecycle through the same steps as
 * MovieDetailFragment2_. Its builder puts the Movie under "movie"; onCreate injects it and calls
 * afterInject, and onCreateView inflates fragment_movie_detail when the parent returns no view.
 * onViewChanged then binds listView and calls afterViews. Only listView is bound and cleared here,
 * and no click handlers are attached.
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

public final class MovieDetailFragment_ extends MovieDetailFragment implements BeanHolder, HasViews, OnViewChangedListener {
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
        // Yields null before onCreateView and after onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap makes init_ register this fragment on its own notifier; the previous
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_movie_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // listView is the only view reference held, so it alone is cleared along with
        // contentView_.
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // listView is assigned before afterViews runs, so afterViews sees it bound.
        listView = hasViews.internalFindViewById(R.id.stickyListHeadersListView);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // movie stays null when the key is absent.
            if (args.containsKey(MOVIE_ARG)) {
                movie = ((Movie) args.getSerializable(MOVIE_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MovieDetailFragment> {
        @Override
        public MovieDetailFragment build() {
            MovieDetailFragment_ fragment_ = new MovieDetailFragment_();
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
