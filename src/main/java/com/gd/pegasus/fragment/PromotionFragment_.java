/*
 * Wiring for the promotion screen, built on AndroidAnnotations. onCreate installs this instance's
 * view notifier, registers itself with it, reads the displayMode argument and calls afterInject,
 * all before the parent's onCreate. onCreateView inflates the layout. onViewCreated fires the
 * notifier, which binds the pager, list and coming-soon views and then calls afterViews.
 * onDestroyView sets these fields back to null. The builder stores displayMode in the argument
 * bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.R;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionFragment_ extends PromotionFragment implements BeanHolder, HasViews,
        OnViewChangedListener {

    /**
     * Bundle key shared by the builder's displayMode method and injectArguments_.
     */
    public static final String DISPLAY_MODE_ARG = "displayMode";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in and restored so registration in init_ attaches to this
        // instance's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // If the parent supplies no view, the promotion layout is inflated here.
            contentView_ = inflater.inflate(R.layout.fragment_promotion, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Later calls to the mode setters then find null views and return early.
        viewPager = null;
        listView = null;
        comingSoonView = null;
        comingSoonTextView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments_();
        // Runs after the arguments are read but before any view exists, so afterInject may use the
        // activity and resources but not views.
        afterInject();
    }

    private void injectArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(DISPLAY_MODE_ARG)) {
                // Without this key, displayMode keeps its default of -1.
                displayMode = args.getInt(DISPLAY_MODE_ARG);
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the layout is inflated or after the view is destroyed.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, which binds the fields and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PromotionFragment> {

        @Override
        public PromotionFragment build() {
            PromotionFragment_ fragment_ = new PromotionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ displayMode(int displayMode) {
            // Stored as an int, so afterViews compares it with the DisplayMode constants.
            args.putInt(DISPLAY_MODE_ARG, displayMode);
            return this;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
        listView = (StickyListHeadersListView) hasViews.internalFindViewById(R.id.stickyListHeadersListView);
        comingSoonView = hasViews.internalFindViewById(R.id.comingSoonView);
        comingSoonTextView = hasViews.internalFindViewById(R.id.comingSoonTextView);
        // Called last because afterViews and the mode setters depend on the views bound just
        // above.
        afterViews();
    }
}
