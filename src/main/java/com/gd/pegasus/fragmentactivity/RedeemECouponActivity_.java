/*
 * Subclass of RedeemECouponActivity that drives its lifecycle hooks and offers an intent builder
 * for launching it. onCreate calls afterInject before the base onCreate, then sets the layout.
 * Each setContentView notifies this activity's listener, which calls afterViews to attach the
 * entry fragment. It reads no extras, so launching needs only a context or a fragment. A
 * per-instance map serves as the bean holder.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedeemECouponActivity_ extends RedeemECouponActivity implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> BeansHolder = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier so the listener registered in init_ lands on it; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so afterViews runs after both afterInject and the base onCreate.
        setContentView(R.layout.activity_redeem_ecoupon);
    }

    @Override public <T> T getBean(Class<T> classItem) {
        // Unchecked cast; returns null for a class never passed to putBean.
        return (T) BeansHolder.get(classItem);
    }

    @Override public <T> void putBean(Class<T> classItem, T bean) {
        BeansHolder.put(classItem, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // Must happen before setContentView, or the view-change notification finds no listener and
        // afterViews never attaches the first fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so each setContentView call runs afterViews again and sets a
        // fresh entry fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RedeemECouponActivity_.IntentBuilder_ intent(Context context) {
        return new RedeemECouponActivity_.IntentBuilder_(context);
    }

    public static RedeemECouponActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RedeemECouponActivity_.IntentBuilder_(fragment);
    }

    public static RedeemECouponActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RedeemECouponActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RedeemECouponActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, RedeemECouponActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context; getActivity() returns null for a
            // detached fragment.
            super(fragment.getActivity(), RedeemECouponActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RedeemECouponActivity_.class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Route precedence: support fragment, then platform fragment, then an Activity
            // context. A non-Activity context falls back to startActivity, where requestCode goes
            // unused and no result comes back.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, whichever route launched the
            // activity.
            return new PostActivityStarter(context);
        }

    }

}
