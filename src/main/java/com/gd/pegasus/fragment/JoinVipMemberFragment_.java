/*
 * Subclass of JoinVipMemberFragment that inflates fragment_join_vip_member when the parent
 * supplies no view. It looks up the price label, the later link, the join button and the web view,
 * wires the two clicks, and then runs afterViews. onCreate swaps in this instance's notifier just
 * long enough to register itself. onViewCreated triggers that notifier, which leads to
 * onViewChanged. onDestroyView resets the root and the bound fields.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JoinVipMemberFragment_ extends JoinVipMemberFragment
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * The only tree internalFindViewById searches; it is null outside the span from onCreateView
     * to onDestroyView.
     */
    private View rootView_;

    /**
     * Made the current notifier during onCreate only, so it collects just this fragment's
     * registration.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Returns a new builder each time; build() attaches the builder's collected arguments to a new
     * fragment.
     */
    public static JoinVipMemberFragment_.FragmentBuilder_ builder() {
        return new JoinVipMemberFragment_.FragmentBuilder_();
    }

    private void registerViewListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Yields null for a class that putBean never stored; the unchecked cast defers any type
        // mismatch to the caller.
        return (T) beans_.get(clazz);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists, or after it is destroyed, return null rather than
        // throwing.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @java.lang.Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this notifier is current; the previous notifier is put
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @java.lang.Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins if it returns one; otherwise the layout is inflated with
        // attachToRoot false, because the framework attaches it to the container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_join_vip_member, container, false);
        }
        return rootView_;
    }

    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the root and the views releases the old hierarchy; the next onViewChanged binds
        // fresh ones.
        rootView_ = null;
        joinVipPriceTextView = null;
        maybeLaterTextView = null;
        joinNowButton = null;
        webView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This lookup and the web-view lookup rely on the generic return type instead of an
        // explicit cast.
        joinVipPriceTextView = hasViews.internalFindViewById(R.id.joinVipPriceTextView);
        maybeLaterTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.maybeLaterTextView);
        joinNowButton = (ThemeButton) hasViews.internalFindViewById(R.id.joinNowButton);
        webView = hasViews.internalFindViewById(R.id.webView);
        {
            View view = hasViews.internalFindViewById(R.id.maybeLaterTextView);
            // An id absent from the layout leaves that control without a listener instead of
            // failing.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JoinVipMemberFragment_.this.onClickMaybeLayerTextView();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.joinNowButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JoinVipMemberFragment_.this.onClickJoinNowButton();
                    }
                });
            }
        }
        // Called after binding and listener setup so that afterViews can use every view field.
        afterViews();
    }

    @java.lang.Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier filled in onCreate calls back into onViewChanged with this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<JoinVipMemberFragment_.FragmentBuilder_, JoinVipMemberFragment> {
        @Override
        public JoinVipMemberFragment build() {
            JoinVipMemberFragment_ fragment_ = new JoinVipMemberFragment_();
            // args is the builder's accumulated argument bundle.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
