/*
 * Drives CitiPwpRedemptionTNCActivity's afterInject() and afterViews() hooks through the lifecycle
 * and supplies intent builders for starting it. onCreate makes this activity's notifier current,
 * registers the activity on it and calls afterInject() before super.onCreate. It then restores the
 * previous notifier and sets the web view layout. That setContentView notifies the listener, and
 * onViewChanged calls afterViews(), which needs the layout's R.id.fragmentContainer to place the
 * terms page.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

/**
 * Subclass of CitiPwpRedemptionTNCActivity that runs afterInject() and afterViews() at fixed points in
 * the lifecycle. It takes no extras.
 */
@SuppressWarnings("all")
public final class CitiPwpRedemptionTNCActivity_
    extends CitiPwpRedemptionTNCActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Every setContentView overload fires this notifier, so each call runs afterViews() and builds
     * the terms fragment again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    /**
     * There are no extras. Registering the listener only adds it to the notifier that onCreate
     * swapped in.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in only until super.onCreate returns. The registration in init_ therefore lands
        // on this activity's notifier, and the caller's notifier is back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate. The notify inside this call is what runs afterViews().
        setContentView(R.layout.activity_in_app_webview);
    }

    /**
     * Null for a class never given to putBean.
     */
    @Override
    public <T>T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static CitiPwpRedemptionTNCActivity_.IntentBuilder_ intent(Context context) {
        return new CitiPwpRedemptionTNCActivity_.IntentBuilder_(context);
    }

    public static CitiPwpRedemptionTNCActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CitiPwpRedemptionTNCActivity_.IntentBuilder_(fragment);
    }

    public static CitiPwpRedemptionTNCActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CitiPwpRedemptionTNCActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Called by notifyViewChanged once the content view is set. The views exist by then, so
     * afterViews() can reach R.id.fragmentContainer.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CitiPwpRedemptionTNCActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, CitiPwpRedemptionTNCActivity_.class);
        }

        /**
         * When built from a fragment, the intent's context is that fragment's activity.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CitiPwpRedemptionTNCActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CitiPwpRedemptionTNCActivity_.class);
            supportFragment_ = fragment;
        }

        /**
         * Order tried: support fragment (without lastOptions), then platform fragment, then
         * Activity context. Only a non-Activity context falls through to startActivity, where
         * requestCode is ignored and no result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment_ != null) {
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
            return new PostActivityStarter(context);
        }

    }

}
