/*
 * Holds typed references to the seven views of the e-coupon redeem success layout, which is rooted
 * at a ConstraintLayout. inflate creates the layout and hands it to bind, which resolves every
 * child id in a fixed order. bind constructs the binding only when all seven views exist and
 * otherwise throws, naming the first absent id. Fields are final and assigned once, so a binding
 * always reflects the view tree it was bound to.
 */
package com.gd.pegasus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gd.pegasus.R;
import com.gd.pegasus.custom.ThemeButton;
import com.gd.pegasus.custom.ThemeTextView;

public final class FragmentSuccessRedeemEcouponBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot with the narrower ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ThemeButton fragmentEcouponRedeemSuccessCheckEcoupon;

  @NonNull
  public final RecyclerView fragmentEcouponRedeemSuccessCouponList;

  /**
   * A Guideline is a ConstraintLayout helper that only positions constraints and draws nothing,
   * yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline fragmentEcouponRedeemSuccessGuideline;

  @NonNull
  public final ThemeTextView fragmentEcouponRedeemSuccessMessage;

  @NonNull
  public final ThemeTextView fragmentEcouponRedeemSuccessNewPointBalance;

  @NonNull
  public final ThemeTextView fragmentEcouponRedeemSuccessPreviousPointBalance;

  @NonNull
  public final ThemeTextView fragmentEcouponRedeemSuccessRequiredPoint;

  /**
   * Private, so every instance comes from bind, after all seven lookups have returned non-null
   * views.
   */
  private FragmentSuccessRedeemEcouponBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ThemeButton fragmentEcouponRedeemSuccessCheckEcoupon,
      @NonNull RecyclerView fragmentEcouponRedeemSuccessCouponList,
      @NonNull Guideline fragmentEcouponRedeemSuccessGuideline,
      @NonNull ThemeTextView fragmentEcouponRedeemSuccessMessage,
      @NonNull ThemeTextView fragmentEcouponRedeemSuccessNewPointBalance,
      @NonNull ThemeTextView fragmentEcouponRedeemSuccessPreviousPointBalance,
      @NonNull ThemeTextView fragmentEcouponRedeemSuccessRequiredPoint) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.fragmentEcouponRedeemSuccessCheckEcoupon = fragmentEcouponRedeemSuccessCheckEcoupon;
    this.fragmentEcouponRedeemSuccessCouponList = fragmentEcouponRedeemSuccessCouponList;
    this.fragmentEcouponRedeemSuccessGuideline = fragmentEcouponRedeemSuccessGuideline;
    this.fragmentEcouponRedeemSuccessMessage = fragmentEcouponRedeemSuccessMessage;
    this.fragmentEcouponRedeemSuccessNewPointBalance = fragmentEcouponRedeemSuccessNewPointBalance;
    this.fragmentEcouponRedeemSuccessPreviousPointBalance = fragmentEcouponRedeemSuccessPreviousPointBalance;
    this.fragmentEcouponRedeemSuccessRequiredPoint = fragmentEcouponRedeemSuccessRequiredPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static FragmentSuccessRedeemEcouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessRedeemEcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for that container, while false
    // keeps it from attaching; attaching happens only through addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_success_redeem_ecoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported only after the optional attach, so a failure can leave the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants. A view with the right id but a different class
   * throws ClassCastException at the typed assignment rather than breaking out of the block.
   */
  @NonNull
  public static FragmentSuccessRedeemEcouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if the check-coupon button and the coupon list exist but the guideline does not,
      // id is R.id.fragment_ecoupon_redeem_success_guideline when the block is left, and that name
      // appears in the message.
      id = R.id.fragment_ecoupon_redeem_success_check_ecoupon;
      ThemeButton fragmentEcouponRedeemSuccessCheckEcoupon = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessCheckEcoupon == null) {
        break missingId;
      }

      id = R.id.fragment_ecoupon_redeem_success_coupon_list;
      RecyclerView fragmentEcouponRedeemSuccessCouponList = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessCouponList == null) {
        break missingId;
      }

      id = R.id.fragment_ecoupon_redeem_success_guideline;
      Guideline fragmentEcouponRedeemSuccessGuideline = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessGuideline == null) {
        break missingId;
      }

      id = R.id.fragment_ecoupon_redeem_success_message;
      ThemeTextView fragmentEcouponRedeemSuccessMessage = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessMessage == null) {
        break missingId;
      }

      id = R.id.fragment_ecoupon_redeem_success_new_point_balance;
      ThemeTextView fragmentEcouponRedeemSuccessNewPointBalance = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessNewPointBalance == null) {
        break missingId;
      }

      id = R.id.fragment_ecoupon_redeem_success_previous_point_balance;
      ThemeTextView fragmentEcouponRedeemSuccessPreviousPointBalance = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessPreviousPointBalance == null) {
        break missingId;
      }

      id = R.id.fragment_ecoupon_redeem_success_required_point;
      ThemeTextView fragmentEcouponRedeemSuccessRequiredPoint = rootView.findViewById(id);
      if (fragmentEcouponRedeemSuccessRequiredPoint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must itself be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new FragmentSuccessRedeemEcouponBinding((ConstraintLayout) rootView,
          fragmentEcouponRedeemSuccessCheckEcoupon, fragmentEcouponRedeemSuccessCouponList,
          fragmentEcouponRedeemSuccessGuideline, fragmentEcouponRedeemSuccessMessage,
          fragmentEcouponRedeemSuccessNewPointBalance,
          fragmentEcouponRedeemSuccessPreviousPointBalance,
          fragmentEcouponRedeemSuccessRequiredPoint);
    }
    // Turns the int id back into its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
