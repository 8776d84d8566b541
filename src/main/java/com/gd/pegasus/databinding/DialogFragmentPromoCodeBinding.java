/*
 * Holds typed references to the ten views of the dialog_fragment_promo_code layout under a
 * ConstraintLayout root. The inflate overloads create the view tree and delegate to bind, which
 * resolves each view by ID in a fixed order and constructs the binding only after all are found.
 * The first missing ID stops the lookups and is reported by name in a NullPointerException.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeEditText;
import com.gd.pegasus.custom.ThemeTextView;

public final class DialogFragmentPromoCodeBinding implements ViewBinding {

  /**
   * Same object passed to bind, narrowed to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton dialogFragmentPromoApplyBtn;

  @NonNull
  public final ImageView dialogFragmentPromoCloseBtn;

  @NonNull
  public final ScrollView dialogFragmentPromoCouponDetailsScroll;

  @NonNull
  public final ImageView dialogFragmentPromoCouponImage;

  @NonNull
  public final ThemeTextView dialogFragmentPromoCouponName;

  @NonNull
  public final ThemeTextView dialogFragmentPromoDetails;

  /**
   * Typed as ThemeEditText, so the view under dialog_fragment_promo_input must be that class or
   * bind fails on the assignment.
   */
  @NonNull
  public final ThemeEditText dialogFragmentPromoInput;

  @NonNull
  public final ThemeButton dialogFragmentPromoOkBtn;

  @NonNull
  public final TextView dialogFragmentPromoTitle;

  @NonNull
  public final ThemeTextView dialogFragmentPromoTnc;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private DialogFragmentPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton dialogFragmentPromoApplyBtn,
      @NonNull ImageView dialogFragmentPromoCloseBtn,
      @NonNull ScrollView dialogFragmentPromoCouponDetailsScroll,
      @NonNull ImageView dialogFragmentPromoCouponImage,
      @NonNull ThemeTextView dialogFragmentPromoCouponName,
      @NonNull ThemeTextView dialogFragmentPromoDetails,
      @NonNull ThemeEditText dialogFragmentPromoInput,
      @NonNull ThemeButton dialogFragmentPromoOkBtn, @NonNull TextView dialogFragmentPromoTitle,
      @NonNull ThemeTextView dialogFragmentPromoTnc) {
    this.rootView = rootView;
    this.dialogFragmentPromoApplyBtn = dialogFragmentPromoApplyBtn;
    this.dialogFragmentPromoCloseBtn = dialogFragmentPromoCloseBtn;
    this.dialogFragmentPromoCouponDetailsScroll = dialogFragmentPromoCouponDetailsScroll;
    this.dialogFragmentPromoCouponImage = dialogFragmentPromoCouponImage;
    this.dialogFragmentPromoCouponName = dialogFragmentPromoCouponName;
    this.dialogFragmentPromoDetails = dialogFragmentPromoDetails;
    this.dialogFragmentPromoInput = dialogFragmentPromoInput;
    this.dialogFragmentPromoOkBtn = dialogFragmentPromoOkBtn;
    this.dialogFragmentPromoTitle = dialogFragmentPromoTitle;
    this.dialogFragmentPromoTnc = dialogFragmentPromoTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no parent layout params are generated and nothing is attached.
   */
  @NonNull
  public static DialogFragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_fragment_promo_code, parent, false);
    // parent must be non-null when attachToParent is true, as it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPromoCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // id is assigned before each lookup so a break leaves the failed ID behind: with the apply
    // button present but dialog_fragment_promo_close_btn absent, the block exits holding the
    // close-button ID, and the remaining eight lookups never run.
    missingId: {
      id = R.id.dialog_fragment_promo_apply_btn;
      ThemeButton dialogFragmentPromoApplyBtn = rootView.findViewById(id);
      if (dialogFragmentPromoApplyBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_close_btn;
      ImageView dialogFragmentPromoCloseBtn = rootView.findViewById(id);
      if (dialogFragmentPromoCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_coupon_details_scroll;
      ScrollView dialogFragmentPromoCouponDetailsScroll = rootView.findViewById(id);
      if (dialogFragmentPromoCouponDetailsScroll == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_coupon_image;
      ImageView dialogFragmentPromoCouponImage = rootView.findViewById(id);
      if (dialogFragmentPromoCouponImage == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_coupon_name;
      ThemeTextView dialogFragmentPromoCouponName = rootView.findViewById(id);
      if (dialogFragmentPromoCouponName == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_details;
      ThemeTextView dialogFragmentPromoDetails = rootView.findViewById(id);
      if (dialogFragmentPromoDetails == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_input;
      ThemeEditText dialogFragmentPromoInput = rootView.findViewById(id);
      if (dialogFragmentPromoInput == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_ok_btn;
      ThemeButton dialogFragmentPromoOkBtn = rootView.findViewById(id);
      if (dialogFragmentPromoOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_title;
      TextView dialogFragmentPromoTitle = rootView.findViewById(id);
      if (dialogFragmentPromoTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_promo_tnc;
      ThemeTextView dialogFragmentPromoTnc = rootView.findViewById(id);
      if (dialogFragmentPromoTnc == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException once
      // the lookups have passed.
      return new DialogFragmentPromoCodeBinding((ConstraintLayout) rootView,
          dialogFragmentPromoApplyBtn, dialogFragmentPromoCloseBtn,
          dialogFragmentPromoCouponDetailsScroll, dialogFragmentPromoCouponImage,
          dialogFragmentPromoCouponName, dialogFragmentPromoDetails, dialogFragmentPromoInput,
          dialogFragmentPromoOkBtn, dialogFragmentPromoTitle, dialogFragmentPromoTnc);
    }
    // Turns the leftover ID into a readable package:type/entry name, such as one ending in
    // id/dialog_fragment_promo_close_btn for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
