/*
 * Subclass of ECouponDetailDialogFragment that binds its seven views and runs afterViews once they
 * exist. onCreate installs this instance's notifier while init_ registers the fragment as a
 * listener, then restores the earlier notifier after the parent's onCreate. onCreateView keeps the
 * root view and inflates dialog_fragment_e_coupon_detail if the parent returns none. onViewCreated
 * then fires the notifier so that onViewChanged fills the fields. The builder adds no arguments of
 * its own; the coupon shown comes from the shared view model.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ECouponDetailDialogFragment_
    extends ECouponDetailDialogFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ reaches viewChangedNotifier_ only because it is the current
        // notifier at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ECouponDetailDialogFragment_ .FragmentBuilder_ builder() {
        return new ECouponDetailDialogFragment_ .FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since rootView is unset in
        // both periods.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        couponImageView = ((ImageView) hasViews.internalFindViewById(R.id.fragment_e_coupon_detail_image));
        couponTitleView = ((TextView) hasViews.internalFindViewById(R.id.fragment_e_coupon_detail_coupon_title));
        descriptionView = ((TextView) hasViews.internalFindViewById(R.id.fragment_e_coupon_detail_desc));
        toEnjoyView = ((TextView) hasViews.internalFindViewById(R.id.fragment_e_coupon_detail_to_enjoy));
        tncView = ((TextView) hasViews.internalFindViewById(R.id.fragment_e_coupon_detail_tnc));
        expiryDateView = ((TextView) hasViews.internalFindViewById(R.id.fragment_e_coupon_detail_expiry_date));
        closeView = ((ImageView) hasViews.internalFindViewById(R.id.fragment_e_coupon_close_btn));
        // afterViews calls closeView.setOnClickListener, so it depends on the layout containing
        // fragment_e_coupon_close_btn.
        afterViews();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // Registering as a listener is the only setup here; this fragment reads no arguments.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_fragment_e_coupon_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are cleared after super.onDestroyView so the old view hierarchy is not held
        // between view creations.
        rootView = null;
        couponImageView = null;
        couponTitleView = null;
        descriptionView = null;
        toEnjoyView = null;
        tncView = null;
        expiryDateView = null;
        closeView = null;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ECouponDetailDialogFragment_ .FragmentBuilder_, ECouponDetailDialogFragment>
    {


        @Override
        public ECouponDetailDialogFragment build() {
            ECouponDetailDialogFragment_ fragment_ = new ECouponDetailDialogFragment_();
            // build returns this subclass, so every instance shown through builder() gets the view
            // binding above.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
