/*
 * Subclass that carries out the annotations of MovieGroupFragment: it reads fragment arguments
 * into fields, binds views by ID and calls the parent's afterInject and afterViews hooks at fixed
 * lifecycle points. Instances come from builder(), whose FragmentBuilder_ stores arguments in a
 * Bundle that injectExtras_ later reads under the same keys. onCreate injects arguments,
 * onViewCreated binds views and triggers afterViews, and onDestroyView releases every bound view.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.custom.ThemeTextView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MovieGroupFragment_
    extends MovieGroupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key strings here, in injectExtras_ and in FragmentBuilder_ must stay identical, or the
     * containsKey checks skip the argument and the field keeps its default.
     */
    public final static String DISPLAY_MODE_ARG = "displayMode";
    public final static String SPECIFIED_MOVIE_ARG = "specifiedMovie";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans registered through putBean, one per class; a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> injectExtras_ = new HashMap<Class<?> , Object>();

    public static MovieGroupFragment_ .FragmentBuilder_ builder() {
        return new MovieGroupFragment_ .FragmentBuilder_();
    }

    /**
     * Runs inside onCreate while this fragment's own notifier is current, so the registration
     * attaches to that notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        afterInject();
    }

    private void injectExtras_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("specifiedMovie")) {
                specifiedMovie = ((Movie) args_.getSerializable("specifiedMovie"));
            }
            if (args_.containsKey("displayMode")) {
                displayMode = args_.getInt("displayMode");
            }
        }
    }

    @Override
    public <T >T getBean(Class<T> clazz) {
        // Returns null for a class never put; the cast is unchecked.
        return ((T) injectExtras_.get(clazz));
    }

    @Override
    public<T1 extends View> T1 internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups then yield null rather than
        // throwing.
        View view = rootView_;
        if (view == null) {
            return null;
        }
        return ((T1) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate, so arguments are already in fields when the parent's
        // onCreate runs; the previous notifier is restored afterwards so later registrations don't
        // land on this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Inflated here only when the parent returns no view; attachToRoot is false because
            // the fragment manager adds the view itself.
            rootView_ = inflater.inflate(R.layout.fragment_movie_group, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        // Clearing the fields turns setListViewModeAndUpdateMenu and setPagerModeAndUpdateMenu
        // into no-ops until a new view is bound.
        listView = null;
        viewPager = null;
        comingSoonView = null;
        comingSoonTextView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((StickyListHeadersListView) hasViews.internalFindViewById(R.id.stickyListHeadersListView));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        comingSoonView = ((View) hasViews.internalFindViewById(R.id.comingSoonView));
        comingSoonTextView = ((com.gd.pegasus.custom.ThemeTextView)(hasViews.internalFindViewById(R.id.comingSoonTextView)));
        // afterViews runs once the fields are bound, and again each time a new view is created, so
        // the request is repeated per view.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        injectExtras_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MovieGroupFragment_ .FragmentBuilder_ , MovieGroupFragment>
    {


        @Override
        public MovieGroupFragment build() {
            MovieGroupFragment_ fragment_ = new MovieGroupFragment_();
            // args is the builder's Bundle, holding whatever displayMode and specifiedMovie calls
            // stored.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MovieGroupFragment_ .FragmentBuilder_ displayMode(int displayMode) {
            args.putInt("displayMode", displayMode);
            return this;
        }

        public MovieGroupFragment_ .FragmentBuilder_ specifiedMovie(Movie specifiedMovie) {
            args.putSerializable("specifiedMovie", specifiedMovie);
            return this;
        }

    }

}
