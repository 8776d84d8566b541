/*
 * Holds typed references into the R.layout.fragment_store_value_activate_form tree: its root
 * ConstraintLayout plus twelve children. These are six ThemeEditText fields, two ThemeButtons, a
 * Flow helper, a LinearLayout, a ThemeTextView and a ThemeCheckBox. An instance comes from an
 * inflate overload, which inflates and then delegates to bind, or from passing an existing tree to
 * bind directly. bind fetches each child by id in declaration order and constructs the object only
 * when none is missing, so every field is non-null for the life of the instance.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeCheckBox;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentStoreValueActivateFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton fragmentStoreValueActivateButton;

  @NonNull
  public final ThemeEditText fragmentStoreValueActivateConfirmPin;

  @NonNull
  public final ThemeEditText fragmentStoreValueActivateFullName;

  @NonNull
  public final ThemeEditText fragmentStoreValueActivateLastFiveIc;

  @NonNull
  public final ThemeEditText fragmentStoreValueActivateMobile;

  @NonNull
  public final ThemeEditText fragmentStoreValueActivatePin;

  /**
   * Flow is a ConstraintLayout helper that is itself a View, so findViewById finds it by id like
   * any other child.
   */
  @NonNull
  public final Flow fragmentStoreValueFlow;

  @NonNull
  public final ThemeButton fragmentStoreValueOtpButton;

  @NonNull
  public final LinearLayout fragmentStoreValueOtpLinear;

  @NonNull
  public final ThemeEditText fragmentStoreValueOtpValue;

  @NonNull
  public final ThemeTextView fragmentStoreValueTermsAndCondition;

  @NonNull
  public final ThemeCheckBox fragmentStoreValueTermsAndConditionCheckbox;

  /**
   * Each parameter is assigned to the field of the same name. The argument order in bind's return
   * must match this signature: six neighbours share the type ThemeEditText, so a swap would still
   * compile.
   */
  private FragmentStoreValueActivateFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton fragmentStoreValueActivateButton,
      @NonNull ThemeEditText fragmentStoreValueActivateConfirmPin,
      @NonNull ThemeEditText fragmentStoreValueActivateFullName,
      @NonNull ThemeEditText fragmentStoreValueActivateLastFiveIc,
      @NonNull ThemeEditText fragmentStoreValueActivateMobile,
      @NonNull ThemeEditText fragmentStoreValueActivatePin, @NonNull Flow fragmentStoreValueFlow,
      @NonNull ThemeButton fragmentStoreValueOtpButton,
      @NonNull LinearLayout fragmentStoreValueOtpLinear,
      @NonNull ThemeEditText fragmentStoreValueOtpValue,
      @NonNull ThemeTextView fragmentStoreValueTermsAndCondition,
      @NonNull ThemeCheckBox fragmentStoreValueTermsAndConditionCheckbox) {
    this.rootView = rootView;
    this.fragmentStoreValueActivateButton = fragmentStoreValueActivateButton;
    this.fragmentStoreValueActivateConfirmPin = fragmentStoreValueActivateConfirmPin;
    this.fragmentStoreValueActivateFullName = fragmentStoreValueActivateFullName;
    this.fragmentStoreValueActivateLastFiveIc = fragmentStoreValueActivateLastFiveIc;
    this.fragmentStoreValueActivateMobile = fragmentStoreValueActivateMobile;
    this.fragmentStoreValueActivatePin = fragmentStoreValueActivatePin;
    this.fragmentStoreValueFlow = fragmentStoreValueFlow;
    this.fragmentStoreValueOtpButton = fragmentStoreValueOtpButton;
    this.fragmentStoreValueOtpLinear = fragmentStoreValueOtpLinear;
    this.fragmentStoreValueOtpValue = fragmentStoreValueOtpValue;
    this.fragmentStoreValueTermsAndCondition = fragmentStoreValueTermsAndCondition;
    this.fragmentStoreValueTermsAndConditionCheckbox = fragmentStoreValueTermsAndConditionCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreValueActivateFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreValueActivateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's type generate the root's layout
    // params, while the return value stays the inflated root.
    View root = inflater.inflate(R.layout.fragment_store_value_activate_form, parent, false);
    // addView is called on parent directly, so a true attachToParent with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreValueActivateFormBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block either returns a binding or is left by a break, after which only the error path
    // remains.
    missingId: {
      id = R.id.fragment_store_value_activate_button;
      ThemeButton fragmentStoreValueActivateButton = rootView.findViewById(id);
      if (fragmentStoreValueActivateButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_activate_confirm_pin;
      ThemeEditText fragmentStoreValueActivateConfirmPin = rootView.findViewById(id);
      if (fragmentStoreValueActivateConfirmPin == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_activate_full_name;
      ThemeEditText fragmentStoreValueActivateFullName = rootView.findViewById(id);
      if (fragmentStoreValueActivateFullName == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_activate_last_five_ic;
      ThemeEditText fragmentStoreValueActivateLastFiveIc = rootView.findViewById(id);
      if (fragmentStoreValueActivateLastFiveIc == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_activate_mobile;
      ThemeEditText fragmentStoreValueActivateMobile = rootView.findViewById(id);
      if (fragmentStoreValueActivateMobile == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_activate_pin;
      ThemeEditText fragmentStoreValueActivatePin = rootView.findViewById(id);
      if (fragmentStoreValueActivatePin == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_flow;
      // Lookups run in field order. If everything before this one passes but the Flow is absent,
      // id equals R.id.fragment_store_value_flow when the block is left.
      Flow fragmentStoreValueFlow = rootView.findViewById(id);
      if (fragmentStoreValueFlow == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_otp_button;
      ThemeButton fragmentStoreValueOtpButton = rootView.findViewById(id);
      if (fragmentStoreValueOtpButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_otp_linear;
      LinearLayout fragmentStoreValueOtpLinear = rootView.findViewById(id);
      if (fragmentStoreValueOtpLinear == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_otp_value;
      ThemeEditText fragmentStoreValueOtpValue = rootView.findViewById(id);
      if (fragmentStoreValueOtpValue == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_terms_and_condition;
      ThemeTextView fragmentStoreValueTermsAndCondition = rootView.findViewById(id);
      if (fragmentStoreValueTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_terms_and_condition_checkbox;
      ThemeCheckBox fragmentStoreValueTermsAndConditionCheckbox = rootView.findViewById(id);
      if (fragmentStoreValueTermsAndConditionCheckbox == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The ConstraintLayout cast is the last
      // check, so a root of another type throws a ClassCastException only after the children have
      // resolved.
      return new FragmentStoreValueActivateFormBinding((ConstraintLayout) rootView,
          fragmentStoreValueActivateButton, fragmentStoreValueActivateConfirmPin,
          fragmentStoreValueActivateFullName, fragmentStoreValueActivateLastFiveIc,
          fragmentStoreValueActivateMobile, fragmentStoreValueActivatePin, fragmentStoreValueFlow,
          fragmentStoreValueOtpButton, fragmentStoreValueOtpLinear, fragmentStoreValueOtpValue,
          fragmentStoreValueTermsAndCondition, fragmentStoreValueTermsAndConditionCheckbox);
    }
    // getResourceName turns the integer id into a readable name for the message, for the case
    // above a name of the form package:id/fragment_store_value_flow.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so neither inflate overload can yield a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
