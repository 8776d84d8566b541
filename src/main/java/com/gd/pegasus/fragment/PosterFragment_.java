/*
 * Subclass of PosterFragment that carries out the wiring its annotations ask for. It reads the
 * "movie" argument, inflates fragment_poster, looks up the three views, hooks up the poster click
 * and then calls afterViews. onCreate injects the argument before the base onCreate runs. Later,
 * onViewCreated notifies onViewChanged, which binds the views before calling afterViews.
 * onDestroyView clears the view references, and FragmentBuilder_ creates instances with the movie
 * argument already set.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PosterFragment_
    extends PosterFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder and injectArguments; it must match the argument name
     * declared on movie.
     */
    public static final String MOVIE_ARG = "movie";
    private View rootView;
    /**
     * Per-instance notifier; it holds this fragment as its listener once init_ has registered it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class. getBean returns null for a class never stored, and a second put for
     * the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
    }

    /**
     * Leaves movie unchanged when there are no arguments or no "movie" key.
     */
    private void injectArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(MOVIE_ARG)) {
                movie = ((Movie) args_.getSerializable(MOVIE_ARG));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the parent class supplies no view, fragment_poster is inflated without attaching it
        // to the container. The result is kept so internalFindViewById can search it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_poster, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T > T getBean(Class<T > beanClass_) {
        return ((T) beans_.get(beanClass_));
    }

    @Override
    public<T > void putBean(Class<T > beanClass_, T bean_) {
        beans_.put(beanClass_, bean_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null before onCreateView or after onDestroyView, since rootView is
        // null then.
        posterDescTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.posterDescTextView));
        posterTitleTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.posterTitleTextView));
        posterImageView = ((NetworkImageView) hasViews.internalFindViewById(R.id.posterImageView));
        // The click listener is attached only when the image view exists, and it forwards taps to
        // onClickPosterImageView.
        if (posterImageView!= null) {
            posterImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PosterFragment_.this.onClickPosterImageView();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the destroyed view hierarchy be released while the fragment
        // instance lives on. They are bound again on the next onViewCreated.
        rootView = null;
        posterDescTextView = null;
        posterTitleTextView = null;
        posterImageView = null;
    }

    @Override
    public <T extends View >T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the static register call inside init_ add
        // this fragment to onViewChangedNotifier_. The previous notifier is restored afterwards,
        // leaving the static one as it was before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PosterFragment_ .FragmentBuilder_, PosterFragment>
    {


        @Override
        public PosterFragment build() {
            // The builder's args bundle becomes the fragment arguments, which injectArguments
            // reads back during onCreate.
            PosterFragment_ fragment_ = new PosterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PosterFragment_ .FragmentBuilder_ movie(Movie movie) {
            args.putSerializable(MOVIE_ARG, movie);
            return this;
        }

    }

}
