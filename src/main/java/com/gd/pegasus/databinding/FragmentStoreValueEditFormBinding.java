/*
 * Binds the store-value edit-form layout and exposes its twelve child views as final typed fields:
 * text inputs, buttons, status texts, a LinearLayout and a ConstraintLayout Flow helper. Either
 * inflate overload inflates the layout and passes the root to bind. bind checks each id in
 * declaration order inside a labelled block and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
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
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

/**
 * The private constructor is reached only from bind, which has already null-checked every view, so
 * all fields are non-null on any instance.
 */
public final class FragmentStoreValueEditFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton fragmentStoreValueEditButton;

  @NonNull
  public final ThemeEditText fragmentStoreValueEditConfirmPin;

  @NonNull
  public final ThemeEditText fragmentStoreValueEditFullName;

  @NonNull
  public final ThemeTextView fragmentStoreValueEditInactiveStatus;

  @NonNull
  public final ThemeEditText fragmentStoreValueEditLastFiveIc;

  /**
   * The only plain platform layout among the fields; it is bound as LinearLayout, so changing its
   * tag in the layout to another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout fragmentStoreValueEditLinear;

  @NonNull
  public final ThemeEditText fragmentStoreValueEditMobile;

  @NonNull
  public final ThemeTextView fragmentStoreValueEditNotActiveYet;

  @NonNull
  public final ThemeButton fragmentStoreValueEditOtpButton;

  @NonNull
  public final ThemeEditText fragmentStoreValueEditOtpValue;

  @NonNull
  public final ThemeEditText fragmentStoreValueEditPin;

  /**
   * Flow is a ConstraintLayout helper, yet findViewById locates it like any other child by its id;
   * it is the last view bind checks.
   */
  @NonNull
  public final Flow fragmentStoreValueFlow;

  /**
   * Parameter order must line up with the argument list in bind; six parameters are ThemeEditText,
   * so a reordering would still compile but attach inputs such as the PIN and confirm-PIN fields
   * to the wrong fields.
   */
  private FragmentStoreValueEditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton fragmentStoreValueEditButton,
      @NonNull ThemeEditText fragmentStoreValueEditConfirmPin,
      @NonNull ThemeEditText fragmentStoreValueEditFullName,
      @NonNull ThemeTextView fragmentStoreValueEditInactiveStatus,
      @NonNull ThemeEditText fragmentStoreValueEditLastFiveIc,
      @NonNull LinearLayout fragmentStoreValueEditLinear,
      @NonNull ThemeEditText fragmentStoreValueEditMobile,
      @NonNull ThemeTextView fragmentStoreValueEditNotActiveYet,
      @NonNull ThemeButton fragmentStoreValueEditOtpButton,
      @NonNull ThemeEditText fragmentStoreValueEditOtpValue,
      @NonNull ThemeEditText fragmentStoreValueEditPin, @NonNull Flow fragmentStoreValueFlow) {
    this.rootView = rootView;
    this.fragmentStoreValueEditButton = fragmentStoreValueEditButton;
    this.fragmentStoreValueEditConfirmPin = fragmentStoreValueEditConfirmPin;
    this.fragmentStoreValueEditFullName = fragmentStoreValueEditFullName;
    this.fragmentStoreValueEditInactiveStatus = fragmentStoreValueEditInactiveStatus;
    this.fragmentStoreValueEditLastFiveIc = fragmentStoreValueEditLastFiveIc;
    this.fragmentStoreValueEditLinear = fragmentStoreValueEditLinear;
    this.fragmentStoreValueEditMobile = fragmentStoreValueEditMobile;
    this.fragmentStoreValueEditNotActiveYet = fragmentStoreValueEditNotActiveYet;
    this.fragmentStoreValueEditOtpButton = fragmentStoreValueEditOtpButton;
    this.fragmentStoreValueEditOtpValue = fragmentStoreValueEditOtpValue;
    this.fragmentStoreValueEditPin = fragmentStoreValueEditPin;
    this.fragmentStoreValueFlow = fragmentStoreValueFlow;
  }

  /**
   * Returns the ConstraintLayout root directly, so callers need no cast to reach layout-specific
   * methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root keeps no parent layout params and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentStoreValueEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreValueEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_store_value_edit_form, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root containing all twelve ids; otherwise it throws,
   * ClassCastException for a different root type or NullPointerException for an absent child.
   */
  @NonNull
  public static FragmentStoreValueEditFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any break skips the return below and falls to the error path, so the lines after the block
    // run only when some lookup came back null.
    missingId: {
      id = R.id.fragment_store_value_edit_button;
      ThemeButton fragmentStoreValueEditButton = rootView.findViewById(id);
      if (fragmentStoreValueEditButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_confirm_pin;
      ThemeEditText fragmentStoreValueEditConfirmPin = rootView.findViewById(id);
      if (fragmentStoreValueEditConfirmPin == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_full_name;
      ThemeEditText fragmentStoreValueEditFullName = rootView.findViewById(id);
      if (fragmentStoreValueEditFullName == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_inactive_status;
      ThemeTextView fragmentStoreValueEditInactiveStatus = rootView.findViewById(id);
      if (fragmentStoreValueEditInactiveStatus == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_last_five_ic;
      ThemeEditText fragmentStoreValueEditLastFiveIc = rootView.findViewById(id);
      if (fragmentStoreValueEditLastFiveIc == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_linear;
      LinearLayout fragmentStoreValueEditLinear = rootView.findViewById(id);
      if (fragmentStoreValueEditLinear == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_mobile;
      ThemeEditText fragmentStoreValueEditMobile = rootView.findViewById(id);
      if (fragmentStoreValueEditMobile == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_not_active_yet;
      ThemeTextView fragmentStoreValueEditNotActiveYet = rootView.findViewById(id);
      if (fragmentStoreValueEditNotActiveYet == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_otp_button;
      ThemeButton fragmentStoreValueEditOtpButton = rootView.findViewById(id);
      if (fragmentStoreValueEditOtpButton == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_otp_value;
      ThemeEditText fragmentStoreValueEditOtpValue = rootView.findViewById(id);
      if (fragmentStoreValueEditOtpValue == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_edit_pin;
      ThemeEditText fragmentStoreValueEditPin = rootView.findViewById(id);
      if (fragmentStoreValueEditPin == null) {
        break missingId;
      }

      id = R.id.fragment_store_value_flow;
      Flow fragmentStoreValueFlow = rootView.findViewById(id);
      if (fragmentStoreValueFlow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast still fails if the layout
      // root is not a ConstraintLayout.
      return new FragmentStoreValueEditFormBinding((ConstraintLayout) rootView,
          fragmentStoreValueEditButton, fragmentStoreValueEditConfirmPin,
          fragmentStoreValueEditFullName, fragmentStoreValueEditInactiveStatus,
          fragmentStoreValueEditLastFiveIc, fragmentStoreValueEditLinear, fragmentStoreValueEditMobile,
          fragmentStoreValueEditNotActiveYet, fragmentStoreValueEditOtpButton,
          fragmentStoreValueEditOtpValue, fragmentStoreValueEditPin, fragmentStoreValueFlow);
    }
    // getResourceName maps the id to package:id/entry text; for example, a missing PIN input is
    // reported as ...:id/fragment_store_value_edit_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
