/*
 * This is the concrete subclass the renewal fragment runs as. It copies the "planId" and "price"
 * arguments into fields, inflates the layout, binds the views, wires click listeners to the
 * superclass handlers and then calls afterViews. Order matters: onCreate injects the arguments
 * before any view exists, onCreateView keeps the root view, and onViewCreated triggers
 * onViewChanged, so afterViews sees both the arguments and the bound views. onDestroyView drops
 * every view reference, and the next onViewCreated binds fresh ones. Callers create it with
 * arguments through FragmentBuilder_.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeDialogTextView;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RenewVipMemberFragment_ extends RenewVipMemberFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle keys written by the builder and read back in injectFragmentArguments_.
     */
    public static final String PLAN_ID_ARG = "planId";

    public static final String PRICE_ARG = "price";

    /**
     * Root of the inflated layout, set in onCreateView and cleared in onDestroyView; view lookups
     * return null while it is null.
     */
    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans by class for BeanHolder; putBean replaces any earlier bean of the same class, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> injectedBeans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return rootView_ == null ? null : rootView_.findViewById(id);
    }

    /**
     * Entry point for creating the fragment with arguments, for example
     * builder().planId(id).price("388").build().
     */
    public static RenewVipMemberFragment_.FragmentBuilder_ builder() {
        return new RenewVipMemberFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) injectedBeans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        injectedBeans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current while init_ registers this fragment as a
        // listener, then the previous notifier is restored, so the registration lands on this
        // fragment's notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The superclass view is used if it returns one; otherwise the renewal layout is inflated
        // without attaching it to the container, which the fragment framework does itself.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_renew_vip_member, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Views are set to null so the fragment holds nothing from the destroyed hierarchy while
        // it stays alive, for example on the back stack.
        super.onDestroyView();
        rootView_ = null;
        contactNoEditText = null;
        dateOfBirthDialogTextView = null;
        registerVipPriceTextView = null;
        agreementCheckBox = null;
        agreementTextView = null;
        buttonVisa = null;
        buttonMaster = null;
        buttonUnipay = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Binds every field by ID, then attaches click listeners only to views that were found, so a
     * layout lacking one skips that listener instead of failing. The upgrade button is looked up
     * only for its listener and is not kept. afterViews runs last so that all fields are set
     * before it uses them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        contactNoEditText = (ThemeEditText) hasViews.internalFindViewById(R.id.contactNoEditText);
        dateOfBirthDialogTextView = (ThemeDialogTextView) hasViews.internalFindViewById(R.id.dateOfBirthDialogTextView);
        registerVipPriceTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.registerVipPriceTextView);
        agreementCheckBox = (ThemeCheckBox) hasViews.internalFindViewById(R.id.agreementCheckBox);
        agreementTextView = (ThemeTextView) hasViews.internalFindViewById(R.id.agreementTextView);
        buttonVisa = (ImageView) hasViews.internalFindViewById(R.id.button_visa);
        buttonMaster = (ImageView) hasViews.internalFindViewById(R.id.button_master);
        buttonUnipay = (ImageView) hasViews.internalFindViewById(R.id.button_unipay);
        View view_upgradeButton = hasViews.internalFindViewById(R.id.upgradeButton);
        if (view_upgradeButton != null) {
            view_upgradeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickUpgradeButton();
                }
            });
        }
        if (dateOfBirthDialogTextView != null) {
            dateOfBirthDialogTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickDateOfBirthEditText();
                }
            });
        }
        if (buttonVisa != null) {
            buttonVisa.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickButtonVisa();
                }
            });
        }
        if (buttonMaster != null) {
            buttonMaster.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickButtonMaster();
                }
            });
        }
        if (buttonUnipay != null) {
            buttonUnipay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickButtonUnion();
                }
            });
        }
        afterViews();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    /**
     * Only keys present in the bundle overwrite a field; a missing key or absent bundle leaves the
     * field as it was, which is null on a fresh instance.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(PLAN_ID_ARG)) {
                planId = args.getString(PLAN_ID_ARG);
            }
            if (args.containsKey(PRICE_ARG)) {
                price = args.getString(PRICE_ARG);
            }
        }
    }

    /**
     * Collects arguments in the base builder's bundle; build returns this subclass so that the
     * injection and binding above take place.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<RenewVipMemberFragment_.FragmentBuilder_, RenewVipMemberFragment> {

        public RenewVipMemberFragment_.FragmentBuilder_ planId(String planId) {
            args.putString(PLAN_ID_ARG, planId);
            return this;
        }

        public RenewVipMemberFragment_.FragmentBuilder_ price(String price) {
            args.putString(PRICE_ARG, price);
            return this;
        }

        @Override
        public RenewVipMemberFragment build() {
            RenewVipMemberFragment_ fragment_ = new RenewVipMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
