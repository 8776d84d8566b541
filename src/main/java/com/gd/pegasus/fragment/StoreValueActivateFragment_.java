/*
 * Subclass of StoreValueActivateFragment that inflates its layout, looks up each view field by ID
 * once the view exists, and then calls afterViews. During onCreate it installs its own notifier
 * and registers itself, so the call in onViewCreated reaches onViewChanged. onDestroyView clears
 * the view fields again, and the nested builder creates instances of this subclass with arguments.
 */
package com.gd.pegasus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gd.pegasus.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreValueActivateFragment_ extends StoreValueActivateFragment
    implements HasViews, OnViewChangedListener, BeanHolder {

  /**
   * Holds the listeners registered during onCreate; it is notified once for each onViewCreated.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Bean instances keyed by class; getBean returns null for a class that was never put.
   */
  private final Map<Class<?>, Object> beanMap_ = new HashMap<Class<?>, Object>();
  private View contentView_;

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView or after onDestroyView, when no view is held.
    if (contentView_ == null) {
      return null;
    }
    return contentView_.findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> beanClass) {
    return (T) beanMap_.get(beanClass);
  }

  @Override
  public <T> void putBean(Class<T> beanClass, T bean) {
    beanMap_.put(beanClass, bean);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier only for the length of super.onCreate, then restores the
    // previous one, so registrations made during creation go to this fragment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Uses the parent's view if it creates one; otherwise inflates the fixed layout without
    // attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_store_value_activate_form, container, false);
    }
    return contentView_;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    activateButton = hasViews.internalFindViewById(R.id.fragment_store_value_activate_button);
    otpButton = hasViews.internalFindViewById(R.id.fragment_store_value_otp_button);
    fullNameInput = hasViews.internalFindViewById(R.id.fragment_store_value_activate_full_name);
    lastFiveIcInput = hasViews.internalFindViewById(R.id.fragment_store_value_activate_last_five_ic);
    mobileInput = hasViews.internalFindViewById(R.id.fragment_store_value_activate_mobile);
    pinInput = hasViews.internalFindViewById(R.id.fragment_store_value_activate_pin);
    confirmPinInput = hasViews.internalFindViewById(R.id.fragment_store_value_activate_confirm_pin);
    otpInput = hasViews.internalFindViewById(R.id.fragment_store_value_otp_value);
    termsTextView = hasViews.internalFindViewById(R.id.fragment_store_value_terms_and_condition);
    termsCheckBox = hasViews.internalFindViewById(R.id.fragment_store_value_terms_and_condition_checkbox);

    afterViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view references when the view is destroyed; they are bound again on the next
    // onViewCreated.
    contentView_ = null;
    activateButton = null;
    otpButton = null;
    fullNameInput = null;
    lastFiveIcInput = null;
    mobileInput = null;
    pinInput = null;
    confirmPinInput = null;
    otpInput = null;
    termsTextView = null;
    termsCheckBox = null;
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * build returns the subclass, not the base fragment, carrying the arguments the builder
   * collected.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, StoreValueActivateFragment> {

    @Override
    public StoreValueActivateFragment build() {
      StoreValueActivateFragment_ fragment_ = new StoreValueActivateFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
