/*
 * Subclass of ECouponFragment that binds its views and runs its setup through the
 * AndroidAnnotations view-change notifier. onCreate installs this instance's notifier and
 * registers the fragment as a listener. onCreateView keeps the root view, inflating
 * fragment_ecoupon only when the parent returns none. onViewCreated fires the notifier, which
 * calls onViewChanged to look up the recycler view and redeem button and then run afterViews.
 * onDestroyView clears those references, and instances come from builder(), which attaches the
 * builder's argument bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ECouponFragment_ extends ECouponFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;

    /**
     * Collects the listeners registered during onCreate and fires them once the content view
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The Bean holder to get your beans
     */
    private final Map<Class<?>, Object> beanMap_ = new HashMap<Class<?>, Object>();

    public static ECouponFragment_.FragmentBuilder_ builder() {
        return new ECouponFragment_.FragmentBuilder_();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast of the stored bean; returns null when nothing was put for that class.
        return (T) beanMap_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beanMap_.put(clazz, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView contentView_ is null, so every lookup then
        // returns null.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the shared current notifier, so the registration inside goes to
        // this instance's notifier; restoring the previous one afterwards leaves other components
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; the layout is inflated here only if it returned null, with
        // attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_ecoupon, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so onViewChanged, and through it afterViews, only ever sees a created
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references keeps the destroyed view tree from being held while the
        // fragment instance lives on.
        contentView_ = null;
        recyclerView = null;
        redeemTokenButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_e_coupon_recycler_view);
        redeemTokenButton = (ThemeButton) hasViews.internalFindViewById(R.id.fragment_e_coupon_redeem_token_button);
        // afterViews runs only after both fields are assigned; either is null if its id is missing
        // from the layout.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ECouponFragment_.FragmentBuilder_, ECouponFragment> {

        @Override
        public ECouponFragment build() {
            ECouponFragment_ fragment_ = new ECouponFragment_();
            // args is the bundle the builder filled; it becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
