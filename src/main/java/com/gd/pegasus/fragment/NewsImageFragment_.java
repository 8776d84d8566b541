/*
 * Generated subclass that hooks NewsImageFragment into the AndroidAnnotations lifecycle. A builder
 * stores the news string in the argument bundle, and onCreate copies it back into the news field
 * before afterInject runs. Once the view exists, the ZoomageView and close button are looked up,
 * the close button gets a click handler, and afterViews runs. onDestroyView clears the view
 * references, so a recreated view is looked up again.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.jsibbold.zoomage.ZoomageView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsImageFragment_ extends NewsImageFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String NEWS_ARG = "news";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * Entry point for creating the fragment: callers chain news(...) and then build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view if it supplies one; otherwise inflates the news image layout
        // without attaching it, because the fragment manager adds the returned view to the
        // container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_news_image, container, false);
        }
        return rootView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so registerOnViewChangedListener
        // binds to it. The previous notifier is restored afterwards, so other components keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        imageView = null;
        closeImageView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the views and then calls
        // afterViews.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so lookups made at those times
        // leave the fields null.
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
        imageView = (ZoomageView) hasViews.internalFindViewById(R.id.imageView);
        closeImageView = (ImageView) hasViews.internalFindViewById(R.id.closeImageView);
        // The click handler is attached only when the layout contains the close button.
        if (closeImageView != null) {
            closeImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickCloseImageView();
                }
            });
        }
        afterViews();
    }

    private void injectArguments() {
        Bundle args = this.getArguments();
        if (args != null) {
            // An absent key leaves news at its current value instead of overwriting it with null.
            if (args.containsKey("news")) {
                news = args.getString("news");
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, NewsImageFragment> {

        public FragmentBuilder_ news(String news) {
            args.putString("news", news);
            return this;
        }

        @Override
        public NewsImageFragment build() {
            NewsImageFragment_ fragment_ = new NewsImageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
