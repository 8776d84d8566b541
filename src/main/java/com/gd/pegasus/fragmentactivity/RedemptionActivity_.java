/*
 * Extends RedemptionActivity to bind its views, read the History intent extra and offer a fluent
 * launcher. onCreate makes this instance's notifier current, registers itself, loads extras, runs
 * the parent onCreate, restores the prior notifier and only then sets the layout. Every
 * setContentView overload fires the notifier, so onViewChanged looks up the toolbar views before
 * afterViews runs. The nested IntentBuilder_ writes the History under the same key that
 * loadExtras_ reads.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.gd.pegasus.R;
import com.gd.pegasus.api.responseitem.History;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RedemptionActivity_
    extends RedemptionActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Shared key: IntentBuilder_.history writes it and loadExtras_ reads it, so changing one side
     * alone leaves history unset on arrival.
     */
    public final static String HISTORY_EXTRA = "history";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance store keyed by class; getBean returns null for a class never put, and a second
     * put for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is assigned, not here.
        return ((T)findViewById(id));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier must be current before init_, because registerOnViewChangedListener
        // attaches this activity to whichever notifier is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged and afterViews run after history is loaded and
        // the parent onCreate has finished.
        setContentView(R.layout.activity_redemption);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras_();
    }

    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras bundle or no "history" key the field keeps its value, which is null on a
        // first launch.
        if (extras_!= null) {
            if (extras_.containsKey(HISTORY_EXTRA)) {
                history = ((History) extras_.getSerializable(HISTORY_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps history in step with the new intent, but afterViews does not run again
        // here.
        loadExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before afterViews, which can read them; a layout without these
        // ids yields null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbar_title));
        afterViews();
    }

    public static RedemptionActivity_.IntentBuilder_ intent(Context context) {
        return new RedemptionActivity_.IntentBuilder_(context);
    }

    public static RedemptionActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RedemptionActivity_.IntentBuilder_(supportFragment);
    }

    public static RedemptionActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RedemptionActivity_.IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RedemptionActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragment_;
        private Fragment fragment1_;

        public IntentBuilder_(Context context) {
            super(context, RedemptionActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RedemptionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RedemptionActivity_.class);
            fragment1_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Route order: support fragment (its call takes no options, so lastOptions is
            // dropped), framework fragment, an Activity context through ActivityCompat, and last a
            // plain startActivity where requestCode is ignored and no result comes back.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment1_!= null) {
                    fragment1_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public RedemptionActivity_.IntentBuilder_ history(History history) {
            return super.extra(HISTORY_EXTRA, history);
        }

    }

}
