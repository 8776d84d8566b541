/*
 * A subclass of StoreValueTopUpFragment that inflates its layout, binds the annotated view fields
 * and then runs afterViews. onCreate swaps in this instance's notifier while it registers as a
 * listener, then restores the previous notifier. onViewCreated later fires that notifier, and
 * onViewChanged looks up each view by id through internalFindViewById and then calls afterViews.
 * onDestroyView nulls rootView and every bound field, so no view outlives the fragment's view. The
 * nested builder creates instances that carry its arguments bundle.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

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

@SuppressWarnings("unused")
public final class StoreValueTopUpFragment_
    extends StoreValueTopUpFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Set in onCreateView and cleared in onDestroyView; view lookups return null while it is null.
     */
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by class. getBean returns null for a class that was never put, and putBean replaces
     * any earlier entry for the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must go to this instance's notifier rather than the current one, so the
        // notifier is swapped in for the registration and super.onCreate, then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it supplies one; otherwise it inflates the layout with the
        // container for layout parameters but without attaching it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_value_top_up, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView and the bound fields keeps the views from being held past their
        // lifetime; the fields are bound again when a new view is created.
        rootView = null;
        recyclerView = null;
        emailAddressEditText = null;
        mastercardButton = null;
        visaButton = null;
        nextButton = null;
        totalPriceTextView = null;
        currentBalanceTextView = null;
        payWithOctopusButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown.
        // Every field is bound before afterViews runs, because afterViews uses them.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_recycler));
        emailAddressEditText = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_email_address));
        mastercardButton = ((ImageButton) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_mastercard_button));
        visaButton = ((ImageButton) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_visa_button));
        nextButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_next_button));
        totalPriceTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_total_price));
        currentBalanceTextView = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_current_balance));
        payWithOctopusButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_top_up_pay_with_octopus_button));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so that rootView is in place and the lookups in onViewChanged can find
        // the views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoreValueTopUpFragment>
    {


        @Override
        public StoreValueTopUpFragment build() {
            StoreValueTopUpFragment_ fragment_ = new StoreValueTopUpFragment_();
            // The shown builder adds no keys, so the bundle holds only what the base builder puts
            // in it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
