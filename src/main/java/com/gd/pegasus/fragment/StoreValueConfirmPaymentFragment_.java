/*
 * Binds a payment confirmation screen to its layout and to the paymentMethod argument. The static
 * builder stores the method string in an argument bundle and creates this subclass. onCreate
 * registers the instance with its own view-change notifier and copies the argument into cardType,
 * and onCreateView keeps the root view. onViewCreated then fires the notifier, which looks up the
 * six widgets through that root and calls afterViews. onDestroyView clears all six widget
 * references, so they are only usable between onViewCreated and onDestroyView.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreValueConfirmPaymentFragment_
    extends StoreValueConfirmPaymentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key read by injectFragmentArguments_; the builder's paymentMethod setter writes the
     * same literal, so the two must stay equal or cardType is never filled.
     */
    public final static String PAYMENT_METHOD_ARG = "paymentMethod";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> injectedBeans = new HashMap<Class<?> , Object>();

    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Before onCreateView has stored a root, or after onDestroyView cleared it, every lookup
        // yields null, so widget fields bound in that window would be null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public<T >T getBean(Class<T> key) {
        // Unchecked cast; a key never passed to putBean gives null.
        return ((T) injectedBeans.get(key));
    }

    @Override
    public<T >void putBean(Class<T> key, T value) {
        injectedBeans.put(key, value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside
        // injectFields_savedInstanceState lands on it rather than on whichever notifier was
        // current; the previous one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so cardType is already set when the parent's onCreate
        // executes.
        injectFields_savedInstanceState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the parent supplied no view; attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_store_value_confirm_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the root cleared, later lookups return null, and nulling the widgets keeps the
        // destroyed hierarchy from being held while the fragment instance survives.
        contentView_ = null;
        totalAmountText = null;
        topUpValueText = null;
        currentBalanceText = null;
        newBalanceText = null;
        cardImage = null;
        payButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        totalAmountText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_confirm_payment_total_amount));
        topUpValueText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_confirm_payment_top_up_package_value));
        currentBalanceText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_confirm_payment_top_up_current_balance));
        newBalanceText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_confirm_payment_new_balance));
        cardImage = ((ImageView) hasViews.internalFindViewById(R.id.fragment_store_value_confirm_payment_card_image));
        payButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_payment_confirm_button));
        // Called only after all six fields are assigned, so afterViews may use any of them; it
        // runs again each time a new view is created.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this instance; it must come after onCreateView, because every
        // lookup goes through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key leaves cardType at its current value instead of setting it to null.
            if (args.containsKey(PAYMENT_METHOD_ARG)) {
                cardType = args.getString(PAYMENT_METHOD_ARG);
            }
        }
    }

    private void injectFields_savedInstanceState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public static StoreValueConfirmPaymentFragment_.FragmentBuilder_ builder() {
        return new StoreValueConfirmPaymentFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StoreValueConfirmPaymentFragment_.FragmentBuilder_, StoreValueConfirmPaymentFragment>
    {


        @Override
        public StoreValueConfirmPaymentFragment build() {
            StoreValueConfirmPaymentFragment_ fragment_ = new StoreValueConfirmPaymentFragment_();
            // args is the bundle filled by the setters such as paymentMethod, so each value set
            // before build reaches the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

        public StoreValueConfirmPaymentFragment_.FragmentBuilder_ paymentMethod(String paymentMethod) {
            args.putString("paymentMethod", paymentMethod);
            return this;
        }

    }

}
