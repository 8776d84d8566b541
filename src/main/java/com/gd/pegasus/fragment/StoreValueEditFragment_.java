/*
 * Subclass that binds the annotated view fields of StoreValueEditFragment and then runs its
 * afterViews. onCreate registers this object with a notifier held per instance. onCreateView keeps
 * the root view, inflating the edit form layout when the parent returns none. onViewCreated fires
 * the notifier, whose call to onViewChanged looks each view up by id, assigns the fields and calls
 * afterViews. onDestroyView clears the root and every bound field so no view outlives its layout,
 * and FragmentBuilder_ creates instances of this subclass carrying the builder's arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;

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

public final class StoreValueEditFragment_
    extends StoreValueEditFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; putBean overwrites an entry of the same class, and getBean returns
     * null for a class never stored.
     */
    private final Map<Class<?> , Object> BeanMap = new HashMap<Class<?> , Object> ();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) BeanMap.get(clazz));
    }

    /**
     * Returns null before onCreateView has run or after onDestroyView has cleared the root, so
     * lookups then yield no views.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The instance notifier is installed only around super.onCreate, so the registration below
        // lands on it, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_store_value_edit_form, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        submitButton = null;
        otpButton = null;
        fullNameField = null;
        hkidField = null;
        mobileField = null;
        pinField = null;
        confirmPinField = null;
        otpField = null;
        statusFlow = null;
        inactiveStatusText = null;
        notActiveYetText = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups read rootView, which onCreateView must already have set; afterViews runs last so
        // every field it uses is bound.
        submitButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_edit_button));
        otpButton = ((ThemeButton) hasViews.internalFindViewById(R.id.fragment_store_value_edit_otp_button));
        fullNameField = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_edit_full_name));
        hkidField = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_edit_last_five_ic));
        mobileField = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_edit_mobile));
        pinField = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_edit_pin));
        confirmPinField = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_edit_confirm_pin));
        otpField = ((ThemeEditText) hasViews.internalFindViewById(R.id.fragment_store_value_edit_otp_value));
        statusFlow = ((Flow) hasViews.internalFindViewById(R.id.fragment_store_value_flow));
        inactiveStatusText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_edit_inactive_status));
        notActiveYetText = ((ThemeTextView) hasViews.internalFindViewById(R.id.fragment_store_value_edit_not_active_yet));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        BeanMap.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, StoreValueEditFragment>
    {


        @Override
        public StoreValueEditFragment build() {
            // Building this subclass rather than the base class is what makes the field binding
            // and the afterViews call happen.
            StoreValueEditFragment_ fragment_ = new StoreValueEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
