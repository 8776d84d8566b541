/*
 * Extends RenewVipMemberActivity to copy the planId and price extras into its fields, run its
 * lifecycle hooks and supply a typed launcher. onCreate runs init_ first: it loads extras,
 * registers on this instance's notifier and calls afterInject. Then come the parent onCreate, the
 * restore of the previous notifier and finally the layout. Setting the layout triggers
 * onViewChanged and then afterViews, so the renew fragment is built from values already read. The
 * builder's planId and price setters write the keys loadPlanExtras reads.
 */
package com.gd.pegasus.fragmentactivity;

import android.app.Activity;
import android.app.Fragment;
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

public final class RenewVipMemberActivity_
    extends RenewVipMemberActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String PLAN_ID_EXTRA = "planId";
    public final static String PRICE_EXTRA = "price";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans live only in this instance; missing classes return null and repeat puts overwrite.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast, so a wrong view type shows up as ClassCastException at the caller.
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
        // Becoming current before init_ is what attaches this activity as a listener; the old
        // notifier returns after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Last step, so afterViews sees both extras and the finished parent onCreate.
        setContentView(R.layout.activity_register_vip_member);
    }

    private void init_(Bundle savedInstanceState) {
        // Reading extras before afterInject means every later hook sees planId and price.
        loadPlanExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    private void loadPlanExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Keys are checked separately; an absent key leaves that field unchanged, null on
            // first create.
            if (extras_.containsKey(PLAN_ID_EXTRA)) {
                planId = (extras_.getString(PLAN_ID_EXTRA));
            }
            if (extras_.containsKey(PRICE_EXTRA)) {
                price = (extras_.getString(PRICE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates the fields for the new intent only; the existing fragment keeps its old values.
        loadPlanExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content view change runs afterViews again, adding another fragment.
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
        afterViews();
    }

    public static RenewVipMemberActivity_.IntentBuilder_ intent(Context context) {
        return new RenewVipMemberActivity_.IntentBuilder_(context);
    }

    public static RenewVipMemberActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RenewVipMemberActivity_.IntentBuilder_(supportFragment);
    }

    public static RenewVipMemberActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RenewVipMemberActivity_.IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RenewVipMemberActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragment_;
        private Fragment fragment1_;

        public IntentBuilder_(Context context) {
            super(context, RenewVipMemberActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Relies on the fragment being attached so getActivity returns its host.
            super(fragment.getActivity(), RenewVipMemberActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RenewVipMemberActivity_.class);
            fragment1_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first (options dropped), then framework fragment, then Activity; a
            // non-Activity context just starts it and no result is returned.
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

        public RenewVipMemberActivity_.IntentBuilder_ planId(String planId) {
            // Written as a String, which loadPlanExtras reads with getString.
            return super.extra(PLAN_ID_EXTRA, planId);
        }

        public RenewVipMemberActivity_.IntentBuilder_ price(String price) {
            return super.extra(PRICE_EXTRA, price);
        }

    }

}
