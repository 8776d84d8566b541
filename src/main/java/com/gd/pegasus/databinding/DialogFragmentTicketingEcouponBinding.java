/*
 * Holds typed references to the three views of the dialog_fragment_ticketing_ecoupon layout under
 * a ConstraintLayout root. The inflate overloads create the layout and pass its root to bind,
 * which finds each view by ID and builds the binding only when all three are present. Otherwise it
 * throws a NullPointerException naming the first ID not found.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;

public final class DialogFragmentTicketingEcouponBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeButton dialogFragmentECouponTicketingApplyButton;

  @NonNull
  public final ImageView dialogFragmentECouponTicketingCloseImage;

  @NonNull
  public final RecyclerView dialogFragmentECouponTicketingRecyclerView;

  /**
   * Private so bind's checks always run before any field is set.
   */
  private DialogFragmentTicketingEcouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeButton dialogFragmentECouponTicketingApplyButton,
      @NonNull ImageView dialogFragmentECouponTicketingCloseImage,
      @NonNull RecyclerView dialogFragmentECouponTicketingRecyclerView) {
    this.rootView = rootView;
    this.dialogFragmentECouponTicketingApplyButton = dialogFragmentECouponTicketingApplyButton;
    this.dialogFragmentECouponTicketingCloseImage = dialogFragmentECouponTicketingCloseImage;
    this.dialogFragmentECouponTicketingRecyclerView = dialogFragmentECouponTicketingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTicketingEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTicketingEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attaching is done by
    // hand when asked.
    View root = inflater.inflate(R.layout.dialog_fragment_ticketing_ecoupon, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true fails, so callers that attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTicketingEcouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    // Checked in order apply button, close image, recycler view: if the apply button exists but
    // dialog_fragment_e_coupon_ticketing_close_image does not, id keeps that ID after the break
    // and the recycler lookup is skipped.
    missingId: {
      id = R.id.dialog_fragment_e_coupon_ticketing_apply_button;
      ThemeButton dialogFragmentECouponTicketingApplyButton = rootView.findViewById(id);
      if (dialogFragmentECouponTicketingApplyButton == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_e_coupon_ticketing_close_image;
      ImageView dialogFragmentECouponTicketingCloseImage = rootView.findViewById(id);
      if (dialogFragmentECouponTicketingCloseImage == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_e_coupon_ticketing_recycler_view;
      RecyclerView dialogFragmentECouponTicketingRecyclerView = rootView.findViewById(id);
      if (dialogFragmentECouponTicketingRecyclerView == null) {
        break missingId;
      }

      return new DialogFragmentTicketingEcouponBinding((ConstraintLayout) rootView,
          dialogFragmentECouponTicketingApplyButton, dialogFragmentECouponTicketingCloseImage,
          dialogFragmentECouponTicketingRecyclerView);
    }
    // Reports the leftover ID as its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
