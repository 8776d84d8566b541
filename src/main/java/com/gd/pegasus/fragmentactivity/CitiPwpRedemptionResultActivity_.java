/*
 * Reads orderId, creditNo, pointsNeeded, selectedAmount and result from the launching intent into
 * CitiPwpRedemptionResultActivity's fields, runs its hooks in lifecycle order, and offers an
 * intent builder for launching it. onCreate swaps in this activity's own notifier, loads the
 * extras and calls afterInject() before super.onCreate, restores the old notifier, then sets the
 * layout. That setContentView notifies the listener, whose onViewChanged calls afterViews() to
 * choose the success or failure page. The builder's setters put each value under the same key
 * constant that loadExtras_ reads back, with matching types.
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
 * Subclass of CitiPwpRedemptionResultActivity that loads the redemption extras and runs
 * afterInject() and afterViews() at fixed points in the lifecycle. Absent number extras stay 0, so
 * an intent without result shows the failure page.
 */
@SuppressWarnings("all")
public final class CitiPwpRedemptionResultActivity_
    extends CitiPwpRedemptionResultActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Each key is read in loadExtras_ and written by the builder setter of the same name, and both
     * sides use these constants.
     */
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String CREDIT_NO_EXTRA = "creditNo";
    public final static String POINTS_NEEDED_EXTRA = "pointsNeeded";
    public final static String SELECTED_AMOUNT_EXTRA = "selectedAmount";
    public final static String RESULT_EXTRA = "result";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = (new HashMap<Class<?> , Object>());

    /**
     * Extras load before afterInject(), so that hook and afterViews() see the launch values.
     */
    private void init_(Bundle savedInstanceState) {
        loadExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * Absent keys, or no extras at all, leave the fields as they were.
     */
    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(CREDIT_NO_EXTRA)) {
                creditNo = extras_.getString(CREDIT_NO_EXTRA);
            }
            // Read with getLong, so pointsNeeded must be put as a long, as the builder does. Under
            // Bundle's typed getters, a value of another type, such as an int, reads as 0.
            if (extras_.containsKey(POINTS_NEEDED_EXTRA)) {
                pointsNeeded = extras_.getLong(POINTS_NEEDED_EXTRA);
            }
            if (extras_.containsKey(SELECTED_AMOUNT_EXTRA)) {
                selectedAmount = extras_.getInt(SELECTED_AMOUNT_EXTRA);
            }
            // Read with getShort to match the builder's result(short). Example: result((short) -1)
            // gives -1, and afterViews() shows the failure page with isInsufficientFail true. An
            // int put under this key would read as 0, which is also a failure but not the
            // insufficient kind.
            if (extras_.containsKey(RESULT_EXTRA)) {
                result = extras_.getShort(RESULT_EXTRA);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, init_ registers the activity on it. Restoring the
        // previous one afterwards leaves other code's notifier untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // super.onCreate must run first. This call then notifies the listener, which runs
        // afterViews() and calls setFragmentToContainer on R.id.fragmentContainer.
        setContentView(R.layout.activity_citi_pwp_enroll);
    }

    /**
     * Null for any class not given to putBean.
     */
    @Override
    public <T>T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static CitiPwpRedemptionResultActivity_.IntentBuilder_ intent(Context context) {
        return new CitiPwpRedemptionResultActivity_.IntentBuilder_(context);
    }

    public static CitiPwpRedemptionResultActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CitiPwpRedemptionResultActivity_.IntentBuilder_(fragment);
    }

    public static CitiPwpRedemptionResultActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CitiPwpRedemptionResultActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    /**
     * Each overload calls notifyViewChanged after the view is set, so any further setContentView
     * runs afterViews() once more and calls setFragmentToContainer again.
     */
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

    /**
     * Replacing the intent reloads the fields from its extras but does not run afterViews() again,
     * so the page already shown stays.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CitiPwpRedemptionResultActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, CitiPwpRedemptionResultActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CitiPwpRedemptionResultActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CitiPwpRedemptionResultActivity_.class);
            supportFragment_ = fragment;
        }

        public CitiPwpRedemptionResultActivity_.IntentBuilder_ orderId(String orderId) {
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public CitiPwpRedemptionResultActivity_.IntentBuilder_ creditNo(String creditNo) {
            return super.extra(CREDIT_NO_EXTRA, creditNo);
        }

        public CitiPwpRedemptionResultActivity_.IntentBuilder_ pointsNeeded(long pointsNeeded) {
            return super.extra(POINTS_NEEDED_EXTRA, pointsNeeded);
        }

        public CitiPwpRedemptionResultActivity_.IntentBuilder_ selectedAmount(int selectedAmount) {
            return super.extra(SELECTED_AMOUNT_EXTRA, selectedAmount);
        }

        public CitiPwpRedemptionResultActivity_.IntentBuilder_ result(short result) {
            return super.extra(RESULT_EXTRA, result);
        }

        /**
         * Precedence: support fragment, then platform fragment, then an Activity context. A plain
         * Context can only start the activity, so no result comes back. The support fragment path
         * does not pass lastOptions.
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
