/*
 * Subclass that AndroidAnnotations uses to connect HistoryFragment's annotated hooks to the
 * fragment lifecycle. onCreate runs afterInject; onViewCreated finds the list view and then runs
 * afterViews. onDestroyView clears the view references, so the next view creation binds them
 * again. builder() creates this subclass with the given arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryFragment_
    extends HistoryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, so onViewCreated only reaches this fragment's view
     * binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in while init_ runs, so the static register call in init_
        // attaches this fragment to its own notifier; the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the adapter exists before any later lifecycle step uses
        // it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent class supplies no view, the fragment's layout is inflated without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_history, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after the view exists, so afterViews can use listView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HistoryFragment_.FragmentBuilder_ builder() {
        return new HistoryFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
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
        // Clearing listView keeps the destroyed view from being held, and onViewChanged binds it
        // again when a new view is made.
        listView = null;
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

    public static class FragmentBuilder_
        extends FragmentBuilder<HistoryFragment_.FragmentBuilder_, HistoryFragment >
    {


        /**
         * The builder's collected arguments become the fragment's arguments.
         */
        @Override
        public HistoryFragment build() {
            HistoryFragment_ fragment_ = new HistoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
