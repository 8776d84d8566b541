/*
 * Generated subclass that passes NowShowingFragment its cinemaListItem and displayMode arguments
 * and binds its views. The builder puts the cinema into the argument bundle as a Serializable and
 * the mode as an int. onCreate reads them back into the fields before afterInject runs, so the
 * title logic sees them. After the view is created, the list, the pager and both coming-soon views
 * are looked up and afterViews runs; onDestroyView clears all four references.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.CinemaListItem;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NowShowingFragment_ extends NowShowingFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String CINEMA_LIST_ITEM_ARG = "cinemaListItem";
    public final static String DISPLAY_MODE_ARG = "displayMode";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Argument injection must come before afterInject, which reads cinemaListItem to set the
     * title.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_nowshowing, container, false);
        }
        return rootView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside init_ targets this notifier; the previous one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        listView = null;
        viewPager = null;
        comingSoonView = null;
        comingSoonTextView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, so bindings made then come out null; the superclass
        // checks these fields for null before using them.
        return (rootView_ == null ? null : (T) rootView_.findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (StickyListHeadersListView) hasViews.internalFindViewById(R.id.stickyListHeadersListView);
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
        // The coming-soon views are bound as plain Views because they are only shown or hidden.
        comingSoonView = hasViews.internalFindViewById(R.id.comingSoonView);
        comingSoonTextView = hasViews.internalFindViewById(R.id.comingSoonTextView);
        afterViews();
    }

    private void injectArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            // Keys absent from the bundle leave the fields at their defaults: cinemaListItem stays
            // null, meaning all cinemas, and displayMode stays -1.
            if (args.containsKey("cinemaListItem")) {
                cinemaListItem = (CinemaListItem) args.getSerializable("cinemaListItem");
            }
            if (args.containsKey("displayMode")) {
                displayMode = args.getInt("displayMode");
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NowShowingFragment> {

        /**
         * Example: builder().cinemaListItem(item).displayMode(mode).build() yields a
         * NowShowingFragment_ whose bundle holds both values under the names declared in the ARG
         * constants.
         */
        public FragmentBuilder_ cinemaListItem(CinemaListItem cinemaListItem) {
            args.putSerializable("cinemaListItem", cinemaListItem);
            return this;
        }

        public FragmentBuilder_ displayMode(int displayMode) {
            args.putInt("displayMode", displayMode);
            return this;
        }

        @Override
        public NowShowingFragment build() {
            NowShowingFragment_ fragment_ = new NowShowingFragment_();
            // The builder's bundle is attached as the arguments, which injectArguments reads back
            // in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
