/*
 * Subclass that drives ForgotPasswordActivity's annotated hooks and installs its layout. On
 * creation it registers itself with its own view-change notifier, runs afterInject, lets the
 * superclass create, and then sets the layout, which leads to afterViews. No intent extras are
 * read, so the parent works only from its own fields. A nested IntentBuilder_ starts the screen
 * from a Context, a platform Fragment or a support Fragment, and a class-keyed map holds beans for
 * the activity.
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

public final class ForgotPasswordActivity_
    extends ForgotPasswordActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This is the notifier that setContentView fires and that holds this activity's listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> BeanHolder_beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration call adds to whichever notifier is current, so this instance's
        // notifier is made current for init_ and the old one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Because this runs before super.onCreate, afterInject cannot rely on anything the
        // superclass sets up during creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier, and through onViewChanged the afterViews hook.
        setContentView(R.layout.activity_forgot_password);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    public static ForgotPasswordActivity_ .IntentBuilder_ intent(android.content.Context context) {
        return new ForgotPasswordActivity_ .IntentBuilder_(context);
    }

    public static ForgotPasswordActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ForgotPasswordActivity_ .IntentBuilder_(fragment);
    }

    public static ForgotPasswordActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ForgotPasswordActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called once per setContentView call, so replacing the content view runs afterViews
        // again.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is installed before listeners hear of it, so lookups in afterViews succeed.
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
        // Keyed by class: putting a second bean of the same class replaces the first.
        BeanHolder_beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Gives null if nothing was put for the class; the unchecked cast trusts putBean's typing.
        return ((T) BeanHolder_beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, ForgotPasswordActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as the context; the fragment must already be attached,
            // or getActivity() gives null.
            super(fragment.getActivity(), ForgotPasswordActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ForgotPasswordActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment takes precedence, then the platform fragment, then the context.
            // Only an Activity context can start for result, and any other context starts the
            // activity without requestCode, so no result returns.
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
            // The starter is built on the context in every branch, including the fragment ones.
            return new PostActivityStarter(context);
        }

    }

}
