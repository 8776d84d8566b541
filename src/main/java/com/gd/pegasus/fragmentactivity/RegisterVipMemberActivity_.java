/*
 * Extends RegisterVipMemberActivity to fill its planId and price fields from the intent, bind
 * lifecycle hooks and provide a typed launcher. In onCreate, init_ reads both extras, registers
 * this activity on its own notifier and calls afterInject, all before the parent onCreate. The
 * layout is set after the previous notifier is restored. Setting the layout fires onViewChanged,
 * which calls afterViews so the fragment is built with values already loaded.
 * IntentBuilder_.planId and price write the same keys that loadPlanExtras reads.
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

public final class RegisterVipMemberActivity_
    extends RegisterVipMemberActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String PLAN_ID_EXTRA = "planId";
    public final static String PRICE_EXTRA = "price";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed bean map owned by this activity; getBean gives null when nothing was put for
     * that class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // No type check happens here; a wrong T only fails when the caller uses the result.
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
        // Ours is made current so that init_'s registration targets it; afterwards the earlier
        // notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after onCreate work so afterViews runs once extras and afterInject are done.
        setContentView(R.layout.activity_register_vip_member);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first, so afterInject and afterViews both see planId and price.
        loadPlanExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    private void loadPlanExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own: an intent with only "price" sets price and leaves
            // planId at its prior value, null on first launch.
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
        // Keeps the fields matching the latest intent; the fragment built in afterViews is not
        // rebuilt here.
        loadPlanExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so each new content view runs afterViews and adds a fresh
        // fragment.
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

    public static RegisterVipMemberActivity_.IntentBuilder_ intent(Context context) {
        return new RegisterVipMemberActivity_.IntentBuilder_(context);
    }

    public static RegisterVipMemberActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RegisterVipMemberActivity_.IntentBuilder_(supportFragment);
    }

    public static RegisterVipMemberActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new RegisterVipMemberActivity_.IntentBuilder_(fragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegisterVipMemberActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragment_;
        private Fragment fragment1_;

        public IntentBuilder_(Context context) {
            super(context, RegisterVipMemberActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The host activity becomes the context, so the fragment should be attached when the
            // builder is created.
            super(fragment.getActivity(), RegisterVipMemberActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RegisterVipMemberActivity_.class);
            fragment1_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries a support fragment (no options passed), then a framework fragment, then an
            // Activity; a plain Context cannot deliver a result and just starts the activity.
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

        public RegisterVipMemberActivity_.IntentBuilder_ planId(String planId) {
            // Stored as a String extra and read back with getString under the same key.
            return super.extra(PLAN_ID_EXTRA, planId);
        }

        public RegisterVipMemberActivity_.IntentBuilder_ price(String price) {
            return super.extra(PRICE_EXTRA, price);
        }

    }

}
