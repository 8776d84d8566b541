/*
 * Subclass of RedeemECouponConfirmFragment that binds the annotated views and then runs
 * afterViews. In onCreate it registers itself with its own OnViewChangedNotifier. onViewCreated
 * then fires that notifier, which leads to onViewChanged looking up each view in contentView_.
 * onDestroyView clears every view reference, so the next view creation binds fresh ones. Instances
 * come from builder(), which applies the builder's arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedeemECouponConfirmFragment_
        extends RedeemECouponConfirmFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The notifier specific to this fragment; it is triggered only from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Holds beans registered through putBean, one per class; a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> BEANS = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, that is, before onCreateView or after
        // onDestroyView.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) BEANS.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        BEANS.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped in only for this call, so the registration lands on this
        // fragment's notifier. The previous notifier is restored afterwards so other components
        // are unaffected.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_redeem_ecoupon_confirm, container,
                    false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be released while the fragment
        // itself survives, for example on the back stack.
        contentView_ = null;
        recyclerView = null;
        totalDeductPointText = null;
        currentPointText = null;
        insufficientPointText = null;
        confirmButton = null;
        emptyListText = null;
        listGroup = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated, so views are bound only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RedeemECouponConfirmFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every annotated field is assigned here before afterViews runs, since afterViews uses
        // them immediately.
        recyclerView = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_recycler);
        totalDeductPointText = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_total_deduct_point);
        currentPointText = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_current_point);
        insufficientPointText = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_insufficient_point);
        confirmButton = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_confirm_button);
        emptyListText = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_empty_list);
        listGroup = hasViews.internalFindViewById(R.id.fragment_redeem_ecoupon_confirm_list_group);
        afterViews();
    }

    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RedeemECouponConfirmFragment> {


        @Override
        public RedeemECouponConfirmFragment build() {
            RedeemECouponConfirmFragment_ fragment_ = new RedeemECouponConfirmFragment_();
            // args is the argument bundle collected by the builder base class.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
