/*
 * This is the concrete subclass the seat plan fragment runs as, wiring five arguments and sixteen
 * views into SeatPlanFragment. onCreate registers it on its own view-change notifier, copies
 * showId, movieScheduleItem, cinemaId, cinemaName and movie from the arguments, and then calls
 * afterInject, all before the superclass onCreate runs. onCreateView keeps the root view,
 * inflating the seat plan layout if the superclass provides none. onViewCreated leads to
 * onViewChanged, which binds views, hooks up the info icon and calls afterViews. onDestroyView
 * clears every view reference so that a later view creation rebinds them.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Movie;
import com.gd.pegasus.api.responseitem.MovieScheduleItem;
import com.gd.pegasus.custom.CustomGallery;
import com.gd.pegasus.custom.MovieLanguageTextView;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SeatPlanFragment_ extends SeatPlanFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys written by FragmentBuilder_ and read back by injectFragmentArguments_; both
     * sides must use the same constant for a value to arrive.
     */
    public static final String CINEMA_ID_ARG = "cinemaId";

    public static final String CINEMA_NAME_ARG = "cinemaName";

    public static final String MOVIE_ARG = "movie";

    public static final String MOVIE_SCHEDULE_ITEM_ARG = "movieScheduleItem";

    public static final String SHOW_ID_ARG = "showId";

    /**
     * Root of the inflated layout, held from onCreateView until onDestroyView.
     */
    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans by class for BeanHolder; one bean per class, with a later putBean replacing the
     * earlier one.
     */
    private final Map<Class<?>, Object> injectedBeans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup at those times
        // yields null instead of failing.
        return rootView_ == null ? null : rootView_.findViewById(id);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) injectedBeans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        injectedBeans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is current only while init_ registers this fragment, and the
        // previous one is restored afterwards so other components are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The superclass view takes priority; the seat plan layout is inflated only when it
        // returns null, and is not attached to the container here.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_seat_plan, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // All sixteen view fields are set to null so the fragment keeps no reference to the
        // destroyed hierarchy.
        super.onDestroyView();
        rootView_ = null;
        seatPlanLinearLayout = null;
        movieNameTextView = null;
        movieLanguageTextView = null;
        categoryImageView = null;
        durationTextView = null;
        infoImageView = null;
        houseTextView = null;
        seatTextView = null;
        nextButton = null;
        webView = null;
        dateGallery = null;
        timeGallery = null;
        regularSeatGallery = null;
        wheelchairGallery = null;
        freeSeatingFrameLayout = null;
        nonFreeSeatingFrameLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Binds all sixteen fields by ID. Only infoImageView gets a click listener here, which calls
     * onClickInfoImageView, and only if that view was found. afterViews runs after every field is
     * assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        seatPlanLinearLayout = (LinearLayout) hasViews.internalFindViewById(R.id.seatPlanLinearLayout);
        movieNameTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.movieNameTextView);
        movieLanguageTextView = (MovieLanguageTextView) hasViews.internalFindViewById(R.id.movieLanguageTextView);
        categoryImageView = (ImageView) hasViews.internalFindViewById(R.id.categoryImageView);
        durationTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.durationTextView);
        infoImageView = (ImageView) hasViews.internalFindViewById(R.id.infoImageView);
        houseTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.houseTextView);
        seatTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.seatTextView);
        nextButton = (ThemeButton) hasViews.internalFindViewById(R.id.nextButton);
        webView = (WebView) hasViews.internalFindViewById(R.id.webview);
        dateGallery = (CustomGallery) hasViews.internalFindViewById(R.id.dateGallery);
        timeGallery = (CustomGallery) hasViews.internalFindViewById(R.id.timeGallery);
        regularSeatGallery = (Gallery) hasViews.internalFindViewById(R.id.regularSeatGallery);
        wheelchairGallery = (Gallery) hasViews.internalFindViewById(R.id.wheelchairGallery);
        freeSeatingFrameLayout = (FrameLayout) hasViews.internalFindViewById(R.id.freeSeatingFrameLayout);
        nonFreeSeatingFrameLayout = (FrameLayout) hasViews.internalFindViewById(R.id.nonFreeSeatingFrameLayout);
        if (infoImageView != null) {
            infoImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickInfoImageView();
                }
            });
        }
        afterViews();
    }

    /**
     * afterInject follows argument injection so it can use the argument fields; both run before
     * super.onCreate and before any view exists.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        afterInject();
    }

    /**
     * Strings are read with getString, and the two objects with getSerializable before being cast
     * to MovieScheduleItem and Movie. A missing key leaves its field unchanged, so an argument
     * that was never set stays null.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(SHOW_ID_ARG)) {
                showId = args.getString(SHOW_ID_ARG);
            }
            if (args.containsKey(MOVIE_SCHEDULE_ITEM_ARG)) {
                movieScheduleItem = ((MovieScheduleItem) args.getSerializable(MOVIE_SCHEDULE_ITEM_ARG));
            }
            if (args.containsKey(CINEMA_ID_ARG)) {
                cinemaId = args.getString(CINEMA_ID_ARG);
            }
            if (args.containsKey(CINEMA_NAME_ARG)) {
                cinemaName = args.getString(CINEMA_NAME_ARG);
            }
            if (args.containsKey(MOVIE_ARG)) {
                movie = ((Movie) args.getSerializable(MOVIE_ARG));
            }
        }
    }

    /**
     * Builder for the five arguments, with MovieScheduleItem and Movie stored as Serializable
     * values. build returns this subclass with the bundle attached as its arguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SeatPlanFragment> {

        public FragmentBuilder_ showId(String showId) {
            args.putString(SHOW_ID_ARG, showId);
            return this;
        }

        public FragmentBuilder_ movieScheduleItem(MovieScheduleItem movieScheduleItem) {
            args.putSerializable(MOVIE_SCHEDULE_ITEM_ARG, movieScheduleItem);
            return this;
        }

        public FragmentBuilder_ cinemaId(String cinemaId) {
            args.putString(CINEMA_ID_ARG, cinemaId);
            return this;
        }

        public FragmentBuilder_ cinemaName(String cinemaName) {
            args.putString(CINEMA_NAME_ARG, cinemaName);
            return this;
        }

        public FragmentBuilder_ movie(Movie movie) {
            args.putSerializable(MOVIE_ARG, movie);
            return this;
        }

        @Override
        public SeatPlanFragment build() {
            SeatPlanFragment_ fragment_ = new SeatPlanFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
