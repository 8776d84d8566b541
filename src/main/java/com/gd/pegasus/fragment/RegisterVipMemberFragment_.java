/*
 * Subclass that binds RegisterVipMemberFragment to its layout and arguments through
 * AndroidAnnotations. The builder writes planId and price into the argument bundle, and onCreate
 * reads them back into the parent's fields. onCreateView keeps the inflated root for view lookups,
 * and onViewCreated fires the notifier. That leads to onViewChanged, which looks up the views,
 * attaches click handlers and finally calls afterViews. onDestroyView sets the root and every view
 * field to null until the next view is created.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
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

public final class RegisterVipMemberFragment_
    extends RegisterVipMemberFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String PLAN_ID_ARG = "planId";
    public final static String PRICE_ARG = "price";
    private View rootView;
    /**
     * This fragment's own notifier, which receives the listener registered during init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> _aroundForClasses = new HashMap<Class<?> , Object>();

    public static RegisterVipMemberFragment_.FragmentBuilder_ builder() {
        return new RegisterVipMemberFragment_.FragmentBuilder_();
    }

    /**
     * onCreate swaps in this fragment's notifier before calling this method, so the registration
     * here lands on it. The previous notifier is restored afterwards.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
    }

    /**
     * A field is overwritten only when its key is present, so a missing bundle or key leaves
     * planId or price null.
     */
    private void loadArguments() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            if (args_.containsKey(PLAN_ID_ARG)) {
                planId = args_.getString(PLAN_ID_ARG);
            }
            if (args_.containsKey(PRICE_ARG)) {
                price = args_.getString(PRICE_ARG);
            }
        }
    }

    @Override
    public<T >T getBean(Class<T> clazz) {
        // Returns null for a class never stored with putBean.
        return((T) _aroundForClasses.get(clazz));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find no views.
        return(((rootView == null)? null:rootView.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout itself if the parent returns no view. attachToRoot is false because
        // the fragment manager attaches the returned view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register_vip_member, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone so the fragment does not hold on to
        // them. onViewChanged sets them again on the next view creation.
        rootView = null;
        agreementCheckBox = null;
        agreementTextView = null;
        contactNoEditText = null;
        dateOfBirthDialogTextView = null;
        registerVipPriceTextView = null;
        buttonVisa = null;
        buttonMaster = null;
        buttonUnipay = null;
        promoCodeEditText = null;
        promoCodeApplyButton = null;
        promoConstraintLayout = null;
        promoCodeRemoveImageView = null;
        promoCodeTextView = null;
    }

    /**
     * Each lookup is by layout id, and the field names differ from some ids: promoCodeEditText
     * comes from upgradePromoCodeEditText. A handler is attached only when its view is found.
     * afterViews runs last so every field is already set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        agreementCheckBox = ((ThemeCheckBox) hasViews.internalFindViewById(R.id.agreementCheckBox));
        agreementTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.agreementTextView));
        contactNoEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.contactNoEditText));
        dateOfBirthDialogTextView = ((ThemeDialogTextView) hasViews.internalFindViewById(R.id.dateOfBirthDialogTextView));
        registerVipPriceTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.registerVipPriceTextView));
        buttonVisa = ((ImageView) hasViews.internalFindViewById(R.id.button_visa));
        buttonMaster = ((ImageView) hasViews.internalFindViewById(R.id.button_master));
        buttonUnipay = ((ImageView) hasViews.internalFindViewById(R.id.button_unipay));
        promoCodeEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.upgradePromoCodeEditText));
        promoCodeApplyButton = ((ThemeButton) hasViews.internalFindViewById(R.id.upgradePromoCodeApply));
        promoConstraintLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.registerVipPromoLayout));
        promoCodeRemoveImageView = ((ImageView) hasViews.internalFindViewById(R.id.registerVipPromoRemoveImageView));
        promoCodeTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.registerVipPromoTextView));
        // The upgrade button is not stored in a field. It only gets the listener that calls
        // onClickUpgradeButton.
        View view_upgradeButton = hasViews.internalFindViewById(R.id.upgradeButton);
        if (view_upgradeButton!= null) {
            view_upgradeButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    RegisterVipMemberFragment_.this.onClickUpgradeButton();
                }

            }
            );
        }
        if (dateOfBirthDialogTextView!= null) {
            dateOfBirthDialogTextView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterVipMemberFragment_.this.onClickDateOfBirthEditText();
                }

            }
            );
        }
        if (buttonVisa!= null) {
            buttonVisa.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterVipMemberFragment_.this.onClickButtonVisa();
                }

            }
            );
        }
        if (buttonMaster!= null) {
            buttonMaster.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterVipMemberFragment_.this.onClickButtonMaster();
                }

            }
            );
        }
        if (buttonUnipay!= null) {
            buttonUnipay.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterVipMemberFragment_.this.onClickButtonUnion();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the notifier once the view exists, which calls onViewChanged with this fragment as
        // the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T >void putBean(Class<T> clazz, T bean) {
        _aroundForClasses.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RegisterVipMemberFragment>
    {


        @Override
        public RegisterVipMemberFragment build() {
            // Creates the subclass, not the parent, so loadArguments and view binding run. The
            // collected arguments are attached before it is returned.
            RegisterVipMemberFragment_ fragment_ = new RegisterVipMemberFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores its value under the same key loadArguments reads and returns the
         * builder for chaining.
         */
        public RegisterVipMemberFragment_.FragmentBuilder_ planId(String planId) {
            args.putString(RegisterVipMemberFragment_.PLAN_ID_ARG, planId);
            return this;
        }

        public RegisterVipMemberFragment_.FragmentBuilder_ price(String price) {
            args.putString(RegisterVipMemberFragment_.PRICE_ARG, price);
            return this;
        }

    }

}
