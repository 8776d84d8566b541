/*
 * Subclass that AndroidAnnotations uses to give InAppWebViewFragment its title and url arguments
 * and lifecycle hooks. The builder stores title and url in the argument bundle under TITLE_ARG and
 * URL_ARG. In onCreate, loadArguments copies them back into the fields before afterInject reads
 * the title. onViewCreated binds the WebView and runs afterViews, which loads the url.
 * onDestroyView drops the view references.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InAppWebViewFragment_
    extends InAppWebViewFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The same keys are used by the builder to write arguments and by loadArguments to read them
     * back.
     */
    public final static String TITLE_ARG = "title";
    public final static String URL_ARG = "url";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier lets init_ register this fragment with its own notifier; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before afterInject, because afterInject reads title to set the action bar.
        loadArguments();
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent class supplies no view, the WebView layout is inflated.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_in_app_webview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is bound here, after the view exists, and then afterViews loads the url.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InAppWebViewFragment_.FragmentBuilder_ builder() {
        return new InAppWebViewFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        afterViews();
    }

    public <T extends View > T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping webView lets the destroyed view be released; it is bound again if the view is
        // recreated.
        webView = null;
    }

    public<T> T getBean(Class<T> type) {
        return ((T) beans.get(type));
    }

    public<T> void putBean(Class<T> type, T bean) {
        beans.put(type, bean);
    }

    /**
     * Per-fragment bean store used by getBean and putBean, keyed by class.
     */
    private Map<Class<?> , Object> beans = new HashMap<Class<?> , Object>();

    private void loadArguments() {
        Bundle args_ = getArguments();
        // With no bundle, or a key that is absent, the field stays null. A null title shows an
        // empty action bar title, and a null url makes isPageHost false.
        if (args_!= null) {
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<InAppWebViewFragment_.FragmentBuilder_, InAppWebViewFragment >
    {


        /**
         * Each setter returns the builder so calls can be chained before build().
         */
        public InAppWebViewFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public InAppWebViewFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        @Override
        public InAppWebViewFragment build() {
            // Always builds the subclass so that the lifecycle hooks above run.
            InAppWebViewFragment_ fragment_ = new InAppWebViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
