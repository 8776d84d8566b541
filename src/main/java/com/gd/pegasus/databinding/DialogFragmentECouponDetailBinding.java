/*
 * Holds typed references to the twelve views of the dialog_fragment_e_coupon_detail layout, whose
 * root is a ScrollView. Both inflate overloads build the layout and pass its root to bind, which
 * finds each view by ID and only then calls the private constructor. A missing view ends bind with
 * a NullPointerException naming that view's resource, so every binding that exists has all fields
 * non-null.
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
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;

public final class DialogFragmentECouponDetailBinding implements ViewBinding {

  /**
   * The scrolling root; bind casts the passed root to ScrollView, so getRoot returns the very view
   * the lookups ran from.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fragmentECouponCloseBtn;

  @NonNull
  public final TextView fragmentECouponDetailCouponTitle;

  @NonNull
  public final TextView fragmentECouponDetailDesc;

  @NonNull
  public final TextView fragmentECouponDetailDescLabel;

  /**
   * Declared as a plain View, so any view class under this ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View fragmentECouponDetailDivider;

  @NonNull
  public final TextView fragmentECouponDetailExpiryDate;

  @NonNull
  public final TextView fragmentECouponDetailExpiryDateLabel;

  @NonNull
  public final ImageView fragmentECouponDetailImage;

  @NonNull
  public final TextView fragmentECouponDetailTnc;

  @NonNull
  public final TextView fragmentECouponDetailTncLabel;

  @NonNull
  public final TextView fragmentECouponDetailToEnjoy;

  @NonNull
  public final TextView fragmentECouponDetailToEnjoyLabel;

  /**
   * Private so bind is the sole entry point, keeping the non-null checks ahead of every
   * assignment.
   */
  private DialogFragmentECouponDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fragmentECouponCloseBtn,
      @NonNull TextView fragmentECouponDetailCouponTitle,
      @NonNull TextView fragmentECouponDetailDesc, @NonNull TextView fragmentECouponDetailDescLabel,
      @NonNull View fragmentECouponDetailDivider,
      @NonNull TextView fragmentECouponDetailExpiryDate,
      @NonNull TextView fragmentECouponDetailExpiryDateLabel,
      @NonNull ImageView fragmentECouponDetailImage, @NonNull TextView fragmentECouponDetailTnc,
      @NonNull TextView fragmentECouponDetailTncLabel,
      @NonNull TextView fragmentECouponDetailToEnjoy,
      @NonNull TextView fragmentECouponDetailToEnjoyLabel) {
    this.rootView = rootView;
    this.fragmentECouponCloseBtn = fragmentECouponCloseBtn;
    this.fragmentECouponDetailCouponTitle = fragmentECouponDetailCouponTitle;
    this.fragmentECouponDetailDesc = fragmentECouponDetailDesc;
    this.fragmentECouponDetailDescLabel = fragmentECouponDetailDescLabel;
    this.fragmentECouponDetailDivider = fragmentECouponDetailDivider;
    this.fragmentECouponDetailExpiryDate = fragmentECouponDetailExpiryDate;
    this.fragmentECouponDetailExpiryDateLabel = fragmentECouponDetailExpiryDateLabel;
    this.fragmentECouponDetailImage = fragmentECouponDetailImage;
    this.fragmentECouponDetailTnc = fragmentECouponDetailTnc;
    this.fragmentECouponDetailTncLabel = fragmentECouponDetailTncLabel;
    this.fragmentECouponDetailToEnjoy = fragmentECouponDetailToEnjoy;
    this.fragmentECouponDetailToEnjoyLabel = fragmentECouponDetailToEnjoyLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static DialogFragmentECouponDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentECouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params here, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_e_coupon_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by either overload or by other code, as long as the root is a
   * ScrollView and all twelve IDs appear in its hierarchy.
   */
  @NonNull
  public static DialogFragmentECouponDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if the close button is found but
    // fragment_e_coupon_detail_coupon_title is absent, id still holds that title ID when the block
    // is left, and the ten later lookups are skipped.
    missingId: {
      id = R.id.fragment_e_coupon_close_btn;
      ImageView fragmentECouponCloseBtn = rootView.findViewById(id);
      if (fragmentECouponCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_coupon_title;
      TextView fragmentECouponDetailCouponTitle = rootView.findViewById(id);
      if (fragmentECouponDetailCouponTitle == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_desc;
      TextView fragmentECouponDetailDesc = rootView.findViewById(id);
      if (fragmentECouponDetailDesc == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_desc_label;
      TextView fragmentECouponDetailDescLabel = rootView.findViewById(id);
      if (fragmentECouponDetailDescLabel == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_divider;
      View fragmentECouponDetailDivider = rootView.findViewById(id);
      if (fragmentECouponDetailDivider == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_expiry_date;
      TextView fragmentECouponDetailExpiryDate = rootView.findViewById(id);
      if (fragmentECouponDetailExpiryDate == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_expiry_date_label;
      TextView fragmentECouponDetailExpiryDateLabel = rootView.findViewById(id);
      if (fragmentECouponDetailExpiryDateLabel == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_image;
      ImageView fragmentECouponDetailImage = rootView.findViewById(id);
      if (fragmentECouponDetailImage == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_tnc;
      TextView fragmentECouponDetailTnc = rootView.findViewById(id);
      if (fragmentECouponDetailTnc == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_tnc_label;
      TextView fragmentECouponDetailTncLabel = rootView.findViewById(id);
      if (fragmentECouponDetailTncLabel == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_to_enjoy;
      TextView fragmentECouponDetailToEnjoy = rootView.findViewById(id);
      if (fragmentECouponDetailToEnjoy == null) {
        break missingId;
      }

      id = R.id.fragment_e_coupon_detail_to_enjoy_label;
      TextView fragmentECouponDetailToEnjoyLabel = rootView.findViewById(id);
      if (fragmentECouponDetailToEnjoyLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a ScrollView fails this
      // cast with ClassCastException.
      return new DialogFragmentECouponDetailBinding((ScrollView) rootView, fragmentECouponCloseBtn,
          fragmentECouponDetailCouponTitle, fragmentECouponDetailDesc,
          fragmentECouponDetailDescLabel, fragmentECouponDetailDivider,
          fragmentECouponDetailExpiryDate, fragmentECouponDetailExpiryDateLabel,
          fragmentECouponDetailImage, fragmentECouponDetailTnc, fragmentECouponDetailTncLabel,
          fragmentECouponDetailToEnjoy, fragmentECouponDetailToEnjoyLabel);
    }
    // Converts the ID left by the break into its package:type/entry name, for the example above
    // one ending in id/fragment_e_coupon_detail_coupon_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
