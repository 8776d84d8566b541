/*
 * Extends JoinRenewVipActivity so that its afterInject and afterViews hooks run at the right
 * moments, and supplies an IntentBuilder_ for launching it. onCreate puts this instance's notifier
 * in place, registers this object as its listener and calls afterInject, all before
 * super.onCreate; it then restores the previous notifier and sets the layout. Each setContentView
 * overload notifies the listener, whose onViewChanged calls afterViews. No extras are read, and
 * the builder adds none of its own.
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

/**
 * The Class JoinRenewVipActivity_.
 *
 */
public final class JoinRenewVipActivity_
        extends JoinRenewVipActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The notifier.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * The beans.
     */
    private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    /**
     * Inject.
     *
     * @param savedInstanceState the saved instance state
     */
    private void inject(Bundle savedInstanceState) {
        // Registration must happen while onCreate has this instance's notifier installed;
        // otherwise setContentView would not reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Hides the action bar before super.onCreate has run.
        afterInject();
    }

    /**
     * Intent.
     *
     * @param context the context
     * @return the intent builder_
     */
    public static IntentBuilder_ intent(Context context) {
        // Example: JoinRenewVipActivity_.intent(context).start() opens this screen, following the
        // same pattern the base class uses for MainActivity_.
        return new IntentBuilder_(context);
    }

    /**
     * Intent.
     *
     * @param fragment the fragment
     * @return the intent builder_
     */
    public static IntentBuilder_ intent(Fragment fragment) {
        // The framework fragment's host activity becomes the context, and the fragment is kept so
        // that startForResult can launch through it.
        return new IntentBuilder_(fragment);
    }

    /**
     * Intent.
     *
     * @param supportFragment the support fragment
     * @return the intent builder_
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.bean.BeanHolder#getBean(java.lang.Class)
     */
    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null when nothing was put under this class.
        return ((T) beans.get(clazz));
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.view.HasViews#internalFindViewById(int)
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null if the current layout has no view with that id.
        return ((T) findViewById(id));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the old notifier is restored still triggers afterViews, because
        // setContentView notifies this instance's own field directly.
        setContentView(R.layout.activity_join_vip_member);
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.view.OnViewChangedListener#onViewChanged(org.androidannotations.api.view.HasViews)
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs afterViews, which places the fragment; another setContentView call would run it
        // again.
        afterViews();
    }

    /* (non-Javadoc)
     * @see org.androidannotations.api.bean.BeanHolder#putBean(java.lang.Class, java.lang.Object)
     */
    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // The same class key overwrites the earlier bean.
        beans.put(clazz, bean);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the views are set so that afterViews can find the fragment container.
        notifier.notifyViewChanged(this);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View, android.view.ViewGroup.LayoutParams)
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#setContentView(android.view.View)
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * The Class IntentBuilder_.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * The fragment.
         */
        private android.app.Fragment fragment_;
        /**
         * The support fragment.
         */
        private androidx.fragment.app.Fragment supportFragment_;

        /**
         * Instantiates a new intent builder_.
         *
         * @param context the context
         */
        public IntentBuilder_(Context context) {
            super(context, JoinRenewVipActivity_.class);
        }

        /**
         * Instantiates a new intent builder_.
         *
         * @param fragment the fragment
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), JoinRenewVipActivity_.class);
            this.fragment_ = fragment;
        }

        /**
         * Instantiates a new intent builder_.
         *
         * @param supportFragment the support fragment
         */
        public IntentBuilder_(androidx.fragment.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), JoinRenewVipActivity_.class);
            this.supportFragment_ = supportFragment;
        }

        /* (non-Javadoc)
         * @see org.androidannotations.api.builder.ActivityIntentBuilder#startForResult(int)
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Route preference: support fragment, then framework fragment, then Activity context,
            // then plain Context.
            if (supportFragment_!= null) {
                // No options bundle is passed on this route.
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The framework fragment route forwards the options bundle along with
                    // requestCode.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Without an Activity no result can come back, so requestCode is not used
                        // here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
