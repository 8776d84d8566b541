/*
 * Subclasses StoreValueEditActivity to run its afterInject and afterViews hooks in order and to
 * provide a builder for launching it. onCreate installs this instance's notifier, and init_
 * registers the activity and calls afterInject before the superclass onCreate. The earlier
 * notifier is then restored and the edit layout is set. Each setContentView overload notifies,
 * which reaches onViewChanged and thus afterViews. No extras are passed or read.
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

public final class StoreValueEditActivity_
    extends StoreValueEditActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in init_ and is fired after each setContentView so afterViews
     * follows any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed storage for getBean and putBean; a later put for the same class overwrites the
     * earlier one.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        // Registration goes to the current notifier, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Called before super.onCreate, so whatever afterInject prepares is ready for the
        // superclass setup.
        afterInject();
    }

    /**
     * Builder that launches through the given context; startForResult decides who gets a result.
     */
    public static StoreValueEditActivity_.IntentBuilder_ intent(Context context) {
        return new StoreValueEditActivity_.IntentBuilder_(context);
    }

    public static StoreValueEditActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StoreValueEditActivity_.IntentBuilder_(supportFragment);
    }

    public static StoreValueEditActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new StoreValueEditActivity_.IntentBuilder_(fragment);
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Gives null when nothing was put for beanClass; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier displaced by replaceNotifier, so it can be reinstalled after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Although the swap is already undone, setContentView fires onViewChangedNotifier_ itself,
        // so afterViews still runs.
        setContentView(R.layout.activity_store_value_edit);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is set means each further setContentView call, through any
        // overload, runs afterViews again.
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
        // The cast is unchecked; the result is null when the id is not in the current content.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Always runs afterViews on this activity, whatever hasViews is passed.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StoreValueEditActivity_.IntentBuilder_>
    {

        /**
         * Only the matching fragment constructor sets one of these; with a Context both remain
         * null.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, StoreValueEditActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StoreValueEditActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The androidx fragment's activity becomes the context, and the fragment itself will
            // receive any result.
            super(fragment.getActivity(), StoreValueEditActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx fragment is checked first, then the framework fragment, then whether
            // the context is an Activity. Any other context just starts the activity, so no result
            // returns. The androidx call does not forward lastOptions.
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
