/*
 * Subclass of UpcomingFragment that supplies the displayMode argument and the bound views to its
 * parent. onCreate runs init_ while this fragment's notifier is current; init_ registers for view
 * callbacks, copies displayMode from the arguments and then calls afterInject. When onViewCreated
 * fires the notifier, onViewChanged binds the list, pager and coming-soon views and calls
 * afterViews. onDestroyView clears them again.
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

public final class UpcomingFragment_ extends UpcomingFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Must match the "displayMode" literal used by the builder and injectExtras_.
     */
    public static final String DISPLAY_MODE_ARG = "displayMode";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public UpcomingFragment_()
    {
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // afterInject runs after the arguments are copied and before super.onCreate. At that point
        // it can read displayMode, but no views exist yet.
        afterInject();
    }

    private void injectExtras_()
    {
        android.os.Bundle bundle = getArguments();
        // Without this key, displayMode keeps -1, which afterViews treats as pager mode.
        if (bundle != null && bundle.containsKey("displayMode"))
            displayMode = bundle.getInt("displayMode");
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass)
    {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        View view = contentView_;
        return view == null ? null : view.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent's creation already has displayMode set and
        // afterInject done.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        // fragment_upcoming is inflated only when the parent supplies no view.
        if (contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_upcoming, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this, afterViews and the API callbacks find null views. The mode setters and the
        // 404 branch check for that before using them.
        contentView_ = null;
        listView = null;
        viewPager = null;
        comingSoonView = null;
        comingSoonTextView = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        listView = (StickyListHeadersListView)hasviews.internalFindViewById(R.id.stickyListHeadersListView);
        viewPager = (ViewPager)hasviews.internalFindViewById(R.id.viewPager);
        comingSoonView = hasviews.internalFindViewById(R.id.comingSoonView);
        comingSoonTextView = hasviews.internalFindViewById(R.id.comingSoonTextView);
        // Called only after all four fields are assigned, because afterViews picks list or pager
        // mode from them and the error path needs the coming-soon views.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged once the parent has finished onViewCreated and contentView_ is set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, UpcomingFragment>
    {

        /**
         * Stored with putInt. For example, 0 gives list mode and 1 gives pager mode in afterViews.
         */
        public FragmentBuilder_ displayMode(int displayMode)
        {
            args.putInt("displayMode", displayMode);
            return this;
        }

        @Override
        public UpcomingFragment build()
        {
            // Each build creates a new UpcomingFragment_ carrying the collected arguments.
            UpcomingFragment_ fragment_ = new UpcomingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
