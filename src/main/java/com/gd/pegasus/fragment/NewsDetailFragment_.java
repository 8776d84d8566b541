/*
 * Subclass that applies NewsDetailFragment's annotations: it copies the newsId and news arguments
 * into fields, binds the five views and calls afterInject and afterViews. builder() returns a
 * FragmentBuilder_ that writes the same argument keys that injectExtras_ reads back, and the
 * lifecycle overrides decide when injection, binding and release happen.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.News;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsDetailFragment_
    extends NewsDetailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Must match the literal keys used in injectExtras_ and FragmentBuilder_.
     */
    public final static String NEWS_ID_ARG = "newsId";
    public final static String NEWS_ARG = "news";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> injectExtras_ = new HashMap<Class<?> , Object>();

    public static NewsDetailFragment_ .FragmentBuilder_ builder() {
        return new NewsDetailFragment_ .FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        afterInject();
    }

    private void injectExtras_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each argument is copied only if present, so an absent key leaves the field at its
            // default null.
            if (args_.containsKey("newsId")) {
                newsId = args_.getString("newsId");
            }
            if (args_.containsKey("news")) {
                // Read with getSerializable, matching the builder's putSerializable, which
                // requires News to be Serializable.
                news = ((News) args_.getSerializable("news"));
            }
        }
    }

    @Override
    public <T >T getBean(Class<T> clazz) {
        return ((T) injectExtras_.get(clazz));
    }

    @Override
    public<T1 extends View> T1 internalFindViewById(int id) {
        // Views can only be found between onCreateView and onDestroyView; outside that window null
        // is returned.
        View view = rootView_;
        if (view == null) {
            return null;
        }
        return ((T1) view.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener and injects
        // arguments before super.onCreate, then puts the earlier notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // Falls back to inflating fragment_news_detail without attaching it to the container.
            rootView_ = inflater.inflate(R.layout.fragment_news_detail, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        rootView_ = null;
        dateTextView = null;
        titleTextView = null;
        descriptionTextView = null;
        imageView = null;
        landscapeImageView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dateTextView = ((com.gd.pegasus.custom.ThemeTextView)(hasViews.internalFindViewById(R.id.dateTextView)));
        titleTextView = ((com.gd.pegasus.custom.ThemeTextView)(hasViews.internalFindViewById(R.id.titleTextView)));
        descriptionTextView = ((com.gd.pegasus.custom.ThemeTextView)(hasViews.internalFindViewById(R.id.descriptionTextView)));
        imageView = ((ImageView) hasViews.internalFindViewById(R.id.imageView));
        landscapeImageView = ((ImageView) hasViews.internalFindViewById(R.id.landscapeImageView));
        // Called only after all five fields are assigned, since afterViews may immediately call
        // showNews.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment through the notifier it registered with in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        injectExtras_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NewsDetailFragment_ .FragmentBuilder_ , NewsDetailFragment>
    {


        @Override
        public NewsDetailFragment build() {
            // Builds the subclass, so the annotation handling above runs, but returns it typed as
            // the parent.
            NewsDetailFragment_ fragment_ = new NewsDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NewsDetailFragment_ .FragmentBuilder_ newsId(String newsId) {
            args.putString("newsId", newsId);
            return this;
        }

        /**
         * Passing news makes the fragment skip the network call; newsId is used only without it.
         */
        public NewsDetailFragment_ .FragmentBuilder_ news(News news) {
            args.putSerializable("news", news);
            return this;
        }

    }

}
