/*
 * Subclasses StoreValueActivateActivity to call its afterInject and afterViews hooks and to offer
 * a builder for launching it. In onCreate this instance's notifier is made current while init_
 * registers the activity and calls afterInject, ahead of the superclass onCreate. Afterwards the
 * previous notifier is restored and the activate layout is set. Every setContentView overload then
 * notifies, and onViewChanged calls afterViews. The builder adds no extras of its own.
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

public final class StoreValueActivateActivity_
    extends StoreValueActivateActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The activity registers with this in init_; each setContentView fires it so afterViews can
     * reach the views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean with one object per class; putting the same class again replaces
     * the earlier object.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        // Has to run while onCreate has this notifier installed, so the activity is registered
        // with its own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // afterInject runs before the superclass onCreate, so work it does is in place before that
        // setup.
        afterInject();
    }

    /**
     * Builder tied to a context; startForResult shows how the launcher is chosen.
     */
    public static StoreValueActivateActivity_.IntentBuilder_ intent(Context context) {
        return new StoreValueActivateActivity_.IntentBuilder_(context);
    }

    public static StoreValueActivateActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StoreValueActivateActivity_.IntentBuilder_(supportFragment);
    }

    public static StoreValueActivateActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoreValueActivateActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no object was put for that class; the unchecked cast fails only where
        // the caller uses the value.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back after
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notifier swap is already undone here, yet setContentView still fires
        // onViewChangedNotifier_ directly, which runs afterViews.
        setContentView(R.layout.activity_store_value_activate);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is set; every later call to any overload
        // runs afterViews again.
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
        // findViewById returns null for an id absent from the current content, and the cast to T
        // is unchecked.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ignores hasViews and runs afterViews on this activity.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreValueActivateActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the fragment constructors; both are null when a Context
         * is given.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, StoreValueActivateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as context but keeps the fragment as the receiver of
            // results.
            super(fragment.getActivity(), StoreValueActivateActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StoreValueActivateActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment takes priority, then the framework fragment, then an Activity
            // context. For a context that is not an Activity the activity is only started, so
            // requestCode gets no result.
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
