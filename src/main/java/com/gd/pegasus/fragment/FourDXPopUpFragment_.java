/*
 * Subclass of FourDXPopUpFragment that binds a close image and a web view through the
 * AndroidAnnotations view-change notifier. onCreate installs this instance's notifier around the
 * superclass call so init_ registers the fragment with it. onCreateView inflates
 * fragment_4dx_pop_up when the superclass returns no view. onViewCreated then fires onViewChanged,
 * which binds both views, sends close clicks to onClickCloseImageView and calls afterViews.
 * onDestroyView clears the fields, and FragmentBuilder_ makes instances with arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FourDXPopUpFragment_ extends FourDXPopUpFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered during onCreate, while this is current, are notified from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Lookups return null whenever this is null, before onCreateView and after onDestroyView.
     */
    private View rootView;
    private final Map<Class<?>, Object> beans = new HashMap<>();

    public FourDXPopUpFragment_()
    {
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    private void init_(Bundle bundle)
    {
        // Registers with the current notifier, which onCreate has just set to this instance's own.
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
        // The previous notifier is restored after the superclass runs, so later registrations do
        // not reach this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        rootView = super.onCreateView(inflater, container, bundle);
        if(rootView == null)
            rootView = inflater.inflate(R.layout.fragment_4dx_pop_up, container, false);
        return rootView;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        rootView = null;
        closeImageView = null;
        webView = null;
    }

    public void onViewChanged(HasViews views)
    {
        closeImageView = (ImageView)views.internalFindViewById(R.id.closeImageView);
        webView = (WebView)views.internalFindViewById(R.id.webView);
        // The listener is attached only if the layout contains the close image.
        if(closeImageView != null)
            closeImageView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickCloseImageView();
                }

            });
        // afterViews sees both fields bound before it runs.
        afterViews();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires after rootView is set, so the view lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> type, T bean)
    {
        beans.put(type, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FourDXPopUpFragment>
    {

        public FourDXPopUpFragment build()
        {
            // Returns a new subclass instance carrying the builder's arguments, typed as the base
            // class.
            FourDXPopUpFragment fragment = new FourDXPopUpFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_()
        {
        }
    }

}
