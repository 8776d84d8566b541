/*
 * Subclass of JoinRenewVipFragment that supplies the renew-VIP screen's view plumbing. It inflates
 * fragment_join_renew_vip when the parent returns no view, binds the price text, the later link,
 * the renew button and the web view by id, and attaches their click handlers. During onCreate it
 * makes its own notifier the current one so that registerViewListener registers this instance.
 * onViewCreated then fires that notifier, which runs onViewChanged and finally afterViews.
 * onDestroyView clears the root and every bound view until the next onCreateView.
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

public final class JoinRenewVipFragment_
    extends JoinRenewVipFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById searches only inside
     * it.
     */
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Filled by putBean and read by getBean, with one entry per class key.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    /**
     * Each call returns a fresh builder, whose build() creates the fragment and attaches the
     * arguments collected so far.
     */
    public static JoinRenewVipFragment_.FragmentBuilder_ builder() {
        return new JoinRenewVipFragment_.FragmentBuilder_();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was put for the class; the cast is unchecked, so a mismatched
        // type fails only where the caller uses the result.
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public<T extends View > T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups yield null
        // instead of throwing.
        if (rootView_ == null) {
            return null;
        }
        return ((T)(rootView_ .findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous static notifier; the registration made between the
        // two swaps goes into this instance's notifier, and restoring the previous one afterwards
        // keeps later registrations out of it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes precedence; attachToRoot is false because the fragment
        // framework adds the returned view to the container itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_join_renew_vip, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references stops the fragment from holding a destroyed view tree;
        // onViewChanged binds them again for the next view.
        rootView_ = null;
        joinVipPriceTextView = null;
        maybeLaterTextView = null;
        renewButton = null;
        webView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        joinVipPriceTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.joinVipPriceTextView));
        maybeLaterTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.maybeLaterTextView));
        renewButton = ((ThemeButton) hasViews.internalFindViewById(R.id.renewButton));
        webView = ((WebView) hasViews.internalFindViewById(R.id.webView));
        {
            View view = hasViews.internalFindViewById(R.id.maybeLaterTextView);
            // A listener is attached only when the id exists in the layout, so a missing view just
            // has no handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JoinRenewVipFragment_.this.onClickMaybeLayerTextView();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.renewButton);
            if (view!= null) {
                // The renew button routes to onClickJoinNowButton.
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        JoinRenewVipFragment_.this.onClickJoinNowButton();
                    }

                });
            }
        }
        // Runs last, so afterViews can rely on every field and listener above being set.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier filled in onCreate, which calls onViewChanged with this fragment as
        // the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<JoinRenewVipFragment_.FragmentBuilder_, JoinRenewVipFragment>
    {


        @Override
        public JoinRenewVipFragment build() {
            JoinRenewVipFragment_ fragment_ = new JoinRenewVipFragment_();
            // args holds whatever the builder collected before build() was called.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
