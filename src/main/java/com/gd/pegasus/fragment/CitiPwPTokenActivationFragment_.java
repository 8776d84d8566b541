/*
 * Subclass that supplies the runtime plumbing for the OTP fragment. It reads the fragment's
 * arguments into the parent's fields when the fragment is created, and it inflates the layout when
 * the parent supplies no view. Once the view exists, onViewChanged looks up the three widgets and
 * attaches the click and text listeners, then calls afterViews. FragmentBuilder_ writes the five
 * arguments under the same keys that readArguments_ later reads back.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiPwPTokenActivationFragment_
        extends CitiPwPTokenActivationFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Key strings shared by the builder setters and readArguments_, so a value stored by one is
     * found by the other.
     */
    public static final String ORDER_ID_ARG = "orderId";
    public static final String CREDIT_NO_ARG = "creditNo";
    public static final String AMOUNT_ARG = "amount";
    public static final String FEE_ARG = "fee";
    public static final String LAST_TRIAL_ARG = "lastTrial";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Holds beans by class; getBean returns null for a class never stored, since a HashMap lookup
     * on a missing key yields null.
     */
    private final Map<Class<?>, Object> beanHolders =
            new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beanHolders.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why each lookup result
        // in onViewChanged is null-checked.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beanHolders.put(beanClass, bean);
    }

    private void readArguments_() {
        Bundle args = getArguments();
        // Only keys present in the bundle overwrite fields; a missing key leaves the default, e.g.
        // amount 0 or lastTrial false.
        if (args != null) {
            if (args.containsKey(ORDER_ID_ARG)) {
                orderId = args.getString(ORDER_ID_ARG);
            }
            if (args.containsKey(CREDIT_NO_ARG)) {
                creditNo = args.getString(CREDIT_NO_ARG);
            }
            if (args.containsKey(AMOUNT_ARG)) {
                amount = args.getInt(AMOUNT_ARG);
            }
            if (args.containsKey(FEE_ARG)) {
                fee = args.getInt(FEE_ARG);
            }
            if (args.containsKey(LAST_TRIAL_ARG)) {
                lastTrial = args.getBoolean(LAST_TRIAL_ARG);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so init_ registers this instance as the listener on
        // it, then restores the previous notifier so other components keep their own.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to inflating the declared layout without attaching it, leaving attachment
            // to the framework.
            contentView_ = inflater.inflate(R.layout.fragment_citi_pwp_token_activation, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds widgets and then runs afterViews, so afterViews
        // always sees the widgets already assigned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references so the destroyed view hierarchy is not held; countdown and
        // attempt counters stay on the instance.
        contentView_ = null;
        otpEditText = null;
        errorMsgTextView = null;
        resendSMSButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        otpEditText = (ThemeEditText) hasViews.internalFindViewById(R.id.otpEditText);
        errorMsgTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.errorMsgTextView);
        resendSMSButton = (ThemeButton) hasViews.internalFindViewById(R.id.resendSMSButton);
        View view_notNowButton = hasViews.internalFindViewById(R.id.notNowButton);

        if (resendSMSButton != null) {
            resendSMSButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickResendSMSButton();
                }
            });
        }
        if (view_notNowButton != null) {
            view_notNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickNotNowButton();
                }
            });
        }
        // Looked up again as a plain TextView to attach a TextWatcher, which forwards every
        // completed edit to onOTPAfterTextChanged.
        TextView view_otpEditText = (TextView) hasViews.internalFindViewById(R.id.otpEditText);
        if (view_otpEditText != null) {
            view_otpEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onOTPAfterTextChanged(s);
                }
            });
        }
        // Called last, after all listeners are attached, so the countdown starts only with a fully
        // wired screen.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CitiPwPTokenActivationFragment> {

        @Override
        public CitiPwPTokenActivationFragment build() {
            CitiPwPTokenActivationFragment_ fragment_ =
                    new CitiPwPTokenActivationFragment_();
            // The builder's collected bundle becomes the fragment's arguments, which
            // readArguments_ copies into the fields during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ orderId(String orderId) {
            args.putString(ORDER_ID_ARG, orderId);
            return this;
        }

        public FragmentBuilder_ creditNo(String creditNo) {
            args.putString(CREDIT_NO_ARG, creditNo);
            return this;
        }

        public FragmentBuilder_ amount(int amount) {
            args.putInt(AMOUNT_ARG, amount);
            return this;
        }

        public FragmentBuilder_ fee(int fee) {
            args.putInt(FEE_ARG, fee);
            return this;
        }

        public FragmentBuilder_ lastTrial(boolean lastTrial) {
            args.putBoolean(LAST_TRIAL_ARG, lastTrial);
            return this;
        }
    }
}
