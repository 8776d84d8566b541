/*
 * Generated subclass that wires CitiPwPRedemptionSuccessFragment. onCreate reads the order, card
 * number, amount and points from the arguments bundle. Once the view exists, onViewChanged binds
 * the message view, attaches the Finish handler and calls afterViews. FragmentBuilder_ packs the
 * same four values under the keys that loadArguments reads.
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

public final class CitiPwPRedemptionSuccessFragment_
    extends CitiPwPRedemptionSuccessFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String CREDIT_NO_ARG = "creditNo";
    public static final String ORDER_ID_ARG = "orderId";
    /**
     * Stored with putLong and read with getLong, matching the long field; the selected amount uses
     * the int variants.
     */
    public static final String POINTS_NEEDED_ARG = "pointsNeeded";
    public static final String SELECTED_AMOUNT_ARG = "selectedAmount";

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is active only while initialize registers it, and the
        // previous notifier is restored once onCreate finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the success layout when the superclass returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_citi_pwp_redemption_success, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old view be released; the lookup helper returns
        // null until the next onCreateView.
        rootView = null;
        successMsgTextView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the message view and runs afterViews.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static CitiPwPRedemptionSuccessFragment_.FragmentBuilder_ builder() {
        return new CitiPwPRedemptionSuccessFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    private void loadArguments() {
        // Absent keys keep the defaults: null for the strings and 0 for the amount and points.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ORDER_ID_ARG)) {
                orderId = args_.getString(ORDER_ID_ARG);
            }
            if (args_.containsKey(CREDIT_NO_ARG)) {
                creditNo = args_.getString(CREDIT_NO_ARG);
            }
            if (args_.containsKey(SELECTED_AMOUNT_ARG)) {
                selectedAmount = args_.getInt(SELECTED_AMOUNT_ARG);
            }
            if (args_.containsKey(POINTS_NEEDED_ARG)) {
                pointsNeeded = args_.getLong(POINTS_NEEDED_ARG);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        successMsgTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.successMsgTextView));
        View view_finishButton = hasViews.internalFindViewById(R.id.finishButton);
        // The handler is attached only if the layout contains the Finish button.
        if (view_finishButton!= null) {
            view_finishButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPRedemptionSuccessFragment_.this.onClickFinishButton();
                }

            }
            );
        }
        // Called after binding, so afterViews can use successMsgTextView.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CitiPwPRedemptionSuccessFragment_.FragmentBuilder_, CitiPwPRedemptionSuccessFragment>
    {


        @Override
        public CitiPwPRedemptionSuccessFragment build() {
            CitiPwPRedemptionSuccessFragment_ fragment_ = new CitiPwPRedemptionSuccessFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CitiPwPRedemptionSuccessFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString("orderId", orderId);
            return this;
        }

        public CitiPwPRedemptionSuccessFragment_.FragmentBuilder_ creditNo(String creditNo) {
            args.putString("creditNo", creditNo);
            return this;
        }

        public CitiPwPRedemptionSuccessFragment_.FragmentBuilder_ selectedAmount(int selectedAmount) {
            args.putInt("selectedAmount", selectedAmount);
            return this;
        }

        public CitiPwPRedemptionSuccessFragment_.FragmentBuilder_ pointsNeeded(long pointsNeeded) {
            args.putLong("pointsNeeded", pointsNeeded);
            return this;
        }

    }

}
