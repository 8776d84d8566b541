/*
 * Subclass of WheelchairPopUpFragment that inflates fragment_wheelchair_pop_up when the parent
 * gives no view. It binds closeImageView with a click handler and then calls afterViews. It
 * registers with its own notifier during onCreate, and onViewCreated fires that notifier. It takes
 * no arguments, so init_ only registers.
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

public final class WheelchairPopUpFragment_ extends WheelchairPopUpFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Made current by onCreate so that init_ registers this fragment on it. onViewCreated later
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null outside the span from onCreateView to onDestroyView, and internalFindViewById returns
     * null during that time.
     */
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public WheelchairPopUpFragment_()
    {
    }

    private void init_(Bundle bundle)
    {
        // No arguments or injection step follow, because this fragment declares no arguments.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        // Restores the previous notifier after creation, so later registrations elsewhere do not
        // land on this fragment's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_wheelchair_pop_up, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the root and the close icon lets the destroyed view hierarchy go.
        contentView_ = null;
        closeImageView = null;
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        ImageView view = (ImageView)hasviews.internalFindViewById(R.id.closeImageView);
        closeImageView = view;
        // The click listener is attached only when the icon exists. It routes taps to
        // onClickCloseImageView.
        if (view != null)
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onClickCloseImageView();
                }
            });
        // Runs after the icon is bound. It needs the dialog to exist, because it sets the dialog
        // window's background.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires onViewChanged after the parent's onViewCreated, when contentView_ can already
        // answer lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean)
    {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, WheelchairPopUpFragment>
    {

        /**
         * The builder has no setters, so build just creates a WheelchairPopUpFragment_ with
         * whatever args the base builder holds.
         */
        @Override
        public WheelchairPopUpFragment build()
        {
            WheelchairPopUpFragment_ fragment_ = new WheelchairPopUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
