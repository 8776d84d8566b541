/*
 * Subclass of CrazyAdsFragment that loads its banner argument, binds its two views and wires their
 * click handlers. During onCreate, init_ registers with this instance's notifier, reads the
 * serialized Banner and then calls afterInject, all before the parent's onCreate. Once the view is
 * created the notifier calls onViewChanged. That method looks up the image and close views and
 * attaches listeners that forward to onClickCrazyAds and onClickCloseImageView, then calls
 * afterViews last. FragmentBuilder_ puts the banner into the bundle that loadArguments reads.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.Banner;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CrazyAdsFragment_
    extends CrazyAdsFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    public final static String BANNER_ARG = "banner";
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only for the span of init_ and super.onCreate, and
        // the earlier notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
        // afterInject runs after the banner is loaded and before super.onCreate, so the tracker
        // already exists when afterViews and the click handlers use it.
        afterInject();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(BANNER_ARG)) {
                // The builder stores the banner with putSerializable, so it comes back through
                // getSerializable and a cast; an absent key leaves banner unchanged.
                banner = ((Banner) args_.getSerializable(BANNER_ARG));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_crazy_ads, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        crazyAds = ((NetworkImageView) hasViews.internalFindViewById(R.id.crazyAds));
        closeImageView = ((ImageView) hasViews.internalFindViewById(R.id.closeImageView));
        {
            View view = crazyAds;
            // A view missing from the layout simply gets no listener.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickCrazyAds();
                    }

                }
                );
            }
        }
        {
            View view = closeImageView;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onClickCloseImageView();
                    }

                }
                );
            }
        }
        // afterViews is called last, so both fields and both click listeners are in place when it
        // runs.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields drops references to the destroyed view; the next onViewChanged binds
        // fresh ones.
        rootView = null;
        crazyAds = null;
        closeImageView = null;
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static CrazyAdsFragment_ .FragmentBuilder_ builder() {
        return new CrazyAdsFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CrazyAdsFragment_ .FragmentBuilder_, CrazyAdsFragment>
    {


        @Override
        public CrazyAdsFragment build() {
            CrazyAdsFragment_ fragment_ = new CrazyAdsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CrazyAdsFragment_ .FragmentBuilder_ banner(Banner banner) {
            // Banner must be Serializable to pass through putSerializable, which is also how
            // loadArguments reads it back.
            args.putSerializable(BANNER_ARG, banner);
            return this;
        }

    }

}
