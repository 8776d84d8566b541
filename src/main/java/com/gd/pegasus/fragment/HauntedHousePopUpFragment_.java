/*
 * Subclass of HauntedHousePopUpFragment that binds its close image through the AndroidAnnotations
 * view-change notifier. onCreate makes this instance's notifier current around the superclass call
 * so init_ registers with it. onCreateView inflates fragment_haunted_house_pop_up when the
 * superclass returns no view. onViewCreated then triggers onViewChanged, which binds the image and
 * calls afterViews, and FragmentBuilder_ creates instances with arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HauntedHousePopUpFragment_ extends HauntedHousePopUpFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notified once from onViewCreated; it holds only listeners registered while onCreate has it
     * installed.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null outside the onCreateView to onDestroyView span, which makes every lookup return null.
     */
    private View rootView;
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public HauntedHousePopUpFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void init_(Bundle bundle)
    {
        // Reaches onViewChangedNotifier_ because onCreate swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public <T> T getBean(Class<T> type)
    {
        return (T) beans.get(type);
    }

    public <T extends View> T internalFindViewById(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    public void onCreate(Bundle bundle)
    {
        // Restoring the previous notifier after super.onCreate keeps other registrations off this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = super.onCreateView(inflater, container, bundle);
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_haunted_house_pop_up, container, false);
        return rootView;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        closeImageView = null;
    }

    public void onViewChanged(HasViews views)
    {
        closeImageView = (ImageView)views.internalFindViewById(R.id.closeImageView);
        // No click listener is attached here; afterViews sets the close handler itself and needs
        // closeImageView to be non-null.
        afterViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // rootView is set by this point, so the lookup in onViewChanged can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> type, T bean)
    {
        beans.put(type, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, HauntedHousePopUpFragment>
    {

        public HauntedHousePopUpFragment build()
        {
            // Wraps the builder's arguments onto a new subclass instance returned as the base
            // type.
            HauntedHousePopUpFragment fragment = new HauntedHousePopUpFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_()
        {
        }
    }

}
