/*
 * Subclasses StoreValueTopUpActivity to call its afterInject and afterViews hooks and to offer a
 * builder for launching it. onCreate makes this instance's notifier current, and init_ registers
 * the activity and calls afterInject, all before the superclass onCreate. The old notifier is then
 * put back and the top-up layout is set. Every setContentView overload notifies, so onViewChanged
 * runs afterViews once views exist. No intent extras are involved.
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

public final class StoreValueTopUpActivity_
    extends StoreValueTopUpActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The activity joins this notifier in init_; any setContentView fires it and so leads to
     * afterViews.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one object per class for getBean and putBean; a repeat put for a class replaces its
     * entry.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        // Must happen while onCreate has onViewChangedNotifier_ installed, so the activity
        // registers with its own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // afterInject runs ahead of super.onCreate, so its setup exists before the superclass
        // runs.
        afterInject();
    }

    /**
     * Context-based builder; see startForResult for how the launch target is picked.
     */
    public static StoreValueTopUpActivity_.IntentBuilder_ intent(Context context) {
        return new StoreValueTopUpActivity_.IntentBuilder_(context);
    }

    public static StoreValueTopUpActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StoreValueTopUpActivity_.IntentBuilder_(supportFragment);
    }

    public static StoreValueTopUpActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoreValueTopUpActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the cast to T is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that replaceNotifier displaced is restored once super.onCreate has
        // returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The swap is already undone, but setContentView still fires onViewChangedNotifier_
        // itself, which runs afterViews.
        setContentView(R.layout.activity_store_value_top_up);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place, so any later call runs
        // afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // findViewById gives null for an id missing from the current content, and the cast is
        // unchecked.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is not used; afterViews runs on this activity.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreValueTopUpActivity_.IntentBuilder_>
    {

        /**
         * The fragment constructors set at most one of these; the Context constructor leaves both
         * null.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, StoreValueTopUpActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is used as context, while the fragment is kept to receive
            // any result.
            super(fragment.getActivity(), StoreValueTopUpActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StoreValueTopUpActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment wins first, then the framework fragment, then an Activity
            // context. With any other context the activity is merely started, so requestCode
            // receives no result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the launching context for follow-up calls after the start.
            return new PostActivityStarter(context);
        }

    }

}
