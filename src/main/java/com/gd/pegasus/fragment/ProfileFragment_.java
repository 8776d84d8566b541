/*
 * Subclass of ProfileFragment that carries out its annotations. It reads the specifiedPagePosition
 * argument, calls afterInject, inflates fragment_profile, binds the seven views and then calls
 * afterViews. In onCreate the argument and afterInject run before the base onCreate. Later,
 * onViewCreated triggers onViewChanged, which looks up every view before afterViews uses them.
 * onDestroyView clears the references so a recreated view is bound afresh, and FragmentBuilder_
 * creates instances with the page position preset.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.CircularImageView;
import com.gd.pegasus.custom.PagerSlidingTabStrip;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_
    extends ProfileFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key used by both the builder and injectArguments.
     */
    public static final String SPECIFIED_PAGE_POSITION_ARG = "specifiedPagePosition";
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * The argument is injected before afterInject runs. afterInject runs inside onCreate, after
     * the fragment is attached but before it has a view.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
        afterInject();
    }

    private void injectArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // An absent key leaves specifiedPagePosition at its default of 0.
            if (args_.containsKey(SPECIFIED_PAGE_POSITION_ARG)) {
                specifiedPagePosition = args_.getInt(SPECIFIED_PAGE_POSITION_ARG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the base class returns no view, fragment_profile is inflated without attaching it
        // to the container. The kept root is what internalFindViewById searches.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_profile, container, false);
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
        // Returns null for a class that was never stored.
        return ((T) beans_.get(beanClass_));
    }

    @Override
    public<T > void putBean(Class<T > beanClass_, T bean_) {
        beans_.put(beanClass_, bean_);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All views are looked up first and afterViews runs last, because it uses the pager, the
        // tab strip and the text views together.
        pagerSlidingTabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.pagerSlidingTabStrip));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        usernameTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.usernameTextView));
        pointLabel = ((ThemeTextView) hasViews.internalFindViewById(R.id.pointLabel));
        pointTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.pointTextView));
        profileImage = ((CircularImageView) hasViews.internalFindViewById(R.id.profileImage));
        pointLabelTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.pointLabelTextView));
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields releases the old view hierarchy while the fragment itself is kept.
        // onViewChanged binds them again when a new view is created.
        rootView = null;
        pagerSlidingTabStrip = null;
        viewPager = null;
        usernameTextView = null;
        pointLabel = null;
        pointTextView = null;
        profileImage = null;
        pointLabelTextView = null;
    }

    @Override
    public <T extends View >T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        // Returns null when called before onCreateView or after onDestroyView.
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this instance's notifier lets init_ register the fragment with it through the
        // static call. Restoring the previous one afterwards leaves the shared static notifier as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileFragment_ .FragmentBuilder_, ProfileFragment>
    {


        @Override
        public ProfileFragment build() {
            // The builder's args become the fragment arguments. specifiedPagePosition stores the
            // position as an int under SPECIFIED_PAGE_POSITION_ARG, and onCreate reads it back.
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProfileFragment_ .FragmentBuilder_ specifiedPagePosition(int specifiedPagePosition) {
            args.putInt(SPECIFIED_PAGE_POSITION_ARG, specifiedPagePosition);
            return this;
        }

    }

}
