/*
 * Subclass of CitiPwPRedemptionFailFragment that reads orderId and isInsufficientFail from its
 * arguments Bundle, supplies the fail layout, binds failMsgTextView and connects the exit button
 * to onClickExitButton. The builder stores both values under the *_ARG keys and attaches them to a
 * new instance. onCreate registers this fragment with its own notifier and injects the arguments.
 * onViewCreated then fires the notifier, which calls onViewChanged; that method binds the views
 * and calls afterViews, so afterViews never sees an unbound failMsgTextView while the view exists.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiPwPRedemptionFailFragment_
    extends CitiPwPRedemptionFailFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String ORDER_ID_ARG = "orderId";
    public final static String IS_INSUFFICIENT_FAIL_ARG = "isInsufficientFail";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object>();

    public<T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans.put(beanClass, bean);
    }

    public<T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans.get(beanClass));
    }

    public static CitiPwPRedemptionFailFragment_.FragmentBuilder_ builder() {
        return new CitiPwPRedemptionFailFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration in init_ goes to it, then restores
        // the previous notifier after onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injects the arguments before super.onCreate so the parent sees orderId and
        // isInsufficientFail already set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent returns no view; attachToRoot is false because the
            // framework adds the view to the container.
            contentView_ = inflater.inflate(R.layout.fragment_citi_pwp_redemption_fail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View > T internalFindViewById(int id) {
        // A null result before the view exists or after it is destroyed is handled by the null
        // check on exitButton.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing Bundle or key leaves the field's default: isInsufficientFail stays false, so
        // the layout's text is shown.
        if (args_!= null) {
            if (args_.containsKey(ORDER_ID_ARG)) {
                this.orderId = args_.getString(ORDER_ID_ARG);
            }
            if (args_.containsKey(IS_INSUFFICIENT_FAIL_ARG)) {
                this.isInsufficientFail = args_.getBoolean(IS_INSUFFICIENT_FAIL_ARG);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // failMsgTextView is not null-checked here, and afterViews calls setText on it when
        // isInsufficientFail is true, so the layout must contain this id.
        failMsgTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.failMsgTextView));
        View exitButton = hasViews.internalFindViewById(R.id.exitButton);
        if (exitButton!= null) {
            exitButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPRedemptionFailFragment_.this.onClickExitButton();
                }

            }
            );
        }
        // Runs after the view and the listener are bound, so afterViews can set the message text.
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; they are bound again on the next onViewCreated.
        contentView_ = null;
        failMsgTextView = null;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CitiPwPRedemptionFailFragment_.FragmentBuilder_, CitiPwPRedemptionFailFragment>
    {


        public CitiPwPRedemptionFailFragment build() {
            CitiPwPRedemptionFailFragment_ fragment_ = new CitiPwPRedemptionFailFragment_();
            // The fragment receives the Bundle that the orderId and isInsufficientFail setters
            // filled.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CitiPwPRedemptionFailFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }

        public CitiPwPRedemptionFailFragment_.FragmentBuilder_ isInsufficientFail(boolean isInsufficientFail) {
            args.putBoolean(IS_INSUFFICIENT_FAIL_ARG, isInsufficientFail);
            return this;
        }

    }

}
