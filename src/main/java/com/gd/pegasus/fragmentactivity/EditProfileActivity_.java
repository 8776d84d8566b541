/*
 * Subclass that drives EditProfileActivity's annotated hooks. onCreate calls afterInject before
 * the superclass onCreate, and setting the layout then fires afterViews through a per-instance
 * view-change notifier. It reads nothing from the intent, so no launch values reach the parent's
 * fields. The nested IntentBuilder_ launches the screen from a Context or from either kind of
 * Fragment, and a class-keyed map serves as its bean store.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

public final class EditProfileActivity_
    extends EditProfileActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Only this notifier carries the listener that leads to afterViews.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> BeanHolder_beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in so the static registration in init_ lands on it.
        // The previous notifier comes back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // afterInject runs here, before the superclass onCreate and before any layout exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Installing the layout notifies the registered listener, which calls afterViews.
        setContentView(R.layout.activity_edit_profile);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    public static EditProfileActivity_ .IntentBuilder_ intent(android.content.Context context) {
        return new EditProfileActivity_ .IntentBuilder_(context);
    }

    public static EditProfileActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new EditProfileActivity_ .IntentBuilder_(fragment);
    }

    public static EditProfileActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EditProfileActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after every setContentView overload below, so afterViews repeats if the content
        // view is replaced.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The superclass installs the view before the notification, so afterViews sees the new
        // layout.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // The store keeps one bean per class. A second put for the same class overwrites the
        // first, and getBean returns null for a class never put.
        BeanHolder_beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) BeanHolder_beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The cast to the caller's type is unchecked, so a wrong type fails where the result is
        // used.
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, EditProfileActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // getActivity() is null for a detached fragment, so build this while the fragment is
            // attached.
            super(fragment.getActivity(), EditProfileActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EditProfileActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing tries the support fragment first, then the platform fragment, then an
            // Activity context through ActivityCompat. A context that is not an Activity falls
            // back to startActivity, which ignores requestCode and delivers no result.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ == null) {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                } else {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                }
            }
            // The returned starter always wraps the context, whichever branch launched the
            // activity.
            return new PostActivityStarter(context);
        }

    }

}
