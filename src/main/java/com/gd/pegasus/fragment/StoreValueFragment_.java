/*
 * Subclass that binds confirmButton of StoreValueFragment and then calls its afterViews. The
 * per-instance notifier is registered during onCreate, and onCreateView keeps or inflates the root
 * view. onViewCreated triggers onViewChanged, which looks the button up by id before afterViews
 * runs. onDestroyView drops the root and the button, and the nested builder returns this subclass
 * with the builder's arguments set.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreValueFragment_
    extends StoreValueFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> BeanMap = new HashMap<Class<?> , Object> ();

    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) BeanMap.get(clazz));
    }

    /**
     * Yields null when no root view is held, that is before onCreateView or after onDestroyView.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping in this instance's notifier only for the span of super.onCreate makes the
        // registration target it; the earlier notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the store value layout when the parent creates no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_value, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        confirmButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        confirmButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_confirm_button));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        BeanMap.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoreValueFragment>
    {


        @Override
        public StoreValueFragment build() {
            StoreValueFragment_ fragment_ = new StoreValueFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
