/*
 * Generated subclass that does the wiring the annotations in CitiPwPRedemptionFragment ask for.
 * onCreate reads the four arguments from the arguments bundle and registers this instance for view
 * callbacks. onViewCreated then triggers onViewChanged, which looks up each view in the root view,
 * attaches the click handlers and finally calls afterViews. FragmentBuilder_ builds an instance
 * with those arguments under the same keys that loadArguments reads.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CitiPwPRedemptionFragment_
    extends CitiPwPRedemptionFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys for the arguments; the builder methods write the same literal strings.
     */
    public static final String AMOUNT_ARG = "amount";
    public static final String CREDIT_NO_ARG = "creditNo";
    public static final String FEE_ARG = "fee";
    public static final String ORDER_ID_ARG = "orderId";

    private View rootView;

    /**
     * Each instance has its own notifier, so view callbacks reach only this fragment.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while initialize registers this instance, and the
        // previous one is restored afterwards, so other registrations are unaffected. Arguments
        // are loaded before super.onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply a view; if it returns null, the layout from the annotation is
        // inflated without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_citi_pwp_redemption, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root view and the view fields stops the fragment from holding views it no
        // longer shows, and makes internalFindViewById return null until a new view is created.
        rootView = null;
        otpEditText = null;
        redeemButton = null;
        selectedAmountTextView = null;
        pointsNeededTextView = null;
        pointsAvaTextView = null;
        transactionAmountTextView = null;
        maxAmountTextView = null;
        minAmountTextView = null;
        selectedAmountSeekBar = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the only point where views are bound and afterViews runs, so it happens once for
        // each created view.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static CitiPwPRedemptionFragment_.FragmentBuilder_ builder() {
        return new CitiPwPRedemptionFragment_.FragmentBuilder_();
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

    /**
     * A missing bundle or key leaves the field at its default (null, or 0 for amount and fee).
     */
    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ORDER_ID_ARG)) {
                orderId = args_.getString(ORDER_ID_ARG);
            }
            if (args_.containsKey(CREDIT_NO_ARG)) {
                creditNo = args_.getString(CREDIT_NO_ARG);
            }
            if (args_.containsKey(AMOUNT_ARG)) {
                amount = args_.getInt(AMOUNT_ARG);
            }
            if (args_.containsKey(FEE_ARG)) {
                fee = args_.getInt(FEE_ARG);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        otpEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.otpEditText));
        redeemButton = ((Button) hasViews.internalFindViewById(R.id.redeemButton));
        selectedAmountTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.selectedAmountTextView));
        pointsNeededTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.pointsNeededTextView));
        pointsAvaTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.pointsAvaTextView));
        transactionAmountTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.transactionAmountTextView));
        maxAmountTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.maxAmountTextView));
        minAmountTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.minAmountTextView));
        selectedAmountSeekBar = ((SeekBar) hasViews.internalFindViewById(R.id.selectedAmountSeekBar));
        View view_notNowButton = hasViews.internalFindViewById(R.id.notNowButton);
        View view_redemptionTNCTextView = hasViews.internalFindViewById(R.id.redemptionTNCTextView);
        if (redeemButton!= null) {
            redeemButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPRedemptionFragment_.this.onClickRedeemButton();
                }

            }
            );
        }
        if (view_notNowButton!= null) {
            view_notNowButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPRedemptionFragment_.this.onClickNotNowButton();
                }

            }
            );
        }
        if (view_redemptionTNCTextView!= null) {
            view_redemptionTNCTextView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CitiPwPRedemptionFragment_.this.onClickRedeemTNCTextView();
                }

            }
            );
        }
        // Runs last, so afterViews sees every view field set and the click handlers in place.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CitiPwPRedemptionFragment_.FragmentBuilder_, CitiPwPRedemptionFragment>
    {


        @Override
        public CitiPwPRedemptionFragment build() {
            CitiPwPRedemptionFragment_ fragment_ = new CitiPwPRedemptionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CitiPwPRedemptionFragment_.FragmentBuilder_ orderId(String orderId) {
            args.putString("orderId", orderId);
            return this;
        }

        public CitiPwPRedemptionFragment_.FragmentBuilder_ creditNo(String creditNo) {
            args.putString("creditNo", creditNo);
            return this;
        }

        public CitiPwPRedemptionFragment_.FragmentBuilder_ amount(int amount) {
            args.putInt("amount", amount);
            return this;
        }

        public CitiPwPRedemptionFragment_.FragmentBuilder_ fee(int fee) {
            args.putInt("fee", fee);
            return this;
        }

    }

}
