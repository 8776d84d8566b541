/*
 * Holds typed references to the views of the dialog_fragment_coupon_code_listing layout, so
 * callers reach them as fields instead of looking each one up. Either inflate overload builds the
 * layout and hands its root to bind, which looks up all eleven views by ID and passes them to the
 * private constructor; bind can also be called on a root inflated elsewhere. A binding only exists
 * when every lookup succeeds, so its fields are never null, and getRoot returns the root of that
 * hierarchy.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeHorizontalLineView;
import com.gd.pegasus.custom.ThemeTextView;

public final class DialogFragmentCouponCodeListingBinding implements ViewBinding {

  /**
   * The layout's top view; bind casts the given root to ConstraintLayout, so this is the same
   * object every lookup searched from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once in the constructor from what findViewById returned for its ID
   * in bind; a view of another class under that ID fails at the typed assignment in bind with a
   * ClassCastException, not here.
   */
  @NonNull
  public final ThemeButton dialogFragmentCouponCodeApplyBtn;

  @NonNull
  public final ThemeTextView dialogFragmentCouponCodeCouponDetails;

  @NonNull
  public final ScrollView dialogFragmentCouponCodeCouponDetailsScroll;

  @NonNull
  public final ImageView dialogFragmentCouponCodeCouponImage;

  @NonNull
  public final ThemeTextView dialogFragmentCouponCodeCouponName;

  @NonNull
  public final ThemeHorizontalLineView dialogFragmentCouponCodeDivider;

  @NonNull
  public final EditText dialogFragmentCouponCodeInput;

  @NonNull
  public final ThemeTextView dialogFragmentCouponCodeLabel;

  @NonNull
  public final ThemeButton dialogFragmentCouponCodeOkBtn;

  @NonNull
  public final RecyclerView dialogFragmentCouponCodeRecyclerView;

  @NonNull
  public final ThemeTextView dialogFragmentCouponCodeTnc;

  /**
   * Private so that bind is the only way to build a binding, which is what guarantees every field
   * was checked non-null first.
   */
  private DialogFragmentCouponCodeListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton dialogFragmentCouponCodeApplyBtn,
      @NonNull ThemeTextView dialogFragmentCouponCodeCouponDetails,
      @NonNull ScrollView dialogFragmentCouponCodeCouponDetailsScroll,
      @NonNull ImageView dialogFragmentCouponCodeCouponImage,
      @NonNull ThemeTextView dialogFragmentCouponCodeCouponName,
      @NonNull ThemeHorizontalLineView dialogFragmentCouponCodeDivider,
      @NonNull EditText dialogFragmentCouponCodeInput,
      @NonNull ThemeTextView dialogFragmentCouponCodeLabel,
      @NonNull ThemeButton dialogFragmentCouponCodeOkBtn,
      @NonNull RecyclerView dialogFragmentCouponCodeRecyclerView,
      @NonNull ThemeTextView dialogFragmentCouponCodeTnc) {
    this.rootView = rootView;
    this.dialogFragmentCouponCodeApplyBtn = dialogFragmentCouponCodeApplyBtn;
    this.dialogFragmentCouponCodeCouponDetails = dialogFragmentCouponCodeCouponDetails;
    this.dialogFragmentCouponCodeCouponDetailsScroll = dialogFragmentCouponCodeCouponDetailsScroll;
    this.dialogFragmentCouponCodeCouponImage = dialogFragmentCouponCodeCouponImage;
    this.dialogFragmentCouponCodeCouponName = dialogFragmentCouponCodeCouponName;
    this.dialogFragmentCouponCodeDivider = dialogFragmentCouponCodeDivider;
    this.dialogFragmentCouponCodeInput = dialogFragmentCouponCodeInput;
    this.dialogFragmentCouponCodeLabel = dialogFragmentCouponCodeLabel;
    this.dialogFragmentCouponCodeOkBtn = dialogFragmentCouponCodeOkBtn;
    this.dialogFragmentCouponCodeRecyclerView = dialogFragmentCouponCodeRecyclerView;
    this.dialogFragmentCouponCodeTnc = dialogFragmentCouponCodeTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to generate layout params from, and the root is left
   * unattached.
   */
  @NonNull
  public static DialogFragmentCouponCodeListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCouponCodeListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root gets layout
    // params generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_coupon_code_listing, parent, false);
    // When attachToParent is true, parent must be non-null since it is used directly; the root is
    // added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy holds all eleven IDs and which is itself a ConstraintLayout;
   * otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static DialogFragmentCouponCodeListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // id is set just before each lookup, so after a break it names the failed one: if the apply
    // button is found but no view has dialog_fragment_coupon_code_coupon_details, the break leaves
    // that ID in id and the later lookups never run. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.dialog_fragment_coupon_code_apply_btn;
      ThemeButton dialogFragmentCouponCodeApplyBtn = rootView.findViewById(id);
      if (dialogFragmentCouponCodeApplyBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_coupon_details;
      ThemeTextView dialogFragmentCouponCodeCouponDetails = rootView.findViewById(id);
      if (dialogFragmentCouponCodeCouponDetails == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_coupon_details_scroll;
      ScrollView dialogFragmentCouponCodeCouponDetailsScroll = rootView.findViewById(id);
      if (dialogFragmentCouponCodeCouponDetailsScroll == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_coupon_image;
      ImageView dialogFragmentCouponCodeCouponImage = rootView.findViewById(id);
      if (dialogFragmentCouponCodeCouponImage == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_coupon_name;
      ThemeTextView dialogFragmentCouponCodeCouponName = rootView.findViewById(id);
      if (dialogFragmentCouponCodeCouponName == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_divider;
      ThemeHorizontalLineView dialogFragmentCouponCodeDivider = rootView.findViewById(id);
      if (dialogFragmentCouponCodeDivider == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_input;
      EditText dialogFragmentCouponCodeInput = rootView.findViewById(id);
      if (dialogFragmentCouponCodeInput == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_label;
      ThemeTextView dialogFragmentCouponCodeLabel = rootView.findViewById(id);
      if (dialogFragmentCouponCodeLabel == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_ok_btn;
      ThemeButton dialogFragmentCouponCodeOkBtn = rootView.findViewById(id);
      if (dialogFragmentCouponCodeOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_recycler_view;
      RecyclerView dialogFragmentCouponCodeRecyclerView = rootView.findViewById(id);
      if (dialogFragmentCouponCodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_code_tnc;
      ThemeTextView dialogFragmentCouponCodeTnc = rootView.findViewById(id);
      if (dialogFragmentCouponCodeTnc == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after all lookups have passed.
      return new DialogFragmentCouponCodeListingBinding((ConstraintLayout) rootView,
          dialogFragmentCouponCodeApplyBtn, dialogFragmentCouponCodeCouponDetails,
          dialogFragmentCouponCodeCouponDetailsScroll, dialogFragmentCouponCodeCouponImage,
          dialogFragmentCouponCodeCouponName, dialogFragmentCouponCodeDivider,
          dialogFragmentCouponCodeInput, dialogFragmentCouponCodeLabel,
          dialogFragmentCouponCodeOkBtn, dialogFragmentCouponCodeRecyclerView,
          dialogFragmentCouponCodeTnc);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, for the
    // example above ending in id/dialog_fragment_coupon_code_coupon_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
